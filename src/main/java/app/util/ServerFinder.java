package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.core.AppContext;
import app.server.ServerFileLocator;
import app.server.ServerInfo;
import app.server.ServerListReader;
import app.server.ServerSearchResult;

/**
 * Searches the server lists shipped in the install folder for the first server that answers. No
 * address is built in: a run reaches only the servers its own files name.
 */
public class ServerFinder {

    private ServerFinder() {}

    /**
     * Returns null when the list is missing or no server answers.
     */
    public static ServerSearchResult find(boolean international) {
        File f = new File(new File(AppContext.getInstance().getInstallDir(),"resources"),
                        international ? "defaultservers_international.xml" : "defaultservers.xml");
        // A missing list is not an error; the caller is simply left without searched candidates.
        if(!f.exists())
            return null;
        ServerSearchResult listed;
        try {
            InputStream in = new FileInputStream(f);
            try {
                listed = ServerListReader.parseServers(in,f.getAbsolutePath(),false,false,null,false);
            } finally {
                in.close();
            }
        } catch(Exception e) {
            Logger.debugException(e);
            return null;
        }
        if(listed==null)
            return null;
        for(int i=0; i<listed.servers.length; i++) {
            ServerInfo server = listed.servers[i];
            try {
                // Only the first server that answers is returned, and the later ones are not
                // tried.
                ServerFileLocator.open(server.getInfoUrl()).close();
                return new ServerSearchResult(false,new ServerInfo[] {server});
            } catch(Exception e) {
                Logger.info("Server not reachable: "+server.getAddress());
            }
        }
        return null;
    }
}

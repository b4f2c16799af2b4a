/*
 * Reads the server list file under the update path and stores both the parsed result and its
 * server in the shared update setup for later steps. run fails with a warning when the file is
 * missing or lists nothing. readList also serves the refresh and find steps.
 */
package app.serverlist;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerListReader;
import app.server.ServerSearchResult;
import app.task.Step;
import app.util.Logger;

/**
 * Loads the local server list and takes its first server.
 */
public class LoadServerTask implements Step {

    public boolean run() throws Exception {
        File local = ServerFileLocator.getLocalServerFile(UpdateSetup.getUpdatePath(),false);
        if(!local.exists()) {
            Logger.warn("No server list: "+local);
            return false;
        }
        ServerSearchResult listed = readList(local);
        if(listed==null) {
            Logger.warn("No server in "+local);
            return false;
        }
        UpdateSetup.setServers(listed);
        UpdateSetup.setServer(listed.server);
        return true;
    }

    /**
     * The servers of a local server list; null when it lists none.
     */
    public static ServerSearchResult readList(File local) throws IOException {
        // The stream is closed in finally, so a parse failure does not leave the file open.
        InputStream in = new FileInputStream(local);
        try {
            return ServerListReader.parseServers(in,local.getAbsolutePath(),false,false,local.getAbsolutePath(),true);
        } finally {
            in.close();
        }
    }
}

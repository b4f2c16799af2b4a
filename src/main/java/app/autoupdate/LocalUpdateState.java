package app.autoupdate;

import java.io.File;
import java.net.URL;

import app.server.ServerInfo;
import app.util.Logger;

/**
 * The server part of a saved update, as read back by AutoUpdateState.readLocalState.
 */
public class LocalUpdateState {

    private String tempDir;
    private String serverXml;
    private ServerInfo server;

    public void setTempDir(String tempDir) {
        this.tempDir = tempDir;
    }

    public void setServerXml(String serverXml) {
        this.serverXml = serverXml;
    }

    /**
     * An address naming an existing folder is a local server, as in ServerListReader; an address
     * that is no valid URL leaves no server.
     */
    public void setServer(String serversUrl, String serverAddress, boolean internal) {
        // Cleared first, so a null or unusable address never leaves the server from an earlier
        // call.
        server = null;
        if(serverAddress==null)
            return;
        try {
            File f = new File(serverAddress);
            // Existence alone decides local or remote. Otherwise the address must parse as a URL.
            boolean isFolder = f.exists();
            URL url = isFolder ? f.toURI().toURL() : new URL(serverAddress);
            server = ServerInfo.createFromFile(serversUrl,internal,false,url,
                            serverAddress,serverAddress,null,isFolder);
        } catch(Exception e) {
            // A bad address is logged at debug level only, and the server stays null.
            Logger.debugException(e);
        }
    }

    /**
     * Null when the state names no server.
     */
    public ServerInfo getServer() {
        return server;
    }
}

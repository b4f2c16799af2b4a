/*
 * Walks the candidate list an earlier step stored, in order, and stores the first acceptable
 * server as the one to update from. With probe set, a server counts only if its file list URL
 * opens, so unreachable servers are skipped with an info line. Returns false when none qualify.
 */
package app.steps;

import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerInfo;
import app.task.Step;
import app.util.Logger;

/**
 * Chooses the server to update from: the first candidate, or with probe the first whose file
 * list can be opened.
 */
public class ChooseServerTask implements Step {

    private final boolean probe;

    public ChooseServerTask(boolean probe) {
        this.probe = probe;
    }

    public boolean run() throws Exception {
        ServerInfo[] servers = UpdateSetup.getServers().servers;
        for(int i=0; i<servers.length; i++) {
            if(probe) {
                try {
                    // Opened and closed only to test reachability; nothing is read.
                    ServerFileLocator.open(servers[i].getInfoUrl()).close();
                } catch(Exception e) {
                    Logger.info("Server not reachable: "+servers[i].getAddress());
                    continue;
                }
            }
            UpdateSetup.setServer(servers[i]);
            Logger.info("Server: "+servers[i].getAddress());
            return true;
        }
        Logger.warn("No update server available");
        return false;
    }
}

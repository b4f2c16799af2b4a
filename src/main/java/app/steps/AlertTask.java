package app.steps;

import app.model.UpdateSetup;
import app.server.ServerSearchResult;
import app.task.Step;
import app.util.Logger;

/**
 * Stops the update when the server list says the support period has ended.
 */
public class AlertTask implements Step {

    public boolean run() throws Exception {
        ServerSearchResult servers = UpdateSetup.getServers();
        // A missing server list does not count as expired. Only a set expired address stops the
        // run.
        if(servers!=null && servers.expiredAddress!=null) {
            Logger.warn("Support period ended: "+servers.expiredAddress);
            return false;
        }
        return true;
    }
}

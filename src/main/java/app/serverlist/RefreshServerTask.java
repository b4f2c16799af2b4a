package app.serverlist;

import java.io.File;

import app.core.AppContext;
import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerSearchResult;
import app.task.Step;
import app.util.Logger;

/**
 * Replaces the local server list with the one its first server now offers. The local list is
 * kept when that fails.
 */
public class RefreshServerTask implements Step {

    public boolean run() throws Exception {
        File local = ServerFileLocator.getLocalServerFile(UpdateSetup.getUpdatePath(),false);
        // Having no local list means there is nothing to refresh. That is not a failure, so the
        // sequence goes on.
        if(!local.exists())
            return true;
        // Any failure while reading, fetching or copying is only logged. The local list is kept
        // and the step still passes.
        try {
            ServerSearchResult listed = LoadServerTask.readList(local);
            if(listed!=null && listed.server!=null) {
                File fetched = ServerFileLocator.fetchServerFile(listed.server);
                AppContext.getInstance().copyFile(fetched,local);
                fetched.delete();
                Logger.info("Server list refreshed from "+listed.server.getAddress());
            }
        } catch(Exception e) {
            Logger.info("Server list not refreshed: "+e);
        }
        return true;
    }
}

package app.diff;

import java.io.File;

import app.autoupdate.AutoUpdateState;
import app.autoupdate.UpdateState;
import app.core.AppContext;
import app.model.UpdateSetup;
import app.task.Step;
import app.update.model.UpdateEntry;
import app.util.Logger;

/**
 * Applies the saved update: copies each downloaded file over its target, deletes the files the
 * server no longer lists, records the server's file list as the installed one, then runs the
 * update task's post-update processing. Targets changed locally since the differences were
 * computed are left as they are.
 */
public class FillDiffFilesTask implements Step {

    public boolean run() throws Exception {
        UpdateState state = AutoUpdateState.readUpdateState();
        // Without a saved update nothing is touched.
        if(state==null) {
            Logger.warn("No update to apply");
            return false;
        }
        AppContext context = AppContext.getInstance();
        UpdateEntry[] updates = state.getUpdates();
        for(int i=0; i<updates.length; i++) {
            // copyFile replaces whatever is at the target.
            context.copyFile(new File(updates[i].getStatus().getDownloaded()),
                            new File(updates[i].getStatus().getTarget()));
            Logger.info("Updated: "+updates[i].getPath());
        }
        UpdateEntry[] deletes = state.getDeletes();
        for(int i=0; i<deletes.length; i++) {
            context.deleteFile(new File(deletes[i].getStatus().getTarget()));
            Logger.info("Deleted: "+deletes[i].getPath());
        }
        UpdateEntry[] changed = state.getChangedUpdates();
        for(int i=0; i<changed.length; i++)
            Logger.warn("Changed locally, not updated: "+changed[i].getPath());
        // Runs only after every copy succeeded. If a copy throws, the installed list is left as it
        // was.
        context.copyFile(new File(state.getServerXml()),
                        new File(new File(UpdateSetup.getUpdatePath(),"resources"),"vpupdateinfo.xml"));
        // Runs last, once the files are in place. The context must hold an update task by now.
        context.getUpdateTask().runUpdate();
        return true;
    }
}

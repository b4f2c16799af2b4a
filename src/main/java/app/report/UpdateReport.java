/*
 * Logs an update task's title, the install folder and the update path at debug level, then one
 * line for each edition flag that is set.
 */
package app.report;

import app.core.AppContext;
import app.model.UpdateSetup;
import app.update.UpdateTask;
import app.util.Logger;

/**
 * Logs what an update run is about to do.
 */
public class UpdateReport {

    private UpdateReport() {}

    public static void print(UpdateTask task, boolean modelerEdition, boolean quatevioEdition, boolean lordaraEdition) {
        Logger.debug("Task: "+task.getTitle());
        Logger.debug("Install directory: "+AppContext.getInstance().getInstallDir());
        Logger.debug("Update path: "+UpdateSetup.getUpdatePath());
        // Each flag is checked on its own, so several edition lines may appear, or none when all
        // three flags are false.
        if(modelerEdition)
            Logger.debug("Edition: modeler");
        if(quatevioEdition)
            Logger.debug("Edition: Quatevio");
        if(lordaraEdition)
            Logger.debug("Edition: Lordara");
    }
}

/*
 * Writes an update task's title to the log, then its progress message and percent each time the
 * progress listener runs.
 */
package app.monitor;

import app.update.UpdateProgress;
import app.update.UpdateTask;
import app.util.Logger;

/**
 * Logs an update's progress.
 */
public class UpdateMonitor {

    private UpdateMonitor() {}

    public static void watch(UpdateTask task) {
        Logger.info(task.getTitle());
        watchProgress(task.getProgress());
    }

    public static void watchProgress(final UpdateProgress progress) {
        // The listener reads the progress object on every run, so each line shows the current
        // values.
        progress.addListener(new Runnable() {
            public void run() {
                Logger.info(progress.getMessage()+" "+progress.getPercent()+"%");
            }
        });
    }
}

/*
 * Parses the arguments, checks the mode, sets up the shared AppContext, then hands control to the
 * launcher for that mode. Sync mode instead creates an update synchronizer task, registers it in
 * the context, points it at the config file and runs it. Any bad mode is rejected before the
 * context exists.
 */
package app.autoupdate;

import java.io.File;

import app.core.AppContext;
import app.core.CommandLine;
import app.update.UpdateSynchronizerTask;

/**
 * Starts the updater in one of its modes: auto, init, quiet, or sync (writes the update
 * synchronizer's config file).
 */
public class UpdaterMain {

    /**
     * Printed to standard error whenever the mode or the sync config file is missing or wrong.
     */
    static final String USAGE =
        "Usage: java app.autoupdate.UpdaterMain auto|init|quiet|sync [options]\n"
        + "  -installDir DIR          the install folder (default: the working folder)\n"
        + "  -updatePath DIR          folder to update (default: the install folder)\n"
        + "  -title TEXT              title of the update task\n"
        + "  -edition C               edition character (default a)\n"
        + "  -initServerList          init: seed resources/updateservers.xml when missing, from\n"
        + "    -serverAddress A [-serverName N] [-localServer] | -serverUrl U | -localServerPath P\n"
        + "    | a search of the install's default lists (-international for the international one)\n"
        + "  -internalServer          the server given is an internal one\n"
        + "  -configFile F            sync: the config file to write (required)";

    public static void main(String[] args) {
        // System.exit is called only for a non-zero code; on 0, main simply returns.
        int code = run(args);
        if(code!=0)
            System.exit(code);
    }

    /**
     * Returns the exit code: 0, or 2 after printing the usage.
     */
    public static int run(String[] args) {
        CommandLine commandLine = CommandLine.parse(args);
        String mode = commandLine.getMode();
        // Because && binds tighter than ||, this rejects an unknown or absent mode, or sync
        // without a config file. getOption turns an empty value into null, so a bare "-configFile"
        // also fails.
        if(!"auto".equals(mode) && !"init".equals(mode) && !"quiet".equals(mode) && !"sync".equals(mode)
                        || "sync".equals(mode) && commandLine.getOption("configFile")==null) {
            System.err.println(USAGE);
            return 2;
        }
        // Must precede the launchers, which reach the context through AppContext.getInstance.
        AppContext.init(commandLine);
        if("auto".equals(mode)) {
            AutoUpdateMain.launch(commandLine);
        } else if("init".equals(mode)) {
            InitUpdateMain.launch(commandLine);
        } else if("quiet".equals(mode)) {
            QuietUpdateMain.launch(commandLine);
        } else {
            UpdateSynchronizerTask task = new UpdateSynchronizerTask();
            // The task is registered before runUpdate, so code reading the context's update task
            // during the run finds this one.
            AppContext.getInstance().setUpdateTask(task);
            task.setConfigFile(new File(commandLine.getOption("configFile")));
            task.runUpdate();
        }
        return 0;
    }
}

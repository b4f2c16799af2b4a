/*
 * Runs the automatic update: it settles the update directory, registers a new ProductUpdateTask
 * with the shared AppContext and UpdateMonitor, and logs a report of the task. It then hands a
 * fixed list of steps to StepSequence, from refreshing the server list through downloading files.
 * One DownloadSession instance is shared by the server-finding step and the download step.
 * Constructing the class performs the whole run.
 */
package app.autoupdate;

import java.io.File;

import app.util.Logger;
import app.core.AppContext;
import app.core.CommandLine;
import app.core.UpdateConfig;
import app.diff.ComputeDifferencesTask;
import app.download.DownloadFilesTask;
import app.download.DownloadSession;
import app.model.UpdateSetup;
import app.monitor.UpdateMonitor;
import app.report.UpdateReport;
import app.serverlist.RefreshServerTask;
import app.steps.ChooseServerTask;
import app.steps.FindServerTask;
import app.steps.GetServerTask;
import app.task.Step;
import app.task.StepSequence;
import app.update.ProductUpdateTask;

public class AutoUpdateMain {

    /**
     * Relative to the install directory; AutoUpdateState resolves it there for every write, read
     * and delete of the state file.
     */
    public static final String  STATE_FILE_PATH = "resources"+File.separator+"com.vp.autoupdate.temp";
    
    public static void launch(CommandLine commandLine) {
        new AutoUpdateMain(commandLine);
    }
    
    private AutoUpdateMain(CommandLine commandLine) {
        execute();
    }
    
    private void execute() {
        
        UpdateConfig setup = AppContext.getInstance().getStartup().getUpdateConfig();
        
        String updatePath = setup.getUpdatePath();
        // A null or empty configured path falls back to the absolute install directory.
        if(updatePath==null || updatePath.length()==0)
            updatePath = AppContext.getInstance().getInstallDir().getAbsolutePath();

        // Stored in UpdateSetup before the task and steps below are created.
        UpdateSetup.setUpdatePath(updatePath);

        ProductUpdateTask task = new ProductUpdateTask(setup);
        AppContext.getInstance().setUpdateTask(task);
        UpdateMonitor.watch(task);

        Logger.debug("----------------- Update Main (Auto) ---------------");
        UpdateReport.print(task,task.getEdition()==ProductUpdateTask.MODE_A,task.getEdition()==ProductUpdateTask.MODE_B,task.getEdition()==ProductUpdateTask.MODE_E);
        Logger.debug("---------------------------------------------");

        // This same session object goes to both FindServerTask and DownloadFilesTask.
        DownloadSession session = new DownloadSession();
        
        Step[] subTasks = {
            new RefreshServerTask(),
            new FindServerTask(session),
            new ChooseServerTask(false),
            new GetServerTask(),
            new ComputeDifferencesTask(),
            new DownloadFilesTask(session)
        };
        
        new StepSequence(subTasks).run();
    }
}

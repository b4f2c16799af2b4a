/*
 * Runs the quiet update. It settles the update directory, registers a ProductUpdateTask with
 * AppContext and UpdateMonitor, and logs a start time and report. It then passes StepSequence
 * steps that load the server list, alert, choose a server, analyse files, compute differences,
 * download updates and fill diff files. Unlike the init flow it never seeds the local server list.
 * It passes true to ChooseServerTask where the auto flow passes false.
 */
package app.autoupdate;

import java.util.Date;

import app.util.Logger;
import app.core.AppContext;
import app.core.CommandLine;
import app.core.UpdateConfig;
import app.diff.ComputeDifferencesTask;
import app.diff.FillDiffFilesTask;
import app.download.DownloadUpdatesTask;
import app.model.UpdateSetup;
import app.monitor.UpdateMonitor;
import app.report.UpdateReport;
import app.serverlist.LoadServerTask;
import app.steps.AlertTask;
import app.steps.AnalyseFilesTask;
import app.steps.ChooseServerTask;
import app.task.Step;
import app.task.StepSequence;
import app.update.ProductUpdateTask;

public class QuietUpdateMain {

    public static void launch(CommandLine commandLine) {
        new QuietUpdateMain(commandLine);
    }
    
    private QuietUpdateMain(CommandLine commandLine) {
        execute();
    }
    
    private void execute() {

        UpdateConfig setup = AppContext.getInstance().getStartup().getUpdateConfig();
        
        String updatePath = setup.getUpdatePath();
        if(updatePath==null || updatePath.length()==0)
            updatePath = AppContext.getInstance().getInstallDir().getAbsolutePath();

        UpdateSetup.setUpdatePath(updatePath);

        // Date.toString formats the start time in the default time zone.
        Logger.info("Quiet Update, "+new Date(System.currentTimeMillis()));
        Logger.info("Directory: "+updatePath);
        
        ProductUpdateTask task = new ProductUpdateTask(setup);
        AppContext.getInstance().setUpdateTask(task);
        UpdateMonitor.watch(task);

        Logger.debug("----------------- Update Main (GUI) ---------------");
        UpdateReport.print(task,task.getEdition()==ProductUpdateTask.MODE_A,task.getEdition()==ProductUpdateTask.MODE_B,task.getEdition()==ProductUpdateTask.MODE_E);
        Logger.debug("---------------------------------------------");

        // Listed in the order they are handed to StepSequence.
        Step[] subTasks = {
            new LoadServerTask(),
            new AlertTask(),
            new ChooseServerTask(true),
            new AnalyseFilesTask(),
            new ComputeDifferencesTask(),
            new DownloadUpdatesTask(),
            new FillDiffFilesTask()
        };
        
        new StepSequence(subTasks).run();
    }
}

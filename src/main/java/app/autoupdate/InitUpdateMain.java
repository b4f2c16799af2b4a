/*
 * Runs the initialisation update. It settles the update directory and, when the config asks for it
 * and no local server list exists yet, seeds that file by copying the list from one chosen server.
 * The server comes from the first source that yields one: configured address and name, server URL,
 * local server path, then a ServerFinder search. Any failure while seeding is logged at debug
 * level and the update continues. It then registers a ProductUpdateTask, watches its progress and
 * runs steps that load the server list, fill local files, analyse, compute differences, download
 * updates and fill diff files.
 */
package app.autoupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.Logger;
import app.core.AppContext;
import app.core.CommandLine;
import app.core.UpdateConfig;
import app.diff.ComputeDifferencesTask;
import app.diff.FillDiffFilesTask;
import app.download.DownloadUpdatesTask;
import app.local.FillLocalFilesTask;
import app.model.UpdateSetup;
import app.monitor.UpdateMonitor;
import app.report.UpdateReport;
import app.server.ServerInfo;
import app.server.ServerSearchResult;
import app.serverlist.LoadServerTask;
import app.steps.AnalyseFilesTask;
import app.task.Step;
import app.task.StepSequence;
import app.update.ProductUpdateTask;
import app.server.ServerFileLocator;
import app.util.ServerFinder;

public class InitUpdateMain {
    
    public static void launch(CommandLine commandLine) {
        new InitUpdateMain(commandLine);
    }
    
    private InitUpdateMain(CommandLine commandLine) {
        execute();
    }
    
    private void execute() {
        
        UpdateConfig setup = AppContext.getInstance().getStartup().getUpdateConfig();
        
        String updatePath = setup.getUpdatePath();
        if(updatePath==null || updatePath.length()==0)
            updatePath = AppContext.getInstance().getInstallDir().getAbsolutePath();

        UpdateSetup.setUpdatePath(updatePath);
        
        Logger.info("Initialize Update, "+setup.isInitServerList());
        Logger.info("Directory: "+updatePath);
        Logger.info("UpdateInfo.Server: "+setup.getServerUrl());
        Logger.info("UpdateInfo.Local: "+setup.getLocalServerPath());
        
        if(setup.isInitServerList()) {
            // copy the chosen server's list to the local server list file if it is missing
            try {
                File localServerXml = ServerFileLocator.getLocalServerFile(updatePath,false);
                // An existing local list is never overwritten, so seeding happens only on the
                // first run.
                if(!localServerXml.exists()) {
                    
                    ServerInfo serverInfo = null;
                    
                    String serverAddr = setup.getServerAddress();
                    String serverName = setup.getServerName();
                    // A local flag gives a file URL. With no name the address alone is used,
                    // otherwise address and name. Each of these three passes false for the
                    // internal flag rather than the configured one.
                    if(serverAddr!=null && serverAddr.length()>0) {
                        try {
                            if(setup.isLocalServer()) {
                                serverInfo = ServerInfo.createFromLocalUrl(
                                                new File(serverAddr).toURL(),serverAddr,false);
                            } else if(serverName==null || serverName.length()==0) {
                                serverInfo = ServerInfo.createFromAddress(serverAddr,false);
                            } else {
                                serverInfo = ServerInfo.createFromUrl(serverAddr,serverName,null,false);
                            }
                            Logger.debug("Customized Server: "+serverAddr+", "+serverName);
                        } catch(Exception e) {
                            Logger.debugException(e);
                        }
                    }
                    
                    if(serverInfo==null) {
                        if(setup.getServerUrl()!=null) {
                            serverInfo = ServerInfo.createFromAddress(setup.getServerUrl(), setup.isInternalServer());
                        } else if(setup.getLocalServerPath()!=null) {
                            serverInfo = ServerInfo.createFromLocalUrl(new File(setup.getLocalServerPath()).toURL(), setup.getLocalServerPath(), setup.isInternalServer());
                        } else {
                            // The search may return null, in which case nothing is copied and the
                            // steps still run.
                            ServerSearchResult searchResult = ServerFinder.find(setup.isInternational());
                            if(searchResult!=null)
                                serverInfo = searchResult.server;
                        }
                    }
                    if(serverInfo!=null) {
                        File serversFile = ServerFileLocator.fetchServerFile(serverInfo);
                        InputStream serversIn = new FileInputStream(serversFile);
                        try {
                            // FileOutputStream fails if the parent directory is missing, so it is
                            // created first.
                            localServerXml.getParentFile().mkdirs();
                            OutputStream serversOut = new FileOutputStream(localServerXml);
                            try {
                                // read returns -1 at end of stream and may return fewer bytes than
                                // the buffer holds. A 25,000-byte file could arrive as 10240,
                                // 10240 and 4520 bytes before -1.
                                byte[] buffer = new byte[10240];
                                int r = serversIn.read(buffer);
                                while(r>-1) {
                                    serversOut.write(buffer, 0, r);
                                    r = serversIn.read(buffer);
                                }
                            } finally {
                                // The nested finally blocks close the output and then the input,
                                // even when the copy throws.
                                serversOut.close();
                            }
                        } finally {
                            serversIn.close();
                        }
                    }
                }
            } catch(Exception e) {
                Logger.debugException(e);
            }
        }

        ProductUpdateTask task = new ProductUpdateTask(setup);
        AppContext.getInstance().setUpdateTask(task);
        // Watches only the progress object, where the auto and quiet flows pass the whole task to
        // UpdateMonitor.watch.
        UpdateMonitor.watchProgress(task.getProgress());

        Logger.debug("----------------- Update Main (Init) ---------------");
        UpdateReport.print(task,task.getEdition()==ProductUpdateTask.MODE_A,task.getEdition()==ProductUpdateTask.MODE_B,task.getEdition()==ProductUpdateTask.MODE_E);
        Logger.debug("---------------------------------------------");

        // No server is chosen interactively here; unlike the quiet flow, there is no AlertTask or
        // ChooseServerTask.
        Step[] subTasks = {
            new LoadServerTask(),
            new FillLocalFilesTask(),
            new AnalyseFilesTask(),
            new ComputeDifferencesTask(),
            new DownloadUpdatesTask(),
            new FillDiffFilesTask()
        };
        
        new StepSequence(subTasks).run();
    }
}

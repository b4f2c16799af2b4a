package app.steps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.autoupdate.AutoUpdateState;
import app.autoupdate.LocalUpdateState;
import app.core.AppContext;
import app.download.DownloadSession;
import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerInfo;
import app.server.ServerSearchResult;
import app.serverlist.LoadServerTask;
import app.task.Step;
import app.util.Logger;
import app.util.ServerFinder;

/**
 * Finds the candidate servers: the one an earlier run was using, then those of the local server
 * list, or a search of the default lists when there is no local list. What the earlier run
 * already downloaded is handed on to the download step through the session.
 */
public class FindServerTask implements Step {

    private final DownloadSession session;

    public FindServerTask(DownloadSession session) {
        this.session = session;
    }

    public boolean run() throws Exception {
        // Read before the candidates are gathered, so the download step can reuse what the earlier
        // run fetched.
        session.setDownloaded(AutoUpdateState.readDownloadState());

        List<ServerInfo> candidates = new ArrayList<ServerInfo>();
        LocalUpdateState previous = AutoUpdateState.readLocalState();
        // The earlier run's server is added first, so it comes ahead of the listed ones.
        if(previous!=null && previous.getServer()!=null)
            candidates.add(previous.getServer());

        File local = ServerFileLocator.getLocalServerFile(UpdateSetup.getUpdatePath(),false);
        ServerSearchResult listed;
        if(local.exists()) {
            listed = LoadServerTask.readList(local);
        } else {
            // With no local list the default lists are searched. find gives null when none
            // answers, which leaves only the earlier server.
            listed = ServerFinder.find(AppContext.getInstance().getStartup().getUpdateConfig().isInternational());
        }
        // An ended support period stops the run even when the earlier run's server is a candidate.
        if(listed!=null && listed.expiredAddress!=null) {
            Logger.warn("Support period ended: "+listed.expiredAddress);
            return false;
        }
        if(listed!=null) {
            for(int i=0; i<listed.servers.length; i++)
                candidates.add(listed.servers[i]);
        }
        if(candidates.isEmpty()) {
            Logger.warn("No update server found");
            return false;
        }
        // The earlier server may be listed twice, once from its state and once from the list,
        // because nothing removes duplicates.
        UpdateSetup.setServers(new ServerSearchResult(true,candidates.toArray(new ServerInfo[candidates.size()])));
        return true;
    }
}

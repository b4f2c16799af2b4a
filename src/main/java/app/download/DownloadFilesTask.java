/*
 * Walks the updates listed in UpdateSetup in order. For each one it reuses a copy from an earlier
 * run when that copy's hash still matches; otherwise it downloads the file into the temp directory
 * and checks its hash. Each copy's path is stored on the entry's status, and the download state is
 * rewritten after every file. Only when all files are handled is the full update state written.
 * The first download or hash failure returns false and leaves the state written so far.
 */
package app.download;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.autoupdate.AutoUpdateState;
import app.autoupdate.DownloadingEntry;
import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerInfo;
import app.task.Step;
import app.update.model.UpdateEntry;
import app.util.FileHasher;
import app.util.Logger;

/**
 * Downloads the updates into the temp directory, reusing files an earlier run downloaded when
 * their hash still matches. The state is saved after each file, so an interrupted run resumes,
 * and saved complete at the end.
 */
public class DownloadFilesTask implements Step {

    /**
     * Supplies earlier downloads when a previous step already looked them up.
     */
    private final DownloadSession session;

    public DownloadFilesTask(DownloadSession session) {
        this.session = session;
    }

    public boolean run() throws Exception {
        DownloadingEntry[] earlier = session.getDownloaded();
        // The saved download state is read only when the session holds nothing.
        if(earlier==null)
            earlier = AutoUpdateState.readDownloadState();
        ServerInfo server = UpdateSetup.getServer();
        File tempDir = UpdateSetup.getTempDir();
        // Only passed into the saved states; this step does not create the file.
        File newInstallerJar = new File(tempDir,"newInstaller.jar");
        UpdateEntry[] updates = UpdateSetup.getUpdates();
        List<DownloadingEntry> done = new ArrayList<DownloadingEntry>();
        for(int i=0; i<updates.length; i++) {
            UpdateEntry entry = updates[i];
            File copy = reusable(earlier,entry);
            if(copy!=null) {
                Logger.info("Already downloaded: "+entry.getPath());
            } else {
                // The copy mirrors the entry path under the temp directory: "lib/a.jar" becomes
                // tempDir/lib/a.jar.
                copy = new File(tempDir,entry.getPath());
                Logger.info("Downloading: "+entry.getPath());
                try {
                    download(server,entry.getPath(),copy);
                } catch(IOException e) {
                    Logger.warn("Download failed: "+entry.getPath()+": "+e);
                    return false;
                }
                // On a mismatch the copy is left in place; because it is unrecorded and its hash
                // does not match, the next run downloads it again.
                if(!FileHasher.hash(copy).equals(entry.getHash())) {
                    Logger.warn("Hash mismatch: "+entry.getPath());
                    return false;
                }
            }
            entry.getStatus().setDownloaded(copy.getAbsolutePath());
            done.add(new DownloadingEntry(entry.getPath(),copy.getAbsolutePath()));
            // Writes the whole done list every time, so the saved state always names every
            // finished file up to this point.
            AutoUpdateState.writeDownloadState(server,UpdateSetup.getBuild(),tempDir.getAbsolutePath(),
                            UpdateSetup.getServerXml(),newInstallerJar,
                            done.toArray(new DownloadingEntry[done.size()]));
        }
        // Written once, after the loop, together with the deletes.
        AutoUpdateState.writeUpdateState(server,UpdateSetup.getBuild(),tempDir.getAbsolutePath(),true,
                        UpdateSetup.getServerXml(),newInstallerJar,updates,UpdateSetup.getDeletes());
        Logger.info("Downloaded "+updates.length+" files");
        return true;
    }

    /**
     * The earlier copy of the entry's file, when its hash is the one now listed.
     */
    private static File reusable(DownloadingEntry[] earlier, UpdateEntry entry) throws IOException {
        // Earlier entries are matched by path; a copy that is missing or has a different hash is
        // not reused.
        for(int i=0; earlier!=null && i<earlier.length; i++) {
            if(earlier[i].path.equals(entry.getPath())) {
                File f = new File(earlier[i].downloaded);
                if(f.isFile() && FileHasher.hash(f).equals(entry.getHash()))
                    return f;
            }
        }
        return null;
    }

    private static void download(ServerInfo server, String path, File copy) throws IOException {
        // Each path segment is URL-encoded separately, so slashes stay separators. '+' becomes %20
        // because URLEncoder form-encodes spaces: "docs/my file.txt" becomes base +
        // "/docs/my%20file.txt".
        StringBuilder url = new StringBuilder(ServerFileLocator.baseUrl(server));
        String[] segments = path.split("/");
        for(int i=0; i<segments.length; i++)
            url.append('/').append(URLEncoder.encode(segments[i],"UTF-8").replace("+","%20"));
        ServerFileLocator.download(new URL(url.toString()),copy);
    }
}

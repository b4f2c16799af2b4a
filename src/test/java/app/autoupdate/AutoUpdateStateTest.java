/*
 * Checks that AutoUpdateState writes an update or download state and reads it back: which entries
 * are offered, which are reported as changed since their hash was taken, and which downloads are
 * dropped because their file is gone.
 */
package app.autoupdate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.core.AppContext;
import app.core.CommandLine;
import app.update.model.UpdateEntry;
import app.util.FileHasher;

class AutoUpdateStateTest {

    @TempDir
    File dir;

    @BeforeEach
    void setUp() {
        new File(dir, "resources").mkdirs();
        // Points the app context at the fresh temp folder, in auto mode, before any state is
        // written.
        AppContext.init(CommandLine.parse(new String[] { "auto", "-installDir", dir.getPath() }));
    }

    UpdateEntry entry(String path, String downloaded, String oldHash) throws IOException {
        File target = new File(dir, path);
        UpdaterMainTest.write(target, "installed " + path);
        UpdateEntry e = new UpdateEntry(path, path, "h", 0, 0, false);
        e.getStatus().setDownloaded(downloaded);
        e.getStatus().setTarget(target.getPath());
        // Only whether oldHash is null matters: a non-null value is replaced by the hash of the
        // file just written, so later edits to that file make the hash stale.
        e.getStatus().setOldHash(oldHash == null ? null : FileHasher.hash(target));
        return e;
    }

    @Test
    void aTargetChangedSinceTheDiffIsReportedApart() throws IOException {
        UpdateEntry kept = entry("a", "/d/a", "old");
        UpdateEntry changed = entry("b", "/d/b", "old");
        UpdateEntry added = entry("c", "/d/c", null);
        UpdateEntry removed = entry("d", null, null);
        // Rewriting b after its hash was taken makes it the one entry read back under
        // getChangedUpdates instead of getUpdates.
        UpdaterMainTest.write(new File(dir, "b"), "edited by the user");
        AutoUpdateState.writeUpdateState(null, "7", dir.getPath(), true, new File(dir, "list.xml"),
                new File(dir, "new.jar"), new UpdateEntry[] { kept, changed, added },
                new UpdateEntry[] { removed });

        UpdateState state = AutoUpdateState.readUpdateState();
        assertEquals(2, state.getUpdates().length);
        assertEquals("a", state.getUpdates()[0].getPath());
        assertEquals("/d/a", state.getUpdates()[0].getStatus().getDownloaded());
        assertEquals("c", state.getUpdates()[1].getPath());
        assertEquals("b", state.getChangedUpdates()[0].getPath());
        // Deletes keep the target path set by entry, here the d file under the temp folder.
        assertEquals(new File(dir, "d").getPath(), state.getDeletes()[0].getStatus().getTarget());
    }

    @Test
    void onlyDownloadsStillOnDiskAreOffered() throws IOException {
        File kept = new File(dir, "tmp/a");
        UpdaterMainTest.write(kept, "a");
        String gone = new File(dir, "tmp/b").getPath();
        AutoUpdateState.writeDownloadState(null, "7", dir.getPath(), new File(dir, "list.xml"),
                new File(dir, "new.jar"), new DownloadingEntry[] {
                    new DownloadingEntry("a", kept.getPath()), new DownloadingEntry("b", gone) });
        DownloadingEntry[] found = AutoUpdateState.readDownloadState();
        // The entry pointing at tmp/b, which was never written, is dropped.
        assertEquals(1, found.length);
        assertEquals("a", found[0].path);

        // a complete state offers its updates; one never downloaded is skipped
        AutoUpdateState.writeUpdateState(null, "7", dir.getPath(), true, new File(dir, "list.xml"),
                new File(dir, "new.jar"), new UpdateEntry[] { entry("x", kept.getPath(), null),
                    entry("y", gone, null), entry("z", null, null) }, null);
        // A complete update state is read back as download entries too, with the same filter: y
        // points at a missing file and z has no download.
        found = AutoUpdateState.readDownloadState();
        assertEquals(1, found.length);
        assertEquals("x", found[0].path);
    }
}

/*
 * Checks that ComputeDifferencesTask compares the server's entries with the files under the update
 * path and fills UpdateSetup's update and delete lists. UpdateSetup holds static state, so the
 * test sets the update path and both entry lists before a run and reads the results back through
 * its getters. The second half reuses that state to show that a run with nothing to update returns
 * false.
 */
package app.diff;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.core.AppContext;
import app.core.CommandLine;
import app.model.UpdateSetup;
import app.update.model.UpdateEntry;
import app.util.FileHasher;

class ComputeDifferencesTaskTest {

    @TempDir
    File dir;

    /**
     * Collects each entry's path in order, so that entry arrays can be compared with
     * assertArrayEquals.
     */
    static String[] paths(UpdateEntry[] entries) {
        String[] p = new String[entries.length];
        for (int i = 0; i < p.length; i++) {
            p[i] = entries[i].getPath();
        }
        return p;
    }

    @Test
    void differencesGoByHashAndLeaveExcludedPathsOut() throws Exception {
        File same = new File(dir, "same");
        Files.write(same.toPath(), "same".getBytes());
        File changed = new File(dir, "changed");
        Files.write(changed.toPath(), "old".getBytes());
        // The hash of the current content is taken before the run, so the update's status can
        // later be checked to keep it as the old hash.
        String oldHash = FileHasher.hash(changed);
        AppContext.init(CommandLine.parse(new String[] { "auto", "-installDir", dir.getPath() }));
        UpdateSetup.setUpdatePath(dir.getPath());
        // "same" carries the real file hash and so needs no update, "changed" and "added" carry a
        // differing hash, and "skip" has its last flag set and must not show up in the result.
        UpdateSetup.setServerEntries(new UpdateEntry[] {
            new UpdateEntry("same", "same", FileHasher.hash(same), 0, 0, false),
            new UpdateEntry("changed", "changed", "new", 0, 0, false),
            new UpdateEntry("added", "lib/added", "new", 0, 0, false),
            new UpdateEntry("skip", "skip", "new", 0, 0, true),
            new UpdateEntry("x.dll", "bin/vp_windows/x.dll", "new", 0, 0, false) });
        // "gone" is missing from the server and becomes a delete; "kept" is also missing but has
        // its last flag set, and the deletes assertion shows it is left out.
        UpdateSetup.setLocalEntries(new UpdateEntry[] {
            new UpdateEntry("same", "same", "h", 0, 0, false),
            new UpdateEntry("gone", "gone", "h", 0, 0, false),
            new UpdateEntry("kept", "kept", "h", 0, 0, true) });

        assertTrue(new ComputeDifferencesTask().run());
        UpdateEntry[] updates = UpdateSetup.getUpdates();
        // The bin/vp_windows entry is expected only when os.name starts with "Windows", so the
        // expected list depends on the platform running the test.
        String[] expected = System.getProperty("os.name").startsWith("Windows")
                ? new String[] { "changed", "lib/added", "bin/vp_windows/x.dll" }
                : new String[] { "changed", "lib/added" };
        assertArrayEquals(expected, paths(updates));
        assertEquals(oldHash, updates[0].getStatus().getOldHash());
        assertEquals(changed.getAbsolutePath(), updates[0].getStatus().getTarget());
        // "lib/added" has no file on disk, so its status has no old hash.
        assertNull(updates[1].getStatus().getOldHash());
        assertArrayEquals(new String[] { "gone" }, paths(UpdateSetup.getDeletes()));

        // nothing to do stops the run
        UpdateSetup.setUpdatePath(dir.getPath());
        // With only the unchanged entry left on the server, run returns false.
        UpdateSetup.setServerEntries(new UpdateEntry[] {
            new UpdateEntry("same", "same", FileHasher.hash(same), 0, 0, false) });
        assertFalse(new ComputeDifferencesTask().run());
    }
}

package app.diff;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.UpdateSetup;
import app.task.Step;
import app.update.model.UpdateEntry;
import app.util.FileHasher;
import app.util.Logger;

/**
 * Compares the server's file list with the files under the update path by hash. Updates are the
 * listed files that are missing or differ; deletes are installed files the server no longer lists,
 * known only when the installed file list was read. Excluded entries are left out of both.
 */
public class ComputeDifferencesTask implements Step {

    public boolean run() throws Exception {
        File base = new File(UpdateSetup.getUpdatePath());
        UpdateEntry[] serverEntries = UpdateSetup.getServerEntries();
        List<UpdateEntry> updates = new ArrayList<UpdateEntry>();
        Set<String> listed = new HashSet<String>();
        for(int i=0; i<serverEntries.length; i++) {
            UpdateEntry entry = serverEntries[i];
            // Added before the exclusion check, so an excluded server entry still keeps its
            // installed file from being deleted.
            listed.add(entry.getPath());
            if(entry.isExcluded())
                continue;
            File target = new File(base,entry.getPath());
            // A missing target, or a folder in its place, gives a null hash and always an update.
            String oldHash = target.isFile() ? FileHasher.hash(target) : null;
            if(oldHash==null || !oldHash.equals(entry.getHash())) {
                // Later steps read the target and old hash from the entry's status.
                entry.getStatus().setTarget(target.getAbsolutePath());
                entry.getStatus().setOldHash(oldHash);
                updates.add(entry);
            }
        }
        List<UpdateEntry> deletes = new ArrayList<UpdateEntry>();
        UpdateEntry[] localEntries = UpdateSetup.getLocalEntries();
        // Null when the installed file list was not read. Then nothing is deleted.
        for(int i=0; localEntries!=null && i<localEntries.length; i++) {
            UpdateEntry entry = localEntries[i];
            if(!entry.isExcluded() && !listed.contains(entry.getPath())) {
                entry.getStatus().setTarget(new File(base,entry.getPath()).getAbsolutePath());
                deletes.add(entry);
            }
        }
        UpdateSetup.setUpdates(updates.toArray(new UpdateEntry[updates.size()]));
        UpdateSetup.setDeletes(deletes.toArray(new UpdateEntry[deletes.size()]));
        Logger.info(updates.size()+" files to update, "+deletes.size()+" to delete");
        if(updates.isEmpty() && deletes.isEmpty()) {
            Logger.info("Up to date");
            // False when nothing differs.
            return false;
        }
        return true;
    }
}

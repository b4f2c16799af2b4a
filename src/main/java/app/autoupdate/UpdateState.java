package app.autoupdate;

import java.util.ArrayList;
import java.util.List;

import app.update.model.UpdateEntry;

/**
 * A saved update as read back by AutoUpdateState.readUpdateState: the updates to apply, the
 * updates whose target changed locally since they were computed, and the files to delete.
 */
public class UpdateState {

    private String tempDir;
    private String serverXml;
    /**
     * All three lists keep insertion order.
     */
    private final List<UpdateEntry> updates = new ArrayList<UpdateEntry>();
    /**
     * These entries are only reported when the update is applied, never copied.
     */
    private final List<UpdateEntry> changedUpdates = new ArrayList<UpdateEntry>();
    private final List<UpdateEntry> deletes = new ArrayList<UpdateEntry>();

    public void setTempDir(String tempDir) {
        this.tempDir = tempDir;
    }

    public String getServerXml() {
        return serverXml;
    }

    public void setServerXml(String serverXml) {
        this.serverXml = serverXml;
    }

    public void addUpdate(UpdateEntry entry) {
        updates.add(entry);
    }

    public void addChangedUpdate(UpdateEntry entry) {
        changedUpdates.add(entry);
    }

    public void addDelete(UpdateEntry entry) {
        deletes.add(entry);
    }

    /**
     * Each call returns a new array, so changing it does not change the state. The array is empty,
     * never null, when nothing was added.
     */
    public UpdateEntry[] getUpdates() {
        return updates.toArray(new UpdateEntry[updates.size()]);
    }

    public UpdateEntry[] getChangedUpdates() {
        return changedUpdates.toArray(new UpdateEntry[changedUpdates.size()]);
    }

    public UpdateEntry[] getDeletes() {
        return deletes.toArray(new UpdateEntry[deletes.size()]);
    }
}

package app.update.model;

/**
 * Where one update entry stands: the downloaded copy in the temp directory, the file it replaces
 * and that file's hash when the differences were computed (null when it did not exist).
 */
public class UpdateEntryStatus {

    private String downloaded;
    private String target;
    /**
     * Null here tells a newly added file apart from one whose earlier content changed.
     */
    private String oldHash;

    public String getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getOldHash() {
        return oldHash;
    }

    public void setOldHash(String oldHash) {
        this.oldHash = oldHash;
    }
}

package app.autoupdate;

/**
 * One file downloaded so far: its path in the update set and the absolute path of the copy.
 */
public class DownloadingEntry {

    /**
     * Matched against UpdateEntry.getPath when deciding whether an earlier download can be reused.
     */
    public final String path;
    public final String downloaded;

    public DownloadingEntry(String path, String downloaded) {
        this.path = path;
        this.downloaded = downloaded;
    }
}

package app.download;

import app.autoupdate.DownloadingEntry;

/**
 * Carries the files an earlier run already downloaded from the step that finds them to the
 * download step.
 */
public class DownloadSession {

    /**
     * Null means not looked up. An empty array means looked up with nothing found, and then the
     * saved state is not read again.
     */
    private DownloadingEntry[] downloaded;

    /**
     * Null when not looked up yet.
     */
    public DownloadingEntry[] getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(DownloadingEntry[] downloaded) {
        this.downloaded = downloaded;
    }
}

package app.download;

/**
 * The download step of the init and quiet modes, which look up earlier downloads themselves.
 */
public class DownloadUpdatesTask extends DownloadFilesTask {

    public DownloadUpdatesTask() {
        // A new session holds null, so the download step reads the saved download state itself.
        super(new DownloadSession());
    }
}

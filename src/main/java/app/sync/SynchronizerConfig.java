package app.sync;

/**
 * What the update synchronizer needs: the update server's URL, and where its config file goes.
 */
public class SynchronizerConfig {

    /**
     * Both fields start null and no setter checks its value.
     */
    private String serverUrl;
    private String configPath;

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Null when no server is known.
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }
}

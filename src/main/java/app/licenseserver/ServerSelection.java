package app.licenseserver;

/**
 * The licence server to ask (null when none is configured) and the proxy to ask it through (null
 * for none): what LicenseFetcher.fetchLicenses takes.
 */
public class ServerSelection {

    private final ServerAddress serverAddress;
    private final ProxyInfo proxyInfo;

    /**
     * Either argument may be null, meaning no server is configured or no proxy is used.
     */
    public ServerSelection(ServerAddress serverAddress, ProxyInfo proxyInfo) {
        this.serverAddress = serverAddress;
        this.proxyInfo = proxyInfo;
    }

    public ServerAddress getServerAddress() {
        return serverAddress;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }
}

package app.licenseserver;

/**
 * The address of a licence server. The protocol carries its "://".
 */
public class ServerAddress {

    private final String protocol;
    private final String host;
    private final String port;
    private final String accessCode;

    public ServerAddress(String protocol, String host, String port, String accessCode) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.accessCode = accessCode;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getAccessCode() {
        return accessCode;
    }
}

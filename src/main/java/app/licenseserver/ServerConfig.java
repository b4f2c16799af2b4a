/*
 * Holds four string fields that are set either through the full constructor or one by one through
 * the setters.
 */
package app.licenseserver;

/**
 * The licence server entry of a configuration file.
 */
public class ServerConfig {

    private String protocol;
    private String host;
    private String port;
    private String accessCode;

    /**
     * Leaves every field null until the setters fill them, for entries that are built field by
     * field.
     */
    public ServerConfig() {
    }

    /**
     * Values are stored as given: the port stays an unparsed string and the protocol keeps
     * whatever form the caller passes.
     */
    public ServerConfig(String protocol, String host, String port, String accessCode) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.accessCode = accessCode;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }
}

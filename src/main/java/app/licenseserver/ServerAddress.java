package app.licenseserver;

/**
 * The address of a licence server: a configuration entry under the name the fetch takes. The
 * protocol carries its "://".
 */
public class ServerAddress extends ServerConfig {

    public ServerAddress(String protocol, String host, String port, String accessCode) {
        // The port stays text, as in ServerConfig.
        super(protocol, host, port, accessCode);
    }
}

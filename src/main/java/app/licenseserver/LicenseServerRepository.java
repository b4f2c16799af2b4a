/*
 * Builds the license server configuration from an XML root. Two layouts are accepted. A
 * "LicenseServer" root gives its first Server child, with untrimmed attributes, and an optional
 * ProxyInfo child. A "ServerRepository" root gives its first Server child, with trimmed
 * attributes, and no proxy. The ServerRepository form falls back to an empty ServerConfig when
 * there is no Server child.
 */
package app.licenseserver;

import java.util.Iterator;

import app.xml.XmlElement;

/**
 * Holds the license server configuration and its proxy information.
 */
public class LicenseServerRepository {

    private static final String TAG_LICENSE_SERVER = "LicenseServer";
    private static final String TAG_SERVER = "Server";
    private static final String ATTR_PROTOCOL = "protocol";
    private static final String ATTR_HOST = "host";
    private static final String ATTR_PORT = "port";
    private static final String ATTR_ACCESS_CODE = "accessCode";
    private ServerConfig server;
    private ProxyInfo proxyInfo;

    /**
     * Creates an empty repository.
     */
    public LicenseServerRepository() {
        // An empty repository has a blank ServerConfig and a null proxy.
        server = new ServerConfig();
    }

    /**
     * Creates the repository from Xml.
     * @param root the root Xml element, either "LicenseServer" or "ServerRepository" tag
     */
    public LicenseServerRepository(XmlElement root) {
        // Any other root name throws IllegalArgumentException, which both loaders in this package
        // catch.
        if (root.getName().equals(TAG_LICENSE_SERVER)) {
            parseLicenseServer(root);
        } else if (root.getName().equals("ServerRepository")) {
            server = parseServer(root.getChild(TAG_SERVER, 0));
            if (server == null) {
                server = new ServerConfig();
            }
        } else throw new IllegalArgumentException("Unknown Repository Xml Element");
    }

    private ServerConfig parseServer(XmlElement serverElement) {
        if (serverElement != null) {
            String protocol = serverElement.getAttribute(ATTR_PROTOCOL, "http://").trim();
            String host = serverElement.getAttribute(ATTR_HOST, "").trim();
            String port = serverElement.getAttribute(ATTR_PORT, "").trim();
            String accessCode = serverElement.getAttribute(ATTR_ACCESS_CODE, "").trim();

            return new ServerConfig(protocol, host, port, accessCode);
        }
        return null;
    }

    /**
     * Only the first Server child is read and later ones are ignored. With no Server child, an
     * empty ServerConfig is stored. If getChildren returns null, server is left as it was.
     */
    private void parseLicenseServer(XmlElement root) {
        // extract servers
        Iterator it = root.getChildren(TAG_SERVER);
        if (it != null) {
            ServerConfig info = new ServerConfig();
            if (it.hasNext()) {
                XmlElement server = (XmlElement) it.next();
                info.setProtocol(server.getAttribute(ATTR_PROTOCOL, "http://"));
                info.setHost(server.getAttribute(ATTR_HOST, ""));
                info.setPort(server.getAttribute(ATTR_PORT, ""));
                info.setAccessCode(server.getAttribute(ATTR_ACCESS_CODE, ""));
            }
            this.server = info;
        }

        // ProxyInfo
        XmlElement e = root.getChild("ProxyInfo", 0);
        // Without a ProxyInfo child the proxy is null, which makes ProxyConfigurator clear the
        // proxy properties for a request.
        if (e != null) {
            proxyInfo = ProxySettings.readFrom(e);
        } else {
            this.proxyInfo = null;
        }
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public ServerConfig getServer() {
        return server;
    }


}

/*
 * Holds proxy settings as a mutable ProxyInfo and moves them between XML attributes and other
 * ProxyInfo objects. writeTo and readFrom use the attributes useProxy, host, port, needLogin,
 * username and password, plus domain and workstation for ProxySettings instances. copyFrom and
 * copyTo carry only the six ProxyInfo fields, so domain and workstation do not travel through
 * them.
 */
package app.licenseserver;

import app.xml.XmlElement;

/**
 * The <code>ProxySettings</code> class has proxy settings persistence functions.
 */
public class ProxySettings implements ProxyInfo {

    /**
     * Write the proxy information into XML
     * 
     * @param proxyInfo the proxy information to write
     * @param root the Xml element to write into
     */
    public static void writeTo(ProxyInfo proxyInfo, XmlElement root) {
        // useProxy, port and needLogin are always written. The string attributes are written only
        // when non-null, so readFrom gets null for them again.
        root.setBooleanAttribute("useProxy", proxyInfo.isUseProxy());
        if (proxyInfo.getHost() != null) {
            root.setAttribute("host", proxyInfo.getHost());
        }
        root.setIntAttribute("port", proxyInfo.getPort());
        root.setBooleanAttribute("needLogin", proxyInfo.isNeedLogin());
        if (proxyInfo.getUsername() != null) {
            root.setAttribute("username", proxyInfo.getUsername());
        }
        if (proxyInfo.getPassword() != null) {
            root.setAttribute("password", proxyInfo.getPassword());
        }
        // Domain and workstation exist only on this class, so other ProxyInfo implementations
        // write just the common attributes.
        if (proxyInfo instanceof ProxySettings) {
            ProxySettings settings = (ProxySettings) proxyInfo;
            if (settings.getDomain() != null) {
                root.setAttribute("domain", settings.getDomain());
            }
            if (settings.getWorkstation() != null) {
                root.setAttribute("workstation", settings.getWorkstation());
            }
        }
    }

    /**
     * Read the proxy information from the specified Xml root node.
     * 
     * @param root the Xml element to read from
     * @return the proxy settings read
     */
    public static ProxySettings readFrom(XmlElement root) {
        ProxySettings ret = new ProxySettings();
        ret.setUseProxy(root.isAttributeTrue("useProxy"));
        ret.setHost(root.getAttribute("host", (String) null));
        // The port falls back to 1999 when the attribute is absent, and the string fields fall
        // back to null.
        ret.setPort(root.getIntAttribute("port", 1999));
        ret.setNeedLogin(root.isAttributeTrue("needLogin"));
        ret.setUsername(root.getAttribute("username", (String) null));
        ret.setPassword(root.getAttribute("password", (String) null));
        ret.setDomain(root.getAttribute("domain", (String) null));
        ret.setWorkstation(root.getAttribute("workstation", (String) null));

        return ret;
    }

    /**
     * Domain and workstation stay null even when the source is itself a ProxySettings.
     */
    public static ProxySettings copyFrom(ProxyInfo proxyInfo) {
        ProxySettings ret = new ProxySettings();
        ret.setUseProxy(proxyInfo.isUseProxy());
        ret.setHost(proxyInfo.getHost());
        ret.setPort(proxyInfo.getPort());
        ret.setNeedLogin(proxyInfo.isNeedLogin());
        ret.setUsername(proxyInfo.getUsername());
        ret.setPassword(proxyInfo.getPassword());
        return ret;
    }

    /**
     * Copies through the target's setters, so any logic in them runs. This object's domain and
     * workstation are not passed on.
     */
    public void copyTo(ProxyInfo targetProxyInfo) {
        targetProxyInfo.setUseProxy(isUseProxy());
        targetProxyInfo.setHost(getHost());
        targetProxyInfo.setPort(getPort());
        targetProxyInfo.setNeedLogin(isNeedLogin());
        targetProxyInfo.setUsername(getUsername());
        targetProxyInfo.setPassword(getPassword());
    }

    // implement ProxyInfo interface
    private boolean useProxy = false;
    private String host;
    /**
     * Zero until set, since readFrom supplies 1999 only when reading XML.
     */
    private int port;
    /**
     * ProxyConfigurator sends credentials only when this is true. Username and password are kept
     * and written even when it is false.
     */
    private boolean needLogin;
    private String username;
    private String password;

    public boolean isUseProxy() {
        return useProxy;
    }

    public void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    // the login domain and workstation the update server access also takes
    private String domain;
    /**
     * Like domain, kept only by this class and its XML form, not by the ProxyInfo copy methods.
     */
    private String workstation;

    /**
     * 0 for a direct connection, 1 for an HTTP proxy.
     */
    public int getType() {
        // Derived from useProxy instead of being stored, so it changes with setUseProxy, and
        // needLogin has no effect on it.
        return useProxy ? 1 : 0;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getWorkstation() {
        return workstation;
    }

    public void setWorkstation(String workstation) {
        this.workstation = workstation;
    }
}

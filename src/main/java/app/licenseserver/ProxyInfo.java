/*
 * Read-write proxy settings, each exposed as a getter and setter pair; the port is a number and
 * login is a flag kept beside the credentials.
 */
package app.licenseserver;

/**
 * The proxy to reach the licence server through.
 */
public interface ProxyInfo {

    boolean isUseProxy();

    void setUseProxy(boolean useProxy);

    String getHost();

    void setHost(String host);

    int getPort();

    void setPort(int port);

    boolean isNeedLogin();

    void setNeedLogin(boolean needLogin);

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);
}

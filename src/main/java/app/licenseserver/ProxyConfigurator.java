/*
 * Temporarily changes the JVM-wide proxy system properties for one request. applyProxy saves the
 * five current values, then either installs the given proxy or removes them. restoreProxy sets
 * each saved value back, or removes the property if it was absent. Calls must pair on one
 * instance, applyProxy first, and since system properties are global, requests running at the same
 * time on other threads share these settings.
 */
package app.licenseserver;

import java.net.Authenticator;
import java.net.URLConnection;
import java.util.Properties;

import app.codec.Base64Encoder;
import app.util.Logger;

public class ProxyConfigurator {

    private String savedProxySet;
    private String savedProxyHost;
    private String savedProxyPort;
    private String savedProxyUser;
    private String savedProxyPassword;
    /**
     * Makes restoreProxy act only after applyProxy has saved values, and only once per apply.
     */
    private boolean applied = false;
    private ProxyInfo proxyInfo;

    public ProxyConfigurator(ProxyInfo proxyInfo) {
        this.proxyInfo = proxyInfo;
    }

    public void applyProxy(URLConnection connection) {
        Properties systemProperties = System.getProperties();

        // Saved before any change. A null here means the property was unset, which restoreProxy
        // turns back into a removal.
        savedProxySet = systemProperties.getProperty("proxySet", null);
        savedProxyHost = systemProperties.getProperty("proxyHost", null);
        savedProxyPort = systemProperties.getProperty("proxyPort", null);
        savedProxyUser = systemProperties.getProperty("proxyUser", null);
        savedProxyPassword = systemProperties.getProperty("proxyPassword", null);

        applied = true;
        // Logs host, port and the use flag but not credentials.
        Logger.log(">>>> apply proxy: " + (proxyInfo == null ? null : proxyInfo.getHost() + ":" + proxyInfo.getPort() + " [" + proxyInfo.isUseProxy() + "]"));
        if (proxyInfo != null && proxyInfo.isUseProxy()) {
            systemProperties.setProperty("proxySet", String.valueOf(true));
            systemProperties.setProperty("proxyHost", proxyInfo.getHost());
            systemProperties.setProperty("proxyPort", String.valueOf(proxyInfo.getPort()));
            // With login needed, credentials go three ways: into system properties, into the
            // JVM-wide default Authenticator, which restoreProxy does not reset, and into a header
            // on this connection.
            if (proxyInfo.isNeedLogin()) {
                // set up proxy authentication
                System.getProperties().put("proxyUser", proxyInfo.getUsername() == null ? "" : proxyInfo.getUsername());
                System.getProperties().put("proxyPassword", proxyInfo.getPassword() == null ? "" : proxyInfo.getPassword());
                Authenticator.setDefault(new ProxyAuthenticator(proxyInfo.getUsername(), proxyInfo.getPassword()));

                // String concatenation turns a null username or password into the text "null"
                // here, while the properties above use an empty string instead.
                String auth_string = Base64Encoder.encode((proxyInfo.getUsername() + ":" + proxyInfo.getPassword()).getBytes());

                connection.setRequestProperty("Authorization", "basic=" + auth_string);
            } else {
                // A proxy without login still overwrites earlier credentials with empty strings.
                System.getProperties().put("proxyUser", "");
                System.getProperties().put("proxyPassword", "");
            }
        } else {
            // clear
            systemProperties.remove("proxySet");
            systemProperties.remove("proxyHost");
            // A null proxy or useProxy false removes all five properties until restoreProxy puts
            // them back.
            systemProperties.remove("proxyPort");
            systemProperties.remove("proxyUser");
            systemProperties.remove("proxyPassword");
        }
    }

    public void restoreProxy() {
        if (applied) {
            // Cleared first, so a second call does nothing.
            applied = false;
            Properties systemProperties = System.getProperties();
            if (savedProxySet != null) {
                systemProperties.setProperty("proxySet", savedProxySet);
            } else {
                systemProperties.remove("proxySet");
            }
            if (savedProxyHost != null) {
                systemProperties.setProperty("proxyHost", savedProxyHost);
            } else {
                systemProperties.remove("proxyHost");
            }
            if (savedProxyPort != null) {
                systemProperties.setProperty("proxyPort", savedProxyPort);
            } else {
                systemProperties.remove("proxyPort");
            }
            if (savedProxyUser != null) {
                systemProperties.setProperty("proxyUser", savedProxyUser);
            } else {
                systemProperties.remove("proxyUser");
            }
            if (savedProxyPassword != null) {
                systemProperties.setProperty("proxyPassword", savedProxyPassword);
            } else {
                systemProperties.remove("proxyPassword");
            }
        }
    }
}

/*
 * Answers every authentication request Java's networking makes while this authenticator is
 * installed, using one fixed credential pair.
 */
package app.licenseserver;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers the proxy's login request with the configured user name and password.
 */
public class ProxyAuthenticator extends Authenticator {

    private final String user;
    private final String password;

    public ProxyAuthenticator(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A null user or password becomes an empty value, so a request never gets a null
        // credential.
        return new PasswordAuthentication(user == null ? "" : user,
                password == null ? new char[0] : password.toCharArray());
    }
}

package app.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.util.Logger;

/**
 * Locates and fetches server list files, and opens every server access through the proxy set by
 * configure. Unconfigured, connections are direct.
 */
public class ServerFileLocator {

    /** Proxy type for an HTTP proxy; 0 means a direct connection. */
    private static final int PROXY_HTTP = 1;

    /**
     * In milliseconds, so 15 seconds. It applies separately to connecting and to each read.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Static, so configure sets the proxy for every later access in the process.
     */
    private static int proxyType;
    private static String proxyHost;
    private static int proxyPort;

    private ServerFileLocator() {}

    public static void configure(String productId, String productVersion, int type, String host,
                    int port, String user, String password, String domain, String workstation,
                    String language) {
        Logger.debug("Server access for "+productId+" "+productVersion+" ("+language+"), proxy "
                        +type+" "+host+":"+port+", workstation "+workstation);
        proxyType = type;
        proxyHost = host;
        proxyPort = port;
        // The authenticator is only installed for an HTTP proxy with a non-empty user. It is
        // JVM-wide and replaces any earlier default, and a later call without a user leaves it in
        // place.
        if(type==PROXY_HTTP && user!=null && user.length()>0) {
            final String login = domain==null || domain.length()==0 ? user : domain+"\\"+user;
            // A null password becomes an empty one.
            final char[] pass = password==null ? new char[0] : password.toCharArray();
            Authenticator.setDefault(new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(login,pass);
                }
            });
        }
    }

    /**
     * The server list file of the installation at updatePath.
     */
    public static File getLocalServerFile(String updatePath, boolean internal) {
        return new File(new File(updatePath,"resources"),
                        internal ? "updateservers_internal.xml" : "updateservers.xml");
    }

    /**
     * Downloads the server's own server list into a temporary file.
     */
    public static File fetchServerFile(ServerInfo server) throws IOException {
        File f = File.createTempFile("updateservers",".xml");
        // The file stays on disk until the JVM exits.
        f.deleteOnExit();
        // baseUrl has removed any trailing slash, so the path gets no double slash.
        download(new URL(baseUrl(server)+"/resources/updateservers.xml"),f);
        return f;
    }

    public static InputStream open(URL url) throws IOException {
        URLConnection c;
        // A proxy of type HTTP with an empty host still connects directly.
        if(proxyType==PROXY_HTTP && proxyHost!=null && proxyHost.length()>0)
            c = url.openConnection(new Proxy(Proxy.Type.HTTP,new InetSocketAddress(proxyHost,proxyPort)));
        else
            c = url.openConnection();
        c.setConnectTimeout(TIMEOUT);
        c.setReadTimeout(TIMEOUT);
        return c.getInputStream();
    }

    /**
     * Downloads the URL into the file, creating its folder and replacing what is there.
     */
    public static void download(URL url, File to) throws IOException {
        to.getParentFile().mkdirs();
        InputStream in = open(url);
        try {
            // REPLACE_EXISTING is needed because createTempFile has already created the target.
            // Without it, fetchServerFile would fail on an existing file.
            Files.copy(in,to.toPath(),StandardCopyOption.REPLACE_EXISTING);
        } finally {
            in.close();
        }
    }

    /**
     * The server's URL without a trailing slash.
     */
    public static String baseUrl(ServerInfo server) {
        String s = server.getUrl().toExternalForm();
        // Only one trailing slash is removed.
        return s.endsWith("/") ? s.substring(0,s.length()-1) : s;
    }
}

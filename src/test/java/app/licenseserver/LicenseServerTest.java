/*
 * Tests how license servers are found and used. LicenseServerResolver reads floatinglicense.config
 * from the app folder under user.home, or else a servers file in user.dir. LicenseFetcher and
 * ProxyConfigurator then work from the result. Each test moves user.home and user.dir into a temp
 * folder. All system properties are cloned first and put back afterwards, and the default
 * Authenticator is cleared, since proxy setup changes both.
 */
package app.licenseserver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.xml.XmlElement;
import app.xml.XmlParser;

class LicenseServerTest {

    @TempDir
    Path tmp;

    private Properties saved;

    @BeforeEach
    void redirectUserDirs() throws Exception {
        // The clone has to be taken before any property changes, because restore replaces every
        // system property with it, which also undoes what applyProxy set.
        saved = (Properties) System.getProperties().clone();
        System.setProperty("user.home", tmp.resolve("home").toString());
        System.setProperty("user.dir", tmp.toString());
        Files.createDirectories(tmp.resolve("home/" + LocalLicenseConfig.APP_DIR_NAME));
    }

    @AfterEach
    void restore() {
        System.setProperties(saved);
        // applyProxy installs a ProxyAuthenticator as the JVM-wide default; clearing it keeps it
        // out of later tests.
        Authenticator.setDefault(null);
    }

    private void homeConfig(String xml) throws Exception {
        Files.writeString(tmp.resolve("home/" + LocalLicenseConfig.APP_DIR_NAME + "/floatinglicense.config"), xml);
    }

    @Test
    void fetchFromStandInIsRefusedAndLogged() throws Exception {
        int port;
        // Binding to port 0 lets the system pick a free loopback port; the socket is closed at
        // once so the child process can bind that port.
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        port = probe.getLocalPort();
        probe.close();
        // The two getParent calls climb from the test classes location to the folder that holds
        // stubs/LicenseServerStub.java.
        Path root = Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI())
                .getParent().getParent();
        // The stub source file is run directly by the current JVM's java binary; stderr is merged
        // so that one stream carries all its output.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                root.resolve("stubs/LicenseServerStub.java").toString(), String.valueOf(port))
                .redirectErrorStream(true).start();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            // Blocks on the stub's first output line, so the fetch does not start before the stub
            // reports it is listening.
            assertTrue(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine().contains("listening"));
            homeConfig("<LicenseServer><Server protocol='http://' host='127.0.0.1' port='" + port
                    + "' accessCode='x'/></LicenseServer>");
            ServerSelection selection = LicenseServerResolver.resolveServers(true);
            // System.out is redirected only around the fetch, so the log holds just what the fetch
            // prints; the finally block puts it back and stops the child even when an assertion
            // fails.
            System.setOut(new PrintStream(log, true));
            assertEquals(0, LicenseFetcher.fetchLicenses(selection.getServerAddress(), selection.getProxyInfo()).length);
        } finally {
            System.setOut(out);
            stub.destroy();
        }
        // The fetch returns no licenses, and its printed output must mention 403.
        assertTrue(log.toString().contains("403"), log.toString());
    }

    @Test
    void resolvesHomeConfigWithProxy() throws Exception {
        homeConfig("<LicenseServer><Server host='lic.example' port='1999' accessCode='ac'/>"
                + "<ProxyInfo useProxy='true' host='px' needLogin='true' username='u'/></LicenseServer>");
        ServerSelection s = LicenseServerResolver.resolveServers(true);
        ServerAddress a = s.getServerAddress();
        assertEquals("http://lic.example:1999 ac", a.getProtocol() + a.getHost() + ":" + a.getPort() + " " + a.getAccessCode());
        ProxyInfo p = s.getProxyInfo();
        assertTrue(p.isUseProxy() && p.isNeedLogin());
        assertEquals("px", p.getHost());
        // The ProxyInfo element has no port, and the proxy reports 1999, the server's port.
        assertEquals(1999, p.getPort());
        assertEquals("u", p.getUsername());
        assertNull(p.getPassword());
    }

    @Test
    void badHomeConfigFallsBackToDefaultServersFile() throws Exception {
        homeConfig("not xml");
        Files.writeString(tmp.resolve(".vpDefaultServers.srs"),
                "<ServerRepository><Server protocol=' https:// ' host=' srv ' port=' 80 '/></ServerRepository>");
        ServerAddress a = LicenseServerResolver.resolveServers(true).getServerAddress();
        assertEquals("https://srv:80", a.getProtocol() + a.getHost() + ":" + a.getPort());
        assertNull(LicenseServerResolver.resolveServers(true).getProxyInfo());
    }

    @Test
    void noHostOrPortGivesNoAddressWhenFirstServerIsAsked() throws Exception {
        homeConfig("<LicenseServer><Server host='srv'/></LicenseServer>");
        // A host without a port gives no address when true is passed; with false the same entry
        // still yields its host.
        assertNull(LicenseServerResolver.resolveServers(true).getServerAddress());
        assertEquals("srv", LicenseServerResolver.resolveServers(false).getServerAddress().getHost());
        // An empty repository, and then a missing config file, for which loadLocalConfig returns
        // null, also give no address.
        homeConfig("<ServerRepository/>");
        assertNull(LicenseServerResolver.resolveServers(true).getServerAddress());
        Files.delete(tmp.resolve("home/" + LocalLicenseConfig.APP_DIR_NAME + "/floatinglicense.config"));
        assertNull(LocalLicenseConfig.loadLocalConfig());
        assertNull(LicenseServerResolver.resolveServers(true).getServerAddress());
    }

    @Test
    void proxySettingsRoundTripAndApplyRestore() throws Exception {
        ProxySettings in = new ProxySettings();
        in.setUseProxy(true);
        in.setHost("proxy.local");
        in.setPort(3128);
        in.setNeedLogin(true);
        in.setUsername("me");
        in.setPassword("pw");
        // Settings are written into a fresh ProxyInfo element, read back, then copied through
        // copyTo and copyFrom, so every path must keep all six fields, password included.
        XmlElement e = new XmlParser().getDocument().addElement("ProxyInfo");
        ProxySettings.writeTo(in, e);
        ProxySettings read = ProxySettings.readFrom(e);
        ProxySettings copy = new ProxySettings();
        read.copyTo(copy);
        copy = ProxySettings.copyFrom(copy);
        assertEquals("true proxy.local 3128 true me pw", copy.isUseProxy() + " " + copy.getHost() + " "
                + copy.getPort() + " " + copy.isNeedLogin() + " " + copy.getUsername() + " " + copy.getPassword());

        // One property is present and one absent beforehand, so restoreProxy is checked to bring
        // back both a value and an absence.
        System.setProperty("proxyHost", "before");
        System.clearProperty("proxyPort");
        // openConnection does not connect, so nothing is sent to port 9.
        URLConnection c = new URL("http://127.0.0.1:9/").openConnection();
        ProxyConfigurator configurator = new ProxyConfigurator(copy);
        configurator.applyProxy(c);
        assertEquals("proxy.local", System.getProperty("proxyHost"));
        assertEquals("3128", System.getProperty("proxyPort"));
        assertEquals("me", System.getProperty("proxyUser"));
        assertTrue(Authenticator.getDefault() instanceof ProxyAuthenticator);
        configurator.restoreProxy();
        assertEquals("before", System.getProperty("proxyHost"));
        assertNull(System.getProperty("proxyPort"));
        assertNull(System.getProperty("proxyUser"));
    }
}

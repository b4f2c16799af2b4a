/*
 * Feeds small XML strings to the server-list, new-version and upgrade-info readers and checks the
 * result objects they build, along with the two ServerInfo factories. Inputs are built in memory
 * through xml(). One test captures System.err to see a rejected row being reported while the rest
 * of the list is still read.
 */
package app.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadersTest {

    /**
     * Uses the platform default charset; every input here is ASCII, so the bytes are the same
     * under any such charset.
     */
    private static InputStream xml(String s) {
        return new ByteArrayInputStream(s.getBytes());
    }

    @Test
    void readsServerListDroppingBadRow(@TempDir Path dir) throws Exception {
        // The first row's address is a local folder, the second cannot be turned into a URL, and
        // the third is a remote address.
        String list = "<servers><storageserver>"
                + "<server address='" + dir + "' name='local' desc='d1'/>"
                + "<server address='no such:server' name='bad'/>"
                + "<server address='http://upd.example/s' name='remote' desc='d2'/>"
                + "</storageserver></servers>";
        // System.err is swapped for a buffer around the parse and restored in finally, so a
        // failing parse cannot leave later tests writing into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ServerSearchResult r;
        try {
            // Only the bad row is dropped, leaving two servers. The local folder row becomes
            // r.server, a from-file server carrying the given local path. The remote row gets its
            // info URL by appending resources/vpupdateinfo.xml to its address.
            r = ServerListReader.parseServers(xml(list), "/lp", true, false, "addr", true);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Unknow server: no such:server"));
        assertTrue(r.local);
        assertNull(r.expiredAddress);
        assertEquals(2, r.servers.length);
        assertSame(r.servers[0], r.server);
        assertTrue(r.server.isFromFile());
        assertEquals(dir.toFile().toURI().toURL(), r.server.getUrl());
        assertEquals("/lp", r.server.getLocalPath());
        assertTrue(r.server.isInternalServer());
        assertFalse(r.servers[1].isFromFile());
        assertEquals("remote", r.servers[1].getName());
        assertEquals(new URL("http://upd.example/s/resources/vpupdateinfo.xml"), r.servers[1].getInfoUrl());
    }

    @Test
    void endOfSupportOrNoRows() {
        ServerSearchResult r = ServerListReader.parseServers(xml(
                "<servers><endofmainstreamsupportperiod/><storageserver><server address='http://a'/></storageserver></servers>"),
                null, false, false, "http://asked", false);
        // The end-of-support element makes the result carry the address that was asked for and no
        // servers, even though a row is present. A list with no rows at all yields null instead of
        // a result.
        assertEquals("http://asked", r.expiredAddress);
        assertNull(r.server);
        assertEquals(0, r.servers.length);
        assertNull(ServerListReader.parseServers(xml("<servers><storageserver/></servers>"), null, false, false, "a", false));
    }

    @Test
    void createsServersFromAddress() throws Exception {
        // An address becomes a server whose description is prefixed with "Specified Server" and
        // whose info URL is derived the same way as for list rows. createFromUrl instead throws
        // MalformedURLException for text with no protocol.
        ServerInfo s = ServerInfo.createFromAddress("http://h/x", false);
        assertEquals("Specified Server: http://h/x", s.getDescription());
        assertEquals(new URL("http://h/x/resources/vpupdateinfo.xml"), s.getInfoUrl());
        try {
            ServerInfo.createFromUrl("nope", "n", "d", false);
            fail();
        } catch (MalformedURLException expected) {
        }
    }

    @Test
    void readsNewVersions() {
        String doc = "<versions><NewVersion version='4.2' updateURL='u4'/><NewVersion version='10.2' updateURL='u10'/></versions>";
        // With these flags, 4.2 is marked old and 10.2 is not, and the newer entry's text gains a
        // product-name prefix and carries the given textData. With every flag false, the text is
        // the bare version and nothing is marked old.
        NewVersion[] v = NewVersionReader.parseNewVersions(xml(doc), true, false, true, true, "td", true);
        assertEquals(2, v.length);
        assertTrue(v[0].old);
        assertEquals("4.2", v[0].text);
        assertFalse(v[1].old);
        assertEquals("Quatevio 10.2", v[1].text);
        assertEquals("u10", v[1].updateURL);
        assertEquals("td", v[1].textData);
        assertEquals("10.2", NewVersionReader.parseNewVersions(xml(doc), false, false, false, false, null, false)[1].text);
        assertFalse(NewVersionReader.parseNewVersions(xml(doc), false, false, false, false, null, false)[0].old);
    }

    @Test
    void readsUpgradeInfo() throws Exception {
        UpgradeInfo u = UpgradeInfoReader.readUpgradeInfo(xml(
                "<upgrade><maintenanceExpireDate>2025-03-31</maintenanceExpireDate><userLatestVersion>10.2</userLatestVersion></upgrade>"));
        // A yyyy-MM-dd date is parsed to a Date. A date in another format and an empty version
        // element both leave their fields null rather than failing the read.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2025-03-31"), u.maintenanceExpireDate);
        assertEquals("10.2", u.userLatestVersion);
        u = UpgradeInfoReader.readUpgradeInfo(xml("<upgrade><maintenanceExpireDate>31/03/2025</maintenanceExpireDate><userLatestVersion/></upgrade>"));
        assertNull(u.maintenanceExpireDate);
        assertNull(u.userLatestVersion);
    }
}

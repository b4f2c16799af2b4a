/*
 * Runs UpdaterMain end to end on temporary folders: an install whose file list names an old a.txt,
 * an unchanged same.txt and removed.txt, and a server folder whose list has a new a.txt, same.txt
 * and an added file. Helpers write UTF-8 files, build vpupdateinfo.xml lists carrying each file's
 * hash as it is on disk, and build updateservers.xml lists of addresses. Each test calls run,
 * which appends -installDir, then checks exit codes, file contents, and whether the pending-state
 * file and the update.tmp staging folder exist.
 */
package app.autoupdate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import app.util.FileHasher;
import app.util.LaunchMode;

/**
 * The modes as started: an install folder and an update-server folder where one file changed,
 * one is new and one was removed.
 */
class UpdaterMainTest {

    @TempDir
    File root;
    File install;
    File server;
    /**
     * Present only while downloaded updates wait to be applied; its complete flag is true once
     * every file is fetched.
     */
    File state;
    String home;

    @BeforeEach
    void setUp() throws IOException {
        home = System.getProperty("user.home");
        // Redirects the home folder into the temp root so desktop entries written by init land
        // there; tearDown restores it.
        System.setProperty("user.home", new File(root, "home").getPath());
        install = new File(root, "install");
        server = new File(root, "server");
        state = new File(install, "resources/com.vp.autoupdate.temp");
        write(new File(install, "lib/a.txt"), "old");
        write(new File(install, "lib/same.txt"), "same");
        write(new File(install, "bin/removed.txt"), "gone");
        // Each list is written after its files, since fileList hashes the files as they are at
        // that moment.
        fileList(install, "lib/a.txt", "lib/same.txt", "bin/removed.txt");
        write(new File(server, "lib/a.txt"), "new-a");
        write(new File(server, "lib/same.txt"), "same");
        write(new File(server, "bin/AG Update"), "brand new");
        fileList(server, "lib/a.txt", "lib/same.txt", "bin/AG Update");
        // The server lists itself by plain folder path, which the modes accept as a server
        // address.
        serverList(server, server.getPath());
    }

    @AfterEach
    void tearDown() {
        System.setProperty("user.home", home);
    }

    static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static void fileList(File dir, String... paths) throws IOException {
        StringBuilder sb = new StringBuilder("<updates build=\"7\">");
        for (String p : paths) {
            sb.append("<update name=\"x\" path=\"").append(p).append("\" hash=\"")
                    .append(FileHasher.hash(new File(dir, p))).append("\"/>");
        }
        // Both lists live under resources, in the install and in the server folder alike.
        write(new File(dir, "resources/vpupdateinfo.xml"), sb.append("</updates>").toString());
    }

    static void serverList(File dir, String... addresses) throws IOException {
        StringBuilder sb = new StringBuilder("<servers><storageserver>");
        for (String a : addresses) {
            sb.append("<server address=\"").append(a).append("\"/>");
        }
        write(new File(dir, "resources/updateservers.xml"), sb.append("</storageserver></servers>").toString());
    }

    int run(String... args) {
        String[] all = new String[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = "-installDir";
        // For example, run("auto") calls UpdaterMain with auto, -installDir and the install path.
        all[args.length + 1] = install.getPath();
        return UpdaterMain.run(all);
    }

    @Test
    void autoDownloadsAndLeavesTheInstallAsItIs() throws IOException {
        // The install's list names a second mirror; after auto it must equal the server's list,
        // which names only the server.
        serverList(install, server.getPath(), "file:/old-mirror");
        assertEquals(0, run("auto"));
        // the server list is refreshed from the server
        assertEquals(read(new File(server, "resources/updateservers.xml")),
                read(new File(install, "resources/updateservers.xml")));
        assertTrue(read(state).contains("complete=\"true\""));
        // Auto only stages: new files go under update.tmp while the installed a.txt stays "old"
        // and the added file is not installed.
        assertEquals("new-a", read(new File(install, "resources/update.tmp/lib/a.txt")));
        assertEquals("brand new", read(new File(install, "resources/update.tmp/bin/AG Update")));
        assertEquals("old", read(new File(install, "lib/a.txt")));
        assertFalse(new File(install, "bin/AG Update").exists());
    }

    @Test
    void initSeedsTheServerListAndBringsTheInstallInLine() throws IOException {
        // an empty -serverUrl counts as absent, so the local path is used
        assertEquals(0, run("init", "-initServerList", "-serverUrl", "", "-localServerPath", server.getPath()));
        assertEquals(read(new File(server, "resources/updateservers.xml")),
                read(new File(install, "resources/updateservers.xml")));
        assertEquals("new-a", read(new File(install, "lib/a.txt")));
        assertEquals("brand new", read(new File(install, "bin/AG Update")));
        // Init applies everything at once: files replaced and added, the removed one deleted, the
        // server's file list copied, and no state or staging left behind.
        assertFalse(new File(install, "bin/removed.txt").exists());
        assertEquals(read(new File(server, "resources/vpupdateinfo.xml")),
                read(new File(install, "resources/vpupdateinfo.xml")));
        // Init also writes the installed marker of the main product.
        assertTrue(read(new File(install, "bin/vpuml/vpumlinstalled.xml")).contains("id=\"vpuml\""));
        assertFalse(state.exists());
        assertFalse(new File(install, "resources/update.tmp").exists());
    }

    @Test
    void initGoesThroughTheBuildInfoProxy() throws IOException {
        // the proxy serves the server folder; the server's own port is closed, so only requests
        // through the proxy can succeed
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().toString());
            File f = new File(server, exchange.getRequestURI().getPath());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body, used for 404s and empty files.
            exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        try {
            // Port 1 has no listener, so a direct request to this address fails.
            serverList(server, "http://127.0.0.1:1/");
            // The proxy settings come from buildinfo.xml, with the proxy's ephemeral port.
            write(new File(install, "resources/buildinfo.xml"), "<buildInfo productVersion=\"11.0\"><ProxyInfo"
                    + " useProxy=\"true\" host=\"127.0.0.1\" port=\"" + proxy.getAddress().getPort() + "\"/></buildInfo>");
            assertEquals(0, run("init", "-initServerList", "-serverUrl", "http://127.0.0.1:1/"));
        } finally {
            proxy.stop(0);
        }
        assertEquals("new-a", read(new File(install, "lib/a.txt")));
        assertEquals("brand new", read(new File(install, "bin/AG Update")));
        assertFalse(new File(install, "bin/removed.txt").exists());
        // Requests sent through an HTTP proxy carry the absolute URL, so the proxy records the
        // closed server's address in full.
        assertTrue(seen.contains("http://127.0.0.1:1/resources/updateservers.xml"));
        assertTrue(seen.contains("http://127.0.0.1:1/lib/a.txt"));
    }

    @Test
    void quietStopsAtEndOfSupportAndSkipsADeadServer() throws IOException {
        // With an end-of-support element and no servers, quiet exits 0 and changes nothing.
        write(new File(install, "resources/updateservers.xml"),
                "<servers><endofmainstreamsupportperiod/></servers>");
        assertEquals(0, run("quiet"));
        assertEquals("old", read(new File(install, "lib/a.txt")));
        assertFalse(state.exists());

        // The first address is a file URL to a folder that does not exist; quiet moves on to the
        // second and updates.
        serverList(install, new File(root, "missing").toURI().toString(), server.getPath());
        assertEquals(0, run("quiet"));
        assertEquals("new-a", read(new File(install, "lib/a.txt")));
        assertEquals("brand new", read(new File(install, "bin/AG Update")));
    }

    @Test
    void anInterruptedAutoResumesAndQuietAppliesIt() throws IOException {
        serverList(install, server.getPath());
        File added = new File(server, "bin/AG Update");
        // Removing the added file from the server makes the first auto stop partway with
        // complete="false".
        added.delete();
        run("auto");
        assertTrue(read(state).contains("complete=\"false\""));

        // what was downloaded is not fetched again: the server no longer has it
        write(added, "brand new");
        // a.txt is gone from the server, so the second auto can only complete by reusing the copy
        // already downloaded.
        new File(server, "lib/a.txt").delete();
        run("auto");
        assertTrue(read(state).contains("complete=\"true\""));

        run("quiet");
        assertEquals("new-a", read(new File(install, "lib/a.txt")));
        assertEquals("brand new", read(new File(install, "bin/AG Update")));
        // Quiet applies the pending state and then removes the state file.
        assertFalse(state.exists());
    }

    @Test
    void postUpdateProcessing() throws IOException {
        // Runs only on Linux, where init marks launchers executable and writes a desktop entry
        // under the home folder.
        Assumptions.assumeTrue(LaunchMode.isLinux());
        File launcher = new File(install, "bin/Northwind_Design_for_UML");
        write(launcher, "#!/bin/sh");
        // The Community edition here is what leads init to write community.txt.
        write(new File(install, "resources/product_edition.properties"), "product=VP-UML\nedition=Community\n");
        write(new File(install, "resources/buildinfo.xml"), "<buildInfo productVersion=\"10.1\"/>");
        // The mapping moves the old folder to moved/old, as the later asserts check.
        write(new File(install, "resources/pathmappings.xml"),
                "<mappings><mapping source=\"old\" target=\"moved/old\"/></mappings>");
        write(new File(install, "old/x.txt"), "x");
        // A marker without an id gains id="ag" after init.
        write(new File(install, "bin/ag/aginstalled.xml"), "<installed/>");
        serverList(install, server.getPath());

        run("init");
        assertTrue(launcher.canExecute());
        assertTrue(new File(root, "home/.local/share/applications/vpuml_launcher.desktop").exists());
        assertTrue(new File(install, "resources/community.txt").exists());
        assertEquals("x", read(new File(install, "moved/old/x.txt")));
        assertFalse(new File(install, "old").exists());
        String registry = read(new File(install, "resources/registry.xml"));
        assertTrue(registry.contains(launcher.getAbsolutePath()));
        assertTrue(registry.contains("type=\"2\""));
        // The marker carries version 10.2 even though buildinfo.xml says 10.1.
        assertTrue(read(new File(install, "bin/vpuml/vpumlinstalled.xml")).contains("version=\"10.2\""));
        assertTrue(read(new File(install, "bin/ag/aginstalled.xml")).contains("id=\"ag\""));
    }

    @Test
    void syncWritesTheServerUrl() throws IOException {
        File config = new File(root, "sync/config.properties");
        assertEquals(0, run("sync", "-configFile", config.getPath()));
        // With no server in buildinfo.xml, sync writes the config without a serverUrl.
        assertFalse(read(config).contains("serverUrl"));

        write(new File(install, "resources/buildinfo.xml"),
                "<buildInfo><server address=\"http://127.0.0.1:1/update\" name=\"Main\"/></buildInfo>");
        assertEquals(0, run("sync", "-configFile", config.getPath()));
        // Properties files escape colons, so the URL appears with a backslash before each colon.
        assertTrue(read(config).contains("serverUrl=http\\://127.0.0.1\\:1/update"));
    }

    @Test
    void aWrongModeOrAMissingOptionIsAUsageError() {
        // No arguments, an unknown mode, and sync without -configFile all exit 2.
        assertEquals(2, UpdaterMain.run(new String[0]));
        assertEquals(2, run("update"));
        assertEquals(2, run("sync"));
    }
}

package app.model;

import java.io.File;

import app.core.AppContext;
import app.core.BuildInfo;
import app.licenseserver.ProxySettings;
import app.server.ServerFileLocator;
import app.server.ServerSearchResult;
import app.server.ServerInfo;
import app.update.model.UpdateEntry;

/**
 * What the steps of one update run hand on to each other.
 */
public class UpdateSetup {

    /**
     * All fields are static: one set of values per JVM, reset by setUpdatePath.
     */
    private static String updatePath;
    private static ServerSearchResult servers;
    private static ServerInfo server;
    private static UpdateEntry[] serverEntries;
    private static String build;
    private static File serverXml;
    private static UpdateEntry[] localEntries;
    private static UpdateEntry[] updates;
    private static UpdateEntry[] deletes;

    private UpdateSetup() {}

    public static String getUpdatePath() {
        return updatePath;
    }

    /**
     * Each mode sets the path first, so this starts a new run: it forgets the last one's values
     * and configures server access from the install's build info before any server is reached.
     */
    public static void setUpdatePath(String path) {
        updatePath = path;
        // Every value of the last run is cleared, so no step sees a result from an earlier run.
        servers = null;
        server = null;
        serverEntries = null;
        build = null;
        serverXml = null;
        localEntries = null;
        updates = null;
        deletes = null;
        // Server access is configured here, before any step contacts a server.
        BuildInfo info = AppContext.getInstance().getBuildInfo();
        ProxySettings proxy = info.getProxySettings();
        ServerFileLocator.configure(info.getProductId(),info.getProductVersion(),proxy.getType(),
                        proxy.getHost(),proxy.getPort(),proxy.getUsername(),proxy.getPassword(),
                        proxy.getDomain(),proxy.getWorkstation(),info.getLocaleSettings().getLanguage());
    }

    public static ServerSearchResult getServers() {
        return servers;
    }

    public static void setServers(ServerSearchResult result) {
        servers = result;
    }

    public static ServerInfo getServer() {
        return server;
    }

    public static void setServer(ServerInfo info) {
        server = info;
    }

    public static UpdateEntry[] getServerEntries() {
        return serverEntries;
    }

    public static void setServerEntries(UpdateEntry[] entries) {
        serverEntries = entries;
    }

    public static String getBuild() {
        return build;
    }

    public static void setBuild(String b) {
        build = b;
    }

    public static File getServerXml() {
        return serverXml;
    }

    public static void setServerXml(File f) {
        serverXml = f;
    }

    /**
     * Null when the installed file list is unknown.
     */
    public static UpdateEntry[] getLocalEntries() {
        return localEntries;
    }

    public static void setLocalEntries(UpdateEntry[] entries) {
        localEntries = entries;
    }

    public static UpdateEntry[] getUpdates() {
        return updates;
    }

    public static void setUpdates(UpdateEntry[] entries) {
        updates = entries;
    }

    public static UpdateEntry[] getDeletes() {
        return deletes;
    }

    public static void setDeletes(UpdateEntry[] entries) {
        deletes = entries;
    }

    /**
     * The folder downloads go to, inside the install folder; created on demand.
     */
    public static File getTempDir() {
        File f = new File(new File(AppContext.getInstance().getInstallDir(),"resources"),"update.tmp");
        // Created on each call, so callers need not check that the folder exists.
        f.mkdirs();
        return f;
    }
}

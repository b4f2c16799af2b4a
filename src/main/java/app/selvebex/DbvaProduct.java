/*
 * Describes the standalone DB Visual ARCHITECT product: editable unless the Viewer edition is
 * installed, and tied to .zvpl files. It has a marker and folders under dbva, one desktop
 * shortcut, and no LauncherConfig, launching through the run_dbva script instead. On macOS,
 * postInstall renames the app bundle derived from that script path, then runs the base class
 * steps.
 */
package app.selvebex;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.mac.AppBundleTool;
import app.product2.LauncherConfig;
import app.product3.BaseProduct;
import app.shortcut.Shortcut;
import app.util.LaunchMode;
import app.util.Logger;
import app.util.ResourceLoader;

public class DbvaProduct extends BaseProduct
{
    public DbvaProduct() {
        // Uses the nine-argument constructor, with no editions list, no default edition and the
        // DB-VA license keys.
        super("dbva", "DB-VA", "10.2", "DB-VA", "DB Visual ARCHITECT", ResourceLoader.getInstance().getIcon("icon/DBVA32.png"), null, null, new LicenseKeys(false, "DB-VAproduct", "DB-VAedition", "product", "edition"));
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public boolean isEditable() {
        final String editionName = this.getInstallSettings().getEditionName();
        // A null edition name counts as editable, because equals is called on the literal.
        return !"Viewer".equals(editionName);
    }
    
    public String getFileExtension() {
        return ".zvpl";
    }
    
    @Override
    protected String formatName(final String productName, final String editionName) {
        return productName + " " + editionName;
    }
    
    public String getInstalledMarkerPath() {
        return "bin" + File.separator + "dbva" + File.separator + "dbvainstalled.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "resources" + File.separator + "dbva", "bin" + File.separator + "dbva" };
    }
    
    public Shortcut[] getShortcuts() {
        final Collection list = new ArrayList();
        // Title and file name share the same underscored text, e.g. DB_Visual_ARCHITECT_10.2 for
        // version 10.2.
        list.add(new Shortcut(this.getShortcutTarget(), "DB_Visual_ARCHITECT_" + this.getVersion(), "DB_Visual_ARCHITECT_" + this.getVersion() + ".desktop", null));
        final Shortcut[] shortcuts = new Shortcut[list.size()];
        list.toArray(shortcuts);
        return shortcuts;
    }
    
    public LauncherConfig getLauncher() {
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        // Builds on launcherDir from the base class; postInstall derives the bundle path from this
        // result.
        return launcherDir + "run_dbva";
    }
    
    @Override
    public void postInstall() {
        if (LaunchMode.isMac()) {
            try {
                final AppContext instance = AppContext.getInstance();
                // Spaces in the launcher path become underscores before .app is appended. Unlike
                // the other products, there is no name check, so the rename is attempted on every
                // macOS install.
                AppBundleTool.rename(new File(instance.getInstallDir(), this.getLauncherPath().replaceAll(" ", "_") + ".app"), "run_dbva", "DB-VA");
            }
            catch (Exception ex) {
                // Failures are logged, so the base post-install still runs.
                Logger.error(ex);
            }
        }
        // Runs on every platform, whether or not the rename succeeded.
        super.postInstall();
    }
}

/*
 * Describes the free viewer as a product that is always available and has no file extension. It
 * has fixed resource and product folders under resources and bin, and one desktop shortcut whose
 * label and file name carry the version. Its launcher is chosen by the running platform.
 */
package app.viewer;

import java.io.File;

import app.product2.LauncherConfig;
import app.product2.ViewerProductCatalog;
import app.product3.BaseProduct;
import app.shortcut.Shortcut;
import app.util.LaunchMode;
import app.util.ResourceLoader;

/**
 * Free project viewer: no license keys, always the "Viewer" edition and no file extension.
 */
public class ViewerProduct extends BaseProduct
{
    public ViewerProduct() {
        super("vpumlve", "VP Viewer", "10.2", null, "Northwind Design Project Viewer", ResourceLoader.getInstance().getIcon("icon/Viewer32.png"), null, "Viewer", null);
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getFileExtension() {
        return null;
    }
    
    public String getInstalledMarkerPath() {
        return "bin" + File.separator + "vpumlve" + File.separator + "vpumlveinstalled.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "resources" + File.separator + "vpumlve", "bin" + File.separator + "vpumlve" };
    }
    
    public Shortcut[] getShortcuts() {
        // The .desktop name uses underscores where the label has spaces; the null icon means the
        // launcher's own.
        return new Shortcut[] { new Shortcut(this.getShortcutTarget(), "Northwind Design Project Viewer " + this.getVersion(), "Northwind_Design_Project_Viewer_" + this.getVersion() + ".desktop", null) };
    }
    
    public LauncherConfig getLauncher() {
        // Linux is checked before macOS; any other platform, Windows included, gets the main
        // launcher.
        if (LaunchMode.isLinux()) {
            return ViewerProductCatalog.viewerUnderscoreShortcut;
        }
        if (LaunchMode.isMac()) {
            return ViewerProductCatalog.viewerPlainShortcut;
        }
        return ViewerProductCatalog.viewerMainShortcut;
    }
}

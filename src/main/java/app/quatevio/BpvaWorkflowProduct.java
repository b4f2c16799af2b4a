/*
 * Describes BP-VA for Workflowmatic as an installable product: not editable, with no file
 * extension, a marker and folders under bpvawf, one versioned desktop shortcut, and a per-platform
 * launcher from BpvaWorkflowmaticProduct. On macOS, postInstall takes the bundle and dock names
 * from that same launcher and renames the app bundle, then hands over to the base class.
 */
package app.quatevio;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.mac.AppBundleTool;
import app.product2.BpvaWorkflowmaticProduct;
import app.product2.LauncherConfig;
import app.product3.BaseProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.util.LaunchMode;
import app.util.Logger;
import app.util.ResourceLoader;

public class BpvaWorkflowProduct extends BaseProduct
{
    /**
     * Filled by the first getIcon call and reused afterwards.
     */
    private Icon cachedIcon;
    
    public BpvaWorkflowProduct() {
        // The icon passed here is BPVAProduct.png, but getIcon returns BPVAWFMSuite_frame.png. The
        // license keys use the LZ-WF product and edition names, and no editions URL is given.
        super("bpvawf", "Quatevio-WF", "20130709", "BP-VA WF", "BP-VA for Workflowmatic", ResourceLoader.getInstance().getIcon("icon/BPVAProduct.png"), ProductEditions.SIMULACIAN_EDITIONS, "Simulacian", new LicenseKeys(false, "LZ-WFproduct", "LZ-WFedition", "product", "edition"), null);
    }
    
    @Override
    public Icon getIcon() {
        // Unlike QuatevioProduct, there is no active-product check, so this is always the frame
        // icon.
        if (this.cachedIcon == null) {
            this.cachedIcon = ResourceLoader.getInstance().getIcon("icon/BPVAWFMSuite_frame.png");
        }
        return this.cachedIcon;
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public boolean isEditable() {
        return false;
    }
    
    public String getFileExtension() {
        return null;
    }
    
    @Override
    protected String formatName(final String productName, final String editionName) {
        return productName + " " + editionName;
    }
    
    public String getInstalledMarkerPath() {
        return "bin" + File.separator + "bpvawf" + File.separator + "bpvawfinstalled.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "resources" + File.separator + "bpvawf", "bin" + File.separator + "bpvawf" };
    }
    
    public Shortcut[] getShortcuts() {
        final Collection list = new ArrayList();
        // For version 20130709 this gives the title "BP-VA for Workflowmatic 20130709" and the
        // file BP-VA_for_Workflowmatic_20130709.desktop.
        list.add(new Shortcut(this.getShortcutTarget(), "BP-VA for Workflowmatic " + this.getVersion(), "BP-VA_for_Workflowmatic_" + this.getVersion() + ".desktop", null));
        final Shortcut[] shortcuts = new Shortcut[list.size()];
        list.toArray(shortcuts);
        return shortcuts;
    }
    
    public LauncherConfig getLauncher() {
        // Linux is tested before macOS; any other platform gets the icon launcher.
        if (LaunchMode.isLinux()) {
            return BpvaWorkflowmaticProduct.bpvawfUnderscore;
        }
        if (LaunchMode.isMac()) {
            return BpvaWorkflowmaticProduct.bpvawfSpace;
        }
        return BpvaWorkflowmaticProduct.bpvawfIcon;
    }
    
    @Override
    public void postInstall() {
        // On macOS, updates the app bundle when its name differs from the product name
        if (LaunchMode.isMac()) {
            try {
                final AppContext instance = AppContext.getInstance();
                // getLauncher is called here and again on the next line; on macOS both calls
                // return bpvawfSpace.
                final File appRoot = new File(instance.getInstallDir(), this.getLauncher().getBundleName() + ".app");
                final String dockName = this.getLauncher().getDockName();
                // Skips the rename when the dock name already equals the product name.
                if (!"BP-VA for Workflowmatic".equals(dockName)) {
                    AppBundleTool.rename(appRoot, dockName, "BP-VA for Workflowmatic");
                }
            }
            catch (Exception ex) {
                // A failed rename is only logged, so installation continues.
                Logger.error(ex);
            }
        }
        // Runs on every platform, after any rename attempt.
        super.postInstall();
    }
}

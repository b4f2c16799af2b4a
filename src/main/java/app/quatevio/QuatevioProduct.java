/*
 * Describes Quatevio as an installable product: editable unless the Viewer edition is installed,
 * and tied to .zvpl files. It has its own marker under bin/lz, a second marker and folders for
 * bpva, one versioned shortcut, and a per-platform launcher from QuatevioDefinition. The icon
 * depends on whether AppContext's active product is a QuatevioMode at the first getIcon call. On
 * macOS, postInstall reuses the launcher's names to rename the app bundle, then always defers to
 * the base class.
 */
package app.quatevio;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.mac.AppBundleTool;
import app.product2.LauncherConfig;
import app.product2.QuatevioDefinition;
import app.product3.BaseProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.update.QuatevioMode;
import app.util.LaunchMode;
import app.util.Logger;
import app.util.ResourceLoader;

/**
 * Product entry for Quatevio, sold with the Simulacian editions and licensed under the "LZ" keys.
 */
public class QuatevioProduct extends BaseProduct
{
    /**
     * Set once by getIcon; a later change of the active product does not refresh it.
     */
    private Icon cachedIcon;
    
    public QuatevioProduct() {
        // The license keys are named LZproduct and Logizianedition, with the Simulacian editions
        // and Simulacian as the default edition.
        super("lz", "Quatevio", "10.2", "LZ", "Quatevio", ResourceLoader.getInstance().getIcon("icon/BPVAProduct.png"), ProductEditions.SIMULACIAN_EDITIONS, "Simulacian", new LicenseKeys(false, "LZproduct", "Logizianedition", "product", "edition"), "http://www.vendor.example/product/lz/editions/");
    }
    
    @Override
    public Icon getIcon() {
        if (this.cachedIcon == null) {
            // The product icon appears only while the active product is a QuatevioMode.
            if (this.usesQuatevioLicense()) {
                this.cachedIcon = ResourceLoader.getInstance().getIcon("icon/BPVAProduct.png");
            }
            else {
                this.cachedIcon = ResourceLoader.getInstance().getIcon("icon/BPVA32.png");
            }
        }
        return this.cachedIcon;
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public boolean isEditable() {
        // Editable for any edition name except exactly "Viewer". A null name also counts as
        // editable, because equals is called on the literal.
        return !"Viewer".equals(this.getInstallSettings().getEditionName());
    }
    
    public String getFileExtension() {
        return ".zvpl";
    }
    
    @Override
    protected String formatName(final String productName, final String editionName) {
        return productName + " " + editionName;
    }
    
    public String getInstalledMarkerPath() {
        return "bin" + File.separator + "lz" + File.separator + "lzinstalled.xml";
    }
    
    /**
     * A second marker, under bin/bpva, kept apart from the lz marker above.
     */
    public String getBpvaInstalledMarkerPath() {
        return "bin" + File.separator + "bpva" + File.separator + "bpvainstalled.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        // Three folders: resources/lz plus both the resources and bin folders for bpva.
        return new String[] { "resources" + File.separator + "lz", "resources" + File.separator + "bpva", "bin" + File.separator + "bpva" };
    }
    
    public Shortcut[] getShortcuts() {
        final Collection list = new ArrayList();
        // For version 10.2 this gives the title "Quatevio 10.2" and the file
        // Quatevio_10.2.desktop.
        list.add(new Shortcut(this.getShortcutTarget(), "Quatevio " + this.getVersion(), "Quatevio_" + this.getVersion() + ".desktop", null));
        final Shortcut[] shortcuts = new Shortcut[list.size()];
        list.toArray(shortcuts);
        return shortcuts;
    }
    
    public LauncherConfig getLauncher() {
        // Linux is checked first, then macOS; any other platform gets the icon launcher.
        if (LaunchMode.isLinux()) {
            return QuatevioDefinition.quatevioUnderscore;
        }
        if (LaunchMode.isMac()) {
            return QuatevioDefinition.quatevioSpace;
        }
        return QuatevioDefinition.quatevioIcon;
    }
    
    private boolean usesQuatevioLicense() {
        return AppContext.getInstance().getActiveProduct() instanceof QuatevioMode;
    }
    
    @Override
    public void postInstall() {
        // On macOS, updates the app bundle when its name differs from the product name
        if (LaunchMode.isMac()) {
            try {
                final AppContext instance = AppContext.getInstance();
                // On macOS getLauncher returns quatevioSpace, so the bundle is that launcher's
                // bundle name plus .app under the install directory.
                final File appRoot = new File(instance.getInstallDir(), this.getLauncher().getBundleName() + ".app");
                final String dockName = this.getLauncher().getDockName();
                // The bundle is renamed only when its dock name is not already "Quatevio".
                if (!"Quatevio".equals(dockName)) {
                    AppBundleTool.rename(appRoot, dockName, "Quatevio");
                }
            }
            catch (Exception ex) {
                // Any exception from the rename is logged and swallowed.
                Logger.error(ex);
            }
        }
        // Runs whether the rename happened, was skipped or failed.
        super.postInstall();
    }
}

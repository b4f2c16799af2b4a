/*
 * Defines the modeler through fixed values passed to BaseProduct and through overrides for its
 * file extension, installed marker and folders. getShortcuts builds one desktop entry named with
 * the product version. getLauncher picks a platform-specific launcher constant from the product
 * definition registered for the install folder and product code.
 */
package app.modeler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.product2.LauncherConfig;
import app.product2.ProductConstants;
import app.product2.ProductDefinition;
import app.product2.UmlProductCatalog;
import app.product3.BaseProduct;
import app.product3.ProductEditions;
import app.registry.ProductRegistry;
import app.shortcut.Shortcut;
import app.util.LaunchMode;
import app.util.ResourceLoader;

/**
 * The UML modeler, parent of the IDE integrations; its edition keys are the "VP-UML" family's.
 */
public class ModelerProduct extends BaseProduct
{
    public ModelerProduct() {
        // familyKeys is false, so the edition is read from the user file under "VP-UMLedition" and
        // from the install file under "product" and "edition".
        super("vpuml", "VP-UML", "10.2", "VP-UML", "Northwind Design for UML", ResourceLoader.getInstance().getIcon("icon/VPUMLProduct.png"), ProductEditions.ALL_EDITIONS, "Enterprise", new LicenseKeys(false, "VP-UMLproduct", "VP-UMLedition", "product", "edition"), "http://www.vendor.example/product/vpuml/editions/");
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getFileExtension() {
        return ".zvpl";
    }
    
    public String getInstalledMarkerPath() {
        // ProductRegistrar resolves this marker against the install folder, giving
        // bin/vpuml/vpumlinstalled.xml on Linux.
        return "bin" + File.separator + "vpuml" + File.separator + "vpumlinstalled.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        // NetBeansIntegration.installHelpJar takes its jar from the first of these folders,
        // resources/vpuml.
        return new String[] { "resources" + File.separator + "vpuml", "bin" + File.separator + "vpuml" };
    }
    
    public Shortcut[] getShortcuts() {
        final Collection list = new ArrayList();
        // If the version is 10.2, the file name is Northwind_Design_for_UML_10.2.desktop and the
        // label is "Northwind Design for UML 10.2".
        list.add(new Shortcut(this.getShortcutTarget(), "Northwind Design for UML " + this.getVersion(), "Northwind_Design_for_UML_" + this.getVersion() + ".desktop", null));
        final Shortcut[] shortcuts = new Shortcut[list.size()];
        list.toArray(shortcuts);
        return shortcuts;
    }
    
    /**
     * The launcher of the suite installed (the full or the community set); none for the others.
     */
    public LauncherConfig getLauncher() {
        final ProductDefinition definition = ProductRegistry.find(AppContext.getInstance().getInstallDir(), AppContext.getInstance().getProductCode());
        // UmlProductCatalog is tested before ProductConstants, and each branch checks Linux, then
        // macOS, then falls back to the remaining platforms.
        if (definition instanceof UmlProductCatalog) {
            if (LaunchMode.isLinux()) {
                return UmlProductCatalog.vpumlUnderscoreShortcut;
            } else if (LaunchMode.isMac()) {
                return UmlProductCatalog.vpumlPlainShortcut;
            } else {
                return UmlProductCatalog.vpumlMainShortcut;
            }
        } else if (definition instanceof ProductConstants) {
            if (LaunchMode.isLinux()) {
                return ProductConstants.vpumlLauncherNoSpace;
            } else if (LaunchMode.isMac()) {
                return ProductConstants.vpumlLauncherSpaced;
            } else {
                return ProductConstants.vpumlLauncher;
            }
        }
        // Any other definition, or none found in the registry, gives no launcher.
        return null;
    }
}

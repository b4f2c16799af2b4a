package app.visualstudio;

import java.io.File;

import app.ide.VisualStudioIntegration;
import app.product2.LauncherConfig;
import app.product3.AbstractProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.util.LaunchMode;
import app.util.ResourceLoader;

/**
 * The modeler's integration with one Visual Studio version, available on Windows only. Every
 * version shares the sde/sdevs payload and the one launcher; the launcher set has no labelled
 * shortcut for it, so it has none of its own.
 */
public abstract class VisualStudioProduct extends AbstractProduct
{
    protected VisualStudioProduct(final String id, final String year) {
        // Only the id and year differ between versions. The icon, edition set and site are shared,
        // and each product instance gets its own VisualStudioIntegration.
        super(id, "VP-UML-VS" + year, "10.2", "VP-UML-VS", "VP-UML for Visual Studio " + year, ResourceLoader.getInstance().getIcon("icon/VPUMLVS.png"), ProductEditions.ALL_EDITIONS, null, "http://www.vendor.example/product/vpuml/editions/", new VisualStudioIntegration());
    }
    
    public boolean isAvailable() {
        // On any other platform the product is not offered at all.
        return LaunchMode.isWindows();
    }
    
    public String getInstalledMarkerPath() {
        // The id is joined straight to "installed.xml" with no separator, so each version keeps
        // its own marker in the shared sdevs folder.
        return "sde" + File.separator + "sdevs" + File.separator + this.getId() + "installed.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "sde" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "sde" + File.separator + "sdevs" };
    }
    
    public Shortcut[] getShortcuts() {
        return new Shortcut[0];
    }
    
    public LauncherConfig getLauncher() {
        // Null means there is no launcher entry. getLauncherPath below names the script to run
        // instead.
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return "launcher" + File.separator + "run_vpuml_integration_vs";
    }
}

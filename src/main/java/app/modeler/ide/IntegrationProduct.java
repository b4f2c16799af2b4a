package app.modeler.ide;

import java.io.File;

import app.ide.IdeIntegration;
import app.product2.LauncherConfig;
import app.product3.AbstractProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.tree.ProductNode;
import app.util.ResourceLoader;

/**
 * An IDE integration of the modeler, a child of the modeler's node built from its install
 * context; it takes the modeler's edition. It goes into the IDE folder its install settings name,
 * where its own folder (named by its id) gets the floating licence and community marker. Its menu
 * entries come with the suite's launcher set, so it has no shortcut of its own.
 */
public abstract class IntegrationProduct extends AbstractProduct
{
    /**
     * Kept only so readEditionName can read the modeler's edition.
     */
    private final ProductNode modeler;
    private final String launcherPath;
    
    protected IntegrationProduct(final String code, final IdeIntegration ide, final String launcherPath, final ProductNode modeler) {
        // With code "ij" the id is "vpumlij" and the short name "VP-UML-IJ"; the icon path
        // upper-cases the code the same way, giving icon/VPUMLIJ.png.
        super("vpuml" + code, "VP-UML-" + code.toUpperCase(), "10.2", "VP-UML-" + code.toUpperCase(), "VP-UML for " + ide.getIdeName(), ResourceLoader.getInstance().getIcon("icon/VPUML" + code.toUpperCase() + ".png"), ProductEditions.ALL_EDITIONS, null, "http://www.vendor.example/product/vpuml/editions/", ide);
        this.modeler = modeler;
        this.launcherPath = launcherPath;
    }
    
    @Override
    protected String readEditionName(final File installDir) {
        // installDir is ignored, so this always reports whatever edition the modeler node holds at
        // the time of the call.
        return this.modeler.getEdition();
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getInstalledMarkerPath() {
        // For id "vpumlij" this gives bin/vpumlij/vpumlijinstalled.xml, inside the directory
        // getProductDirs() names.
        return "bin" + File.separator + this.getId() + File.separator + this.getId() + "installed.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "bin" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "bin" + File.separator + this.getId() };
    }
    
    @Override
    public String[] getRelativePaths() {
        return new String[] { this.getId() };
    }
    
    public Shortcut[] getShortcuts() {
        return new Shortcut[0];
    }
    
    /**
     * No launcher config of its own. getLauncherPath() carries the path instead and is null when
     * the constructor got null.
     */
    public LauncherConfig getLauncher() {
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return this.launcherPath;
    }
}

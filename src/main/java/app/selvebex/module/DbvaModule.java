package app.selvebex.module;

import java.io.File;

import app.product2.LauncherConfig;
import app.product3.BaseProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.util.ResourceLoader;

/**
 * A language module of DB-VA, a child of its node. Its edition is the module's own; its id is
 * "dbva" + that edition's code. DB-VA's launcher opens it, so it has no launcher, shortcut or file
 * type of its own.
 */
public abstract class DbvaModule extends BaseProduct
{
    protected DbvaModule(final String edition) {
        // The version is fixed at "10.2". The license keys are null, so readEditionName always
        // returns the edition passed in.
        super("dbva" + ProductEditions.getEditionCode(edition), "DB-VA " + edition, "10.2", "DB-VA", "DB Visual ARCHITECT", ResourceLoader.getInstance().getIcon("icon/DBVA32.png"), null, edition, null);
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getFileExtension() {
        return null;
    }
    
    public String getInstalledMarkerPath() {
        // Gives bin/<id>/<id>installed.xml, one marker per module.
        return "bin" + File.separator + this.getId() + File.separator + this.getId() + "installed.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "resources", "bin" };
    }
    
    public String[] getProductDirs() {
        // Per-module subfolders inside the shared resource folders listed above.
        return new String[] { "resources" + File.separator + this.getId(), "bin" + File.separator + this.getId() };
    }
    
    public Shortcut[] getShortcuts() {
        return new Shortcut[0];
    }
    
    public LauncherConfig getLauncher() {
        return null;
    }
}

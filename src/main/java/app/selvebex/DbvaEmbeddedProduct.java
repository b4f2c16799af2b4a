/*
 * Describes DBVA embedded in Visual Studio, which is available only on Windows. Its installed
 * marker is dbva/vpproductmd5.xml, and both its resource and product folders are "dbva". It starts
 * from a fixed launcher path rather than from a launcher entry.
 */
package app.selvebex;

import java.io.File;

import app.ide.VisualStudioIntegration;
import app.product2.LauncherConfig;
import app.util.LaunchMode;
import app.util.ResourceLoader;

/**
 * DBVA embedded in Visual Studio, with its payload under "dbva"; Windows only.
 */
public class DbvaEmbeddedProduct extends DbvaBaseProduct
{
    public DbvaEmbeddedProduct() {
        super("dbvavs", "DBVA-VS", "DBVA-VS", ResourceLoader.getInstance().getIcon("icon/DBVAVS.png"), new VisualStudioIntegration());
    }
    
    public boolean isAvailable() {
        return LaunchMode.isWindows();
    }
    
    public String getInstalledMarkerPath() {
        return "dbva" + File.separator + "vpproductmd5.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "dbva" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "dbva" };
    }
    
    @Override
    protected String getDesktopBaseName() {
        // The version is appended, so a version of 10.2 gives
        // DB_Visual_ARCHITECT_for_Visual_Studio_10.2.
        return "DB_Visual_ARCHITECT_for_Visual_Studio_" + this.getVersion();
    }
    
    /**
     * There is no launcher entry, so the overriding getLauncherPath supplies launcher/run_dbvavs
     * directly.
     */
    public LauncherConfig getLauncher() {
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return "launcher" + File.separator + "run_dbvavs";
    }
}

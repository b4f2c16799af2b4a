/*
 * IntelliJ variant of the DBVA plug-in product. It is always available, keeps its files under
 * bin/sde, and launches via launcher/run_sdeij with no LauncherConfig. postInstall copies
 * libraries from the install directory into the plugin's lib folder inside the IntelliJ target.
 * removeOrmJar deletes orm.jar from that same folder; both build the path from the target path in
 * the install settings.
 */
package app.selvebex;

import com.vp.platform.installer.uninstall.DBVAIJ;

import java.io.File;

import app.core.AppContext;
import app.ide.IntelliJIntegration;
import app.product2.LauncherConfig;
import app.util.ResourceLoader;

public class DbvaIntelliJProduct extends DbvaBaseProduct
{
    public DbvaIntelliJProduct() {
        super("dbvaij", "DBVA-IJ", "DBVA-IJ", ResourceLoader.getInstance().getIcon("icon/DBVAIJ.png"), new IntelliJIntegration());
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getSdeDir() {
        return "sde" + File.separator + "sdeij";
    }
    
    public String getInstalledMarkerPath() {
        return "bin" + File.separator + "sde" + File.separator + "vpproductmd5.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "bin" + File.separator + "sde" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "bin" + File.separator + "sde" };
    }
    
    @Override
    public void postInstall() {
        final String targetPath = this.getInstallSettings().getTargetPath();
        // For target /opt/idea on a Unix-like system this is /opt/idea/plugins/sdeIJ/lib.
        // removeOrmJar builds the same path, so a change here must be made there too.
        final String libDir = targetPath + File.separator + "plugins" + File.separator + "sdeIJ" + File.separator + "lib";
        IntelliJIntegration.copyLibraries(AppContext.getInstance().getInstallDir(), libDir);
        // The base post-install runs only after the copy.
        super.postInstall();
    }
    
    @Override
    public void removeOrmJar() {
        final String targetPath = this.getInstallSettings().getTargetPath();
        final String libDir = targetPath + File.separator + "plugins" + File.separator + "sdeIJ" + File.separator + "lib";
        AppContext.getInstance().deleteFile(new File(libDir, "orm.jar"));
        // The local orm.jar is deleted before the base class's removal runs.
        super.removeOrmJar();
    }
    
    @Override
    protected String getDesktopBaseName() {
        return "DB_Visual_ARCHITECT_for_IntelliJ_" + this.getVersion();
    }
    
    public LauncherConfig getLauncher() {
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return "launcher" + File.separator + "run_sdeij";
    }
    
    public Class getUninstallerClass() {
        return DBVAIJ.class;
    }
}

/*
 * NetBeans variant of the DBVA plug-in product. It is always available, keeps its files under
 * bin/sde, launches via launcher/run_sdenb and uses DBVANB as the uninstaller class. getSdeDir
 * chooses a plug-in folder from what NetBeansIntegration detects at the target path. installHelp
 * adds a help jar to that NetBeans installation and postInstall configures it, each before calling
 * the base class.
 */
package app.selvebex;

import com.vp.platform.installer.uninstall.DBVANB;

import java.io.File;

import app.ide.NetBeansIntegration;
import app.product2.LauncherConfig;
import app.util.ResourceLoader;

public class DbvaNetBeansProduct extends DbvaBaseProduct
{
    public DbvaNetBeansProduct() {
        super("dbvanb", "DBVA-NB", "DBVA-NB", ResourceLoader.getInstance().getIcon("icon/DBVANB.png"), new NetBeansIntegration());
    }
    
    public boolean isAvailable() {
        return true;
    }
    
    public String getSdeDir() {
        // Needs a target path, since new File(null) throws NullPointerException. The detected
        // character maps to a folder, e.g. 'c' gives sde/sdenb41.
        switch (NetBeansIntegration.detectVersion(new File(this.getInstallSettings().getTargetPath()))) {
            case 'a': {
                return "sde" + File.separator + "sdenb36";
            }
            case 'b': {
                return "sde" + File.separator + "sdenb4";
            }
            case 'c': {
                return "sde" + File.separator + "sdenb41";
            }
            case 'd': {
                return "sde" + File.separator + "sdenb50";
            }
            case 'e': {
                return "sde" + File.separator + "sdenb55";
            }
            case 'f': {
                return "sde" + File.separator + "sdenb60";
            }
            case 'g': {
                return "sde" + File.separator + "sdenb61";
            }
            case 'h': {
                return "sde" + File.separator + "sdenb65";
            }
            case 'i': {
                return "sde" + File.separator + "sdenb67";
            }
            case 'j': {
                return "sde" + File.separator + "sdenb68";
            }
            // 'k' and 'n' share the sdenb69 folder.
            case 'k':
            case 'n': {
                return "sde" + File.separator + "sdenb69";
            }
            // Any unlisted character falls back to sdenb4, the same folder as 'b'.
            default: {
                return "sde" + File.separator + "sdenb4";
            }
        }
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
    protected String getDesktopBaseName() {
        return "DB_Visual_ARCHITECT_for_NetBeans_" + this.getVersion();
    }
    
    public LauncherConfig getLauncher() {
        // No LauncherConfig; launching uses the script path from getLauncherPath.
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return "launcher" + File.separator + "run_sdenb";
    }
    
    @Override
    public void installHelp() {
        // Installs the help jar into the target path, using the names vpsdenb and vpuml-help.jar,
        // before the base help installation runs.
        NetBeansIntegration.installHelpJar(this.getInstallSettings().getTargetPath(), "vpsdenb", "vpuml-help.jar", this);
        super.installHelp();
    }
    
    @Override
    public void postInstall() {
        // NetBeans at the target path is configured before the base post-install steps.
        NetBeansIntegration.configure(this.getInstallSettings().getTargetPath());
        super.postInstall();
    }
    
    public Class getUninstallerClass() {
        return DBVANB.class;
    }
}

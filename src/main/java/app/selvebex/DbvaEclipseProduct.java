/*
 * Eclipse variant of the DBVA plug-in product. Features.eclipseSupported decides whether it is
 * available, which in turn decides whether it can be launched and whether macOS shows a warning.
 * getSdeDir picks the plug-in folder from the Eclipse installation at the target path. Files live
 * under sde, launching uses launcher/run_sdeec with no LauncherConfig, and DBVAEC is the
 * uninstaller class.
 */
package app.selvebex;

import com.vp.platform.installer.uninstall.DBVAEC;

import java.io.File;

import app.config.Features;
import app.ide.EclipseIntegration;
import app.product2.LauncherConfig;
import app.ui.Link;
import app.util.LaunchMode;
import app.util.ResourceLoader;

public class DbvaEclipseProduct extends DbvaBaseProduct
{
    public DbvaEclipseProduct() {
        super("dbvaec", "DBVA-EC", "DBVA-EC", ResourceLoader.getInstance().getIcon("icon/DBVAEC.png"), new EclipseIntegration());
    }
    
    public boolean isAvailable() {
        return Features.eclipseSupported;
    }
    
    @Override
    public boolean isDesktopIntegrated() {
        return true;
    }
    
    @Override
    public boolean isLaunchable() {
        // Tied to isAvailable, so turning off Eclipse support also makes the product not
        // launchable.
        return this.isAvailable();
    }
    
    @Override
    public Link[] getExternalLinks() {
        return new Link[] { new Link("http://www.vendor.example/support/articles/eclipse-in-mac.jsp", "(more details)") };
    }
    
    @Override
    public String getMacWarning() {
        // Only an unavailable product on macOS gets this text; otherwise the base class decides.
        if (!this.isAvailable() && LaunchMode.isMac()) {
            return "DBVA-EC is not supported in MacOSX (more details)";
        }
        return super.getMacWarning();
    }
    
    @Override
    public boolean needsMacWarning() {
        // Uses the same condition as getMacWarning, so a warning is requested whenever that text
        // is returned.
        if (!this.isAvailable() && LaunchMode.isMac()) {
            return true;
        }
        return super.needsMacWarning();
    }
    
    public String getSdeDir() {
        final String targetPath = this.getInstallSettings().getTargetPath();
        // A wsap install takes priority over variant detection; with a null target path, the &&
        // skips this check.
        if (targetPath != null && ((EclipseIntegration)this.getLicenseSource()).isWsapInstall(new File(targetPath))) {
            return "sde" + File.separator + "sdeecwsap";
        }
        // Without a target path there is no variant to detect, so the generic folder is used.
        switch (targetPath == null ? 0 : EclipseIntegration.detectVariant(new File(targetPath))) {
            // A detected value of 98 selects sdeecmyeclipse75; any other value, including the 0
            // used without a target path, gives sdeec.
            case 98: {
                return "sde" + File.separator + "sdeecmyeclipse75";
            }
            default: {
                return "sde" + File.separator + "sdeec";
            }
        }
    }
    
    public String getInstalledMarkerPath() {
        return "sde" + File.separator + "vpproductmd5.xml";
    }
    
    public String[] getResourceDirs() {
        return new String[] { "sde" };
    }
    
    public String[] getProductDirs() {
        return new String[] { "sde" };
    }
    
    @Override
    protected String getDesktopBaseName() {
        return "DB_Visual_ARCHITECT_for_Eclipse_" + this.getVersion();
    }
    
    public LauncherConfig getLauncher() {
        return null;
    }
    
    @Override
    public String getLauncherPath() {
        return "launcher" + File.separator + "run_sdeec";
    }
    
    public Class getUninstallerClass() {
        return DBVAEC.class;
    }
}

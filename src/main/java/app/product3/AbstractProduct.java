package app.product3;

import java.io.File;

import javax.swing.Icon;

import app.core.AppContext;
import app.license.LicenseSource;
import app.license.LicenseKeys;
import app.util.Logger;

/**
 * A product whose license name and type come from the LicenseSource given at construction. All
 * products get LicenseKeys(true).
 */
public abstract class AbstractProduct extends BaseProduct implements
        ProductInterface {
    private final LicenseSource licenseSource;

    public AbstractProduct(String moduleId, String displayName,
            String displayGroup, String category, String displayType,
            Icon category_normal_icon, String[] required_resources,
            String installDigest, String testBundle, LicenseSource license_source) {
        super(moduleId, displayName, displayGroup, category, displayType,
                category_normal_icon, required_resources, installDigest,
                new LicenseKeys(true), testBundle);
        this.licenseSource = license_source;
    }

    public final boolean isNotViewer() {
        // Any edition other than exactly "Viewer", including null, counts as not viewer.
        return !"Viewer".equals(getNode().getEdition());
    }

    public String getFileExtension() {
        return ".zvpl";
    }

    public String getLicenseName() {
        return licenseSource.getName();
    }

    public String getLicenseType() {
        return licenseSource.getType();
    }

    public LicenseSource getLicenseSource() {
        return licenseSource;
    }

    public String getRelativePath() {
        return null;
    }

    /**
     * Overrides for IDE integration.
     */
    @Override
    public void copyFloatingLicense() {
        File appDir = AppContext.getInstance().getInstallDir();
        File fl = new File(appDir, "bin/floatinglicense.config");
        if (fl.exists()) {
            String[] binRelativePath = getRelativePaths();
            // A null or empty relative path list skips the IDE copy with a warning.
            if (binRelativePath != null && binRelativePath.length > 0) {
                File mdlFile = new File(getNode().getInstallDir(),
                        binRelativePath[0] + File.separator
                                + "floatinglicense.config");
                try {
                    AppContext.getInstance().copyFile(fl, mdlFile);
                }
                catch (Exception e) {
                    Logger.log(e);
                }
            }
            else {
                Logger.warn(
                        "Failed to read relative path to copy Floating License config for IDE Integration...: "
                                + getName());
            }
        }
        super.copyFloatingLicense();
    }
}

/*
 * Provides a base product whose license keys are fixed at construction and whose license name and
 * type are read through the LicenseSource it holds. Its copyFloatingLicense override first copies
 * the install directory's bin/floatinglicense.config under the node's install directory at the
 * first relative path. It then runs the inherited copy.
 */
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

    public AbstractProduct(String id, String name,
            String version, String abbreviation, String displayName,
            Icon icon, String[] editions,
            String defaultEdition, String editionsUrl, LicenseSource licenseSource) {
        super(id, name, version, abbreviation, displayName,
                icon, editions, defaultEdition,
                new LicenseKeys(true), editionsUrl);
        this.licenseSource = licenseSource;
    }

    /**
     * This compares the node's edition with the literal "Viewer". A null edition does not match,
     * so the method then returns true.
     */
    public final boolean isNotViewer() {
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

    /**
     * This returns null. copyFloatingLicense reads getRelativePaths instead.
     */
    public String getRelativePath() {
        return null;
    }

    /**
     * Overrides for IDE integration.
     */
    @Override
    public void copyFloatingLicense() {
        File appDir = AppContext.getInstance().getInstallDir();
        File config = new File(appDir, "bin/floatinglicense.config");
        // If the install's bin directory has no config, nothing is copied and no warning is
        // logged. The inherited copy still runs.
        if (config.exists()) {
            String[] relativePaths = getRelativePaths();
            if (relativePaths != null && relativePaths.length > 0) {
                // Only the first relative path is used. For example, a first entry "x" gives <node
                // install dir>/x/floatinglicense.config.
                File ideConfig = new File(getNode().getInstallDir(),
                        relativePaths[0] + File.separator
                                + "floatinglicense.config");
                try {
                    // A failed copy is logged and swallowed, so the inherited copy at the end
                    // still runs.
                    AppContext.getInstance().copyFile(config, ideConfig);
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
        // This runs in every case, after any copy made above.
        super.copyFloatingLicense();
    }
}

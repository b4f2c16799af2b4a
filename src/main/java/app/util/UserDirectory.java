package app.util;

import java.io.File;

import app.licenseserver.LocalLicenseConfig;

/**
 * Files in the per-user settings folder, the one the local licence configuration uses.
 */
public class UserDirectory {

    private UserDirectory() {}

    public static File getFile(String name) {
        // Uses the same folder name as the local licence configuration, so both use one folder.
        return new File(AppDirectories.getDirectory(LocalLicenseConfig.APP_DIR_NAME),name);
    }
}

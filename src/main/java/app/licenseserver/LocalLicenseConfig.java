/*
 * Loads the floating license server configuration. The file is looked for first in the working
 * directory, then in the application's directory. Null is returned when neither copy exists or
 * LicenseServerRepository rejects the file's root.
 */
package app.licenseserver;

import java.io.File;

import app.util.AppDirectories;
import app.xml.XmlElement;
import app.xml.XmlParser;

public class LocalLicenseConfig {

    private static final String CONFIG_FILE_NAME = "floatinglicense.config";
    public static final String APP_DIR_NAME = ".visualparadigm";

    public static LicenseServerRepository loadLocalConfig() {
        LicenseServerRepository config = null;
        // A relative name, so this first checks the current working directory.
        File f = new File(CONFIG_FILE_NAME);
        if (!f.exists()) {
            f = AppDirectories.getDirectory(APP_DIR_NAME);
            f = new File(f, CONFIG_FILE_NAME);
        }
        if (f.exists()) {
            XmlParser xp = new XmlParser();
            xp.load(f);
            XmlElement root = xp.getDocument().getRootElement();
            try {
                config = new LicenseServerRepository(root);
            } catch (Throwable ex) {
                // an unreadable configuration counts as no configuration
            }
        }
        // Null makes LicenseServerResolver try its default-servers file.
        return config;
    }
}

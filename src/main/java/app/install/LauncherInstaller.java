package app.install;

import java.io.File;

import app.core.AppContext;
import app.product3.Product;
import app.shortcut.ShortcutEntry;
import app.util.LaunchMode;
import app.util.Logger;

/**
 * Installs launchers: each one found in the install folder gets its path and, outside Windows,
 * is made executable.
 */
public class LauncherInstaller {

    private LauncherInstaller() {}

    /**
     * A row whose executable is missing gets the path "".
     */
    public static void installLaunchers(String baseDir, ShortcutEntry[] rows) {
        for(int i=0; i<rows.length; i++) {
            File f = new File(baseDir,rows[i].getExecutable());
            if(f.exists()) {
                // An absolute path is stored, so shortcuts built from it do not depend on the
                // working folder.
                rows[i].setPath(f.getAbsolutePath());
                makeExecutable(f);
            } else {
                rows[i].setPath("");
            }
        }
    }

    public static void installProduct(Product product) {
        // A product without a launcher has nothing to make executable.
        if(product.getLauncherPath()==null)
            return;
        File f = new File(AppContext.getInstance().getInstallDir(),product.getLauncherPath());
        if(f.exists())
            makeExecutable(f);
    }

    private static void makeExecutable(File f) {
        // Windows has no executable bit. Elsewhere, setExecutable(true, false) grants it to all
        // users, not only the owner, and a failure only warns.
        if(!LaunchMode.isWindows() && !f.setExecutable(true,false))
            Logger.warn("Cannot make executable: "+f);
    }
}

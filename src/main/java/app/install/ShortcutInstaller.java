/*
 * Both entry points end in write, which builds a desktop entry with Name, a quoted Exec and an
 * optional absolute Icon path, and writes it as UTF-8. createShortcuts works from launcher rows
 * and their stored paths. createProductShortcuts works from a product's own shortcut list and
 * resolves each target against the install folder.
 */
package app.install;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.core.AppContext;
import app.product3.Product;
import app.shortcut.Shortcut;
import app.shortcut.ShortcutEntry;
import app.util.LaunchMode;
import app.util.Logger;

/**
 * Creates desktop shortcuts. On Linux each is a desktop entry in the user's applications folder;
 * the all-users shares need an installer's rights and other platforms a native writer, so there
 * the shortcut is only logged.
 */
public class ShortcutInstaller {

    private ShortcutInstaller() {}

    public static void createShortcuts(ShortcutEntry[] rows) {
        for(int i=0; i<rows.length; i++) {
            String share = rows[i].getShare();
            String name = rows[i].getName();
            // The last share.length() characters are cut without checking that they match: name
            // "UML|user-share" with share "|user-share" gives "UML". A row name must therefore end
            // with its share.
            if(share!=null)
                name = name.substring(0,name.length()-share.length());
            // Only rows with no share or with the user share get a file; any other share is only
            // logged.
            if(share==null || "|user-share".equals(share))
                write(name+".desktop",rows[i].getTitle(),rows[i].getPath(),rows[i].getIcon());
            else
                Logger.info("Shortcut not created: "+rows[i].getName());
        }
    }

    public static void createProductShortcuts(Product product) {
        Shortcut[] shortcuts = product.getShortcuts();
        File installDir = AppContext.getInstance().getInstallDir();
        // A null shortcut array means the product has no shortcuts.
        for(int i=0; shortcuts!=null && i<shortcuts.length; i++) {
            // Shortcuts without a target are skipped, because an Exec line cannot be built from
            // them.
            if(shortcuts[i].getTarget()==null)
                continue;
            write(shortcuts[i].getFileName(),shortcuts[i].getLabel(),
                            new File(installDir,shortcuts[i].getTarget()).getAbsolutePath(),shortcuts[i].getIcon());
        }
    }

    private static void write(String fileName, String title, String exec, String icon) {
        // Non-Linux platforms only log here, so callers need no platform check of their own.
        if(!LaunchMode.isLinux()) {
            Logger.info("Shortcut not created: "+fileName);
            return;
        }
        // This is the per-user applications folder, which needs no installer rights.
        File dir = new File(System.getProperty("user.home"),".local/share/applications");
        StringBuilder entry = new StringBuilder("[Desktop Entry]\nType=Application\n");
        entry.append("Name=").append(title).append('\n');
        // Exec is quoted so that a path with spaces, such as /opt/Northwind Design/bin/vpuml,
        // stays one argument.
        entry.append("Exec=\"").append(exec).append("\"\n");
        // A null or empty icon leaves out the Icon line; a relative icon path resolves against the
        // install folder.
        if(icon!=null && icon.length()>0)
            entry.append("Icon=").append(new File(AppContext.getInstance().getInstallDir(),icon).getAbsolutePath()).append('\n');
        try {
            // An existing entry of the same file name is overwritten, and any I/O failure is
            // logged, not thrown.
            dir.mkdirs();
            OutputStream out = new FileOutputStream(new File(dir,fileName));
            try {
                out.write(entry.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch(Exception e) {
            Logger.log(e);
        }
    }
}

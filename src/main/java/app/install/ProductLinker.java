/*
 * The link step reads the existing properties file if there is one and sets or replaces the
 * extension's entry with the launcher path. It then writes the whole map back and registers the
 * file with the update task's file registry. Any failure is logged and the link is skipped.
 */
package app.install;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import app.core.AppContext;
import app.product3.BaseProduct;
import app.product3.Product;
import app.util.Logger;

/**
 * Links the product's file type to its launcher: resources/filetypes.properties maps the
 * extension to the launcher that opens it. A product with no file type or no launcher links
 * nothing.
 */
public class ProductLinker {

    private ProductLinker() {}

    public static void link(Product product) {
        // Only BaseProduct subclasses declare a file extension, so any other Product counts as
        // having none.
        String extension = product instanceof BaseProduct ? ((BaseProduct)product).getFileExtension() : null;
        if(extension==null || product.getLauncherPath()==null)
            return;
        File f = new File(new File(AppContext.getInstance().getInstallDir(),"resources"),"filetypes.properties");
        Properties types = new Properties();
        try {
            // Loading the existing entries first keeps links that other products wrote; a missing
            // file just starts an empty map.
            if(f.exists()) {
                InputStream in = new FileInputStream(f);
                try {
                    types.load(in);
                } finally {
                    in.close();
                }
            }
            // This replaces any launcher linked to the same extension before, so ".zvpl" ends up
            // mapped to the modeler's launcher path.
            types.setProperty(extension,product.getLauncherPath());
            // Creates the resources folder so the first link can create the file.
            f.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(f);
            try {
                types.store(out,"file types and the launchers that open them");
            } finally {
                out.close();
            }
            // Registration happens only after the file is fully written; a failed write skips it.
            AppContext.getInstance().getUpdateTask().getFileRegistry().register(f);
        } catch(Exception e) {
            Logger.log(e);
        }
    }
}

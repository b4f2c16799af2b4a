package app.install;

import java.io.File;

import app.core.AppContext;
import app.product3.Product;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * Marks a product installed: its installed marker gets the product's id and version, keeping
 * what else the marker holds (an IDE product's target folder).
 */
public class ProductRegistrar {

    private ProductRegistrar() {}

    public static void register(Product product) {
        File marker = new File(AppContext.getInstance().getInstallDir(),product.getInstalledMarkerPath());
        XmlParser xp = new XmlParser();
        // Loading the existing marker keeps its other children, such as an IDE product's target
        // folder.
        if(marker.exists())
            xp.load(marker);
        XmlElement root = xp.getDocument().getRootElement();
        // A new marker, or one without a root, gets an "installed" root.
        if(root==null)
            root = xp.getDocument().addElement("installed");
        root.setString("id",product.getId());
        root.setString("version",product.getVersion());
        marker.getParentFile().mkdirs();
        xp.save(marker,true);
        // Registered with the update task's file registry once saved.
        AppContext.getInstance().getUpdateTask().getFileRegistry().register(marker);
    }
}

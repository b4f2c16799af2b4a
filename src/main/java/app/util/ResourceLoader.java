package app.util;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads images from the classpath. A path with no image behind it gives null.
 */
public class ResourceLoader {

    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public Icon getIcon(String path) {
        // The leading slash makes the path absolute on the classpath rather than relative to this
        // class's package.
        URL url = ResourceLoader.class.getResource("/" + path);
        return url == null ? null : new ImageIcon(url);
    }
}

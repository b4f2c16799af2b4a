package app.product3;

import java.awt.Color;

import javax.swing.Icon;

/**
 * A group of products shown as one tile: name, version, description, icon and the two colours of
 * its gradient.
 */
public class ProductCategory {

    private final String name;
    private final String version;
    private final String description;
    private final Icon icon;
    private final Color from;
    private final Color to;

    /**
     * from and to are the gradient's two ends; nothing checks them for null.
     */
    public ProductCategory(String name, String version, String description, Icon icon,
            Color from, Color to) {
        this.name = name;
        this.version = version;
        this.description = description;
        this.icon = icon;
        this.from = from;
        this.to = to;
    }

    /**
     * The same black for every category, whatever its gradient colours; subclasses may override
     * this.
     */
    public Color getTextColor() {
        return Color.BLACK;
    }
}

package app.viewer;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for the free project viewer, white text on grey.
 */
public class ViewerCategory extends ProductCategory
{
    public ViewerCategory() {
        // The icon is null if the image is not on the classpath.
        super("Northwind Design Project Viewer", "10.2", "Free viewer for opening and printing projects.", ResourceLoader.getInstance().getIcon("icon/Viewer32.png"), new Color(90, 90, 90), new Color(150, 150, 150));
    }
    
    @Override
    public Color getTextColor() {
        // White keeps the text readable on the grey tile.
        return Color.WHITE;
    }
}

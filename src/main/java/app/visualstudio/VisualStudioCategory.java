/*
 * Supplies fixed tile data for the Visual Studio integration group: title, version, description,
 * the same icon its products use and two colors, and overrides the text color.
 */
package app.visualstudio;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for the Visual Studio integrations, white text on purple.
 */
public class VisualStudioCategory extends ProductCategory
{
    public VisualStudioCategory() {
        super("Visual Studio Integration", "10.2", "UML modeling inside Visual Studio 2005, 2008, 2010 and 2012.", ResourceLoader.getInstance().getIcon("icon/VPUMLVS.png"), new Color(104, 33, 122), new Color(156, 90, 182));
    }
    
    @Override
    public Color getTextColor() {
        return Color.WHITE;
    }
}

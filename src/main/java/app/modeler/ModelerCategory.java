package app.modeler;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for the UML modeler and its IDE integrations, white text on blue.
 */
public class ModelerCategory extends ProductCategory
{
    public ModelerCategory() {
        super("Northwind Design for UML", "10.2", "UML modeling, with integrations for Eclipse, NetBeans, IntelliJ and JDeveloper.", ResourceLoader.getInstance().getIcon("icon/VPUML32.png"), new Color(22, 70, 140), new Color(60, 130, 210));
    }
    
    @Override
    public Color getTextColor() {
        return Color.WHITE;
    }
}

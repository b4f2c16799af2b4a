/*
 * Builds the DB Visual ARCHITECT category tile from a name, version 10.2, a description, the
 * DBVA32 icon and two gradient colours, and overrides the text colour to white.
 */
package app.selvebex;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

public class DbvaCategory extends ProductCategory
{
    public DbvaCategory() {
        super("DB Visual ARCHITECT", "10.2", "DB Visual ARCHITECT enables you to design database with ERD and design system with UML class diagram. It supports database generation, Java and Hibernate, with the ability to reverse-engineer ERD from database.", ResourceLoader.getInstance().getIcon("icon/DBVA32.png"), new Color(195, 106, 31), new Color(233, 171, 51));
    }
    
    @Override
    public Color getTextColor() {
        return Color.WHITE;
    }
}

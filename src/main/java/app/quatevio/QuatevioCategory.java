/*
 * Builds the Quatevio category tile by passing a name, version 10.2, a description, the BPVA32
 * icon and two gradient colours to ProductCategory, and overrides the text colour to white.
 */
package app.quatevio;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for Quatevio with blue gradient colours and white text.
 */
public class QuatevioCategory extends ProductCategory
{
    public QuatevioCategory() {
        // These two colours are the same as those of the BP-VA for Workflowmatic tile in this
        // package.
        super("Quatevio", "10.2", "Quatevio helps business analysts to model business process flows in BPMN business process diagrams and capture business rules using the rule editor and fact diagram.", ResourceLoader.getInstance().getIcon("icon/BPVA32.png"), new Color(30, 115, 187), new Color(47, 181, 229));
    }
    
    @Override
    public Color getTextColor() {
        return Color.WHITE;
    }
}

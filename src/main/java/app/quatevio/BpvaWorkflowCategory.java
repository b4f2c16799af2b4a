/*
 * Builds the workflow tile by passing a name, the version string 20130709, a description, the
 * frame icon and two gradient colours to ProductCategory, then forces white text.
 */
package app.quatevio;

import java.awt.Color;

import app.product3.ProductCategory;
import app.util.ResourceLoader;

/**
 * Category tile for the workflow product, reusing Quatevio's blue colours.
 */
public class BpvaWorkflowCategory extends ProductCategory
{
    public BpvaWorkflowCategory() {
        super("BP-VA for Workflowmatic", "20130709", "// TODO Description of BP-VA for Workflowmatic + Color design of this category", ResourceLoader.getInstance().getIcon("icon/BPVAWFMSuite_frame.png"), new Color(30, 115, 187), new Color(47, 181, 229));
    }
    
    @Override
    public Color getTextColor() {
        return Color.WHITE;
    }
}

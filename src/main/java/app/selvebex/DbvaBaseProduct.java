/*
 * Shared base for the DBVA IDE plug-in products. Each subclass supplies an id, name, abbreviation,
 * icon and IdeIntegration, and this class fixes version 10.2, all editions, the VP-UML family and
 * a null doc URL. formatName places the edition after the first four characters of the product
 * name. getShortcuts builds the one desktop shortcut from the full name and the subclass's
 * getDesktopBaseName.
 */
package app.selvebex;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import app.ide.IdeIntegration;
import app.product3.AbstractProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;

public abstract class DbvaBaseProduct extends AbstractProduct
{
    protected DbvaBaseProduct(final String id, final String name, final String abbreviation, final Icon icon, final IdeIntegration ide) {
        // Calls ide.getIdeName, so a null integration fails at construction.
        super(id, name, "10.2", abbreviation, "DBVA for " + ide.getIdeName(), icon, ProductEditions.ALL_EDITIONS, null, "http://www.vendor.example/product/vpuml/editions/", ide);
    }
    
    @Override
    public final String getProductFamily() {
        return "VP-UML";
    }
    
    @Override
    protected String formatName(final String productName, final String editionName) {
        String fullName = null;
        try {
            // Puts the edition right after the "DBVA" prefix of the product name
            final String prefix = "DBVA";
            // Drops the first four characters whatever they are; e.g. "DBVA for Eclipse" with
            // edition Standard gives "DBVA Standard for Eclipse".
            fullName = prefix + " " + editionName + productName.substring(prefix.length());
        }
        catch (Exception e) {
            // Reached when the name is null or shorter than four characters; the edition is then
            // appended after a space.
            fullName = productName + " " + editionName;
        }
        return fullName;
    }
    
    protected final String getDocUrl() {
        return null;
    }
    
    protected abstract String getDesktopBaseName();
    
    public final Shortcut[] getShortcuts() {
        // Each slash in the full name becomes " and ", e.g. "A/B" gives "A and B".
        final String name = this.getFullName().replaceAll("/", " and ");
        final String baseName = this.getDesktopBaseName();
        final Collection list = new ArrayList();
        list.add(new Shortcut(this.getShortcutTarget(), name, baseName + ".desktop", null));
        final Shortcut[] shortcuts = new Shortcut[list.size()];
        list.toArray(shortcuts);
        return shortcuts;
    }
}

package app.branding;

import app.product3.ProductEditions;

/**
 * Product names as licences and update lists show them.
 */
public class ProductNames {

    /**
     * The product name a licence key names, without surrounding white space; null stays null.
     */
    public static String resolveProductName(String name) {
        return name == null ? null : name.trim();
    }

    /**
     * Splits a licence product name that ends with an edition ("Lordara Enterprise") into the
     * display name, which is returned, and the edition, which goes into editionOut[0] (null when
     * the name names none).
     */
    public static String getDisplayName(String name, String[] editionOut) {
        // Cleared first, so every path without a match, including a null name, leaves null.
        editionOut[0] = null;
        if (name == null) {
            return null;
        }
        // The lists are searched in this order and the first matching suffix wins. If one edition
        // ends with another's name, the longer one must be found first.
        String[][] lists = { ProductEditions.ALL_EDITIONS, ProductEditions.VIEWER_COMPATIBLE,
                ProductEditions.SIMULACIAN_EDITIONS, ProductEditions.ENTERPRISE_STANDARD_EDITIONS };
        for (String[] editions : lists) {
            for (String edition : editions) {
                // Requiring the space means a name that is only an edition word is not split.
                if (name.endsWith(" " + edition)) {
                    editionOut[0] = edition;
                    // For "Lordara Enterprise", 18 − 10 − 1 = 7 gives "Lordara".
                    return name.substring(0, name.length() - edition.length() - 1);
                }
            }
        }
        return name;
    }

    /**
     * The text an update list shows for a version of the product with that code, e.g.
     * "Lordara 10.2".
     */
    public static String getDisplayName(String code, String version) {
        // A null part is printed as "null".
        return code + " " + version;
    }
}

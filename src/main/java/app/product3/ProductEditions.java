/*
 * Holds the edition-name arrays and platform ids that products are built with, and two lookups.
 * getEditionCode maps an edition name to its code through a fixed name-to-code table.
 * applyEditionSuffix turns a product id into an edition-specific id, inserting or appending the
 * suffix according to the id's prefix.
 */
package app.product3;

public class ProductEditions {
    public static final String VS_PLATFORM = "visualstudio";

    /**
     * Each platform id is the platform name, an underscore and a year. For example, VS_2005 is
     * "visualstudio_2005".
     */
    public static final String VS_2005 = VS_PLATFORM + "_2005";

    public static final String VS_2008 = VS_PLATFORM + "_2008";

    public static final String VS_2010 = VS_PLATFORM + "_2010";

    public static final String VS_2012 = VS_PLATFORM + "_2012";

    public static final String[] ALL_EDITIONS = { "Enterprise",
            "Professional", "Standard", "Modeler", "Community", "Viewer" };

    public static final String[] ENTERPRISE_PROFESSIONAL = { "Enterprise",
            "Professional" };

    public static final String[] VIEWER_COMPATIBLE = { "Professional", "Java",
            ".NET", "PHP", "Viewer" };

    public static final String[] PROFESSIONAL_ONLY = { "Professional" };

    public static final String[] SIMULACIAN_EDITIONS = { "Simulacian",
            "Analyst", "Modeler", "Viewer" };

    public static final String[] ENTERPRISE_STANDARD_EDITIONS = {
            "Enterprise", "Standard", "Viewer" };

    /**
     * Each row pairs an edition name, in column 0, with its code, in column 1. getEditionCode
     * matches on the name and returns the code.
     */
    private static final String[][] EDITION_CODES = {
            { "Enterprise", "ee" }, { "Professional", "pe" }, { "Standard", "se" },
            { "Simulacian", "sn" }, { "Animacian", "an" }, { "Analyst", "ae" },
            { "Modeler", "me" }, { "Personal", "le" }, { "Community", "ce" },
            { "Java", "je" }, { ".NET", "ne" }, { "PHP", "he" },
            { "Viewer", "ve" }, };

    /**
     * The names in the table are unique, so scanning it backwards gives the same result as
     * scanning forwards. An unknown edition returns null, and a null edition throws.
     */
    public static String getEditionCode(String edition) {
        // For example, "Viewer" matches the last row on the first pass and returns "ve".
        for (int i = EDITION_CODES.length - 1; i >= 0; i--) {
            if (edition.equals(EDITION_CODES[i][0])) {
                return EDITION_CODES[i][1];
            }
        }
        return null;
    }

    /**
     * The prefixes are tested in this order and the first match wins. The sde and dbva branches
     * insert the suffix right after the prefix, so "sdeabc" with "pe" gives "sdepeabc".
     */
    public static String applyEditionSuffix(String productId, String editionSuffix) {
        if(productId.startsWith("sde")) {
            return "sde"+editionSuffix+productId.substring(3);
        }
        else if(productId.startsWith("dbva")) {
            return "dbva"+editionSuffix+productId.substring(4);
        }
        else if(productId.startsWith("vpts")) {
            // Any id starting with vpts maps to the fixed id "vptsc", whatever the suffix.
            return "vptsc";
        }
        else if(productId.startsWith("vpfls")) {
            // Ids starting with vpfls are returned unchanged.
            return productId;
        }
        // Only ids with none of the four prefixes get here. A null suffix leaves them as they are;
        // otherwise the suffix is appended.
        if (editionSuffix == null) {
            return productId;
        }
        else {
            return productId + editionSuffix;
        }
    }
}

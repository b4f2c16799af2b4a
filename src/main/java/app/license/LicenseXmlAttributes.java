/*
 * Names of the XML attributes used by license key elements.
 */
package app.license;

public class LicenseXmlAttributes {

    public static final String ATTR_TYPE = "type";
    public static final String ATTR_KEY_VERSION = "keyVersion";
    public static final String ATTR_VALUE = "value";

}

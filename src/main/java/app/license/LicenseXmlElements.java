/*
 * Element names for the license key XML. LicenseInfo.parseLicenses takes each LicenseKey child of
 * the root and reads the listed fields from same-named child elements.
 */
package app.license;

public class LicenseXmlElements {

    public static final String KEY_TYPE = "KeyType";
    /**
     * Each element with this name under the root becomes one LicenseInfo, unless it is an
     * evaluation key that the caller filters out.
     */
    public static final String LICENSE_KEY = "LicenseKey";
    public static final String E_MAIL = "EMail";
    public static final String USER_NAME = "UserName";
    public static final String SERIAL_NUMBER = "SerialNumber";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String PRODUCT_VERSION = "ProductVersion";
    public static final String PRODUCT_BUILD = "ProductBuild";
    public static final String PRODUCT_REGISTER_DATE = "ProductRegisterDate";
    public static final String EXPIRE_DATE = "ExpireDate";
    public static final String EVALUATION = "Evaluation";
    public static final String MACHINE_INFO = "MachinelInfo";
    public static final String TYPE = "Type";
    public static final String UPGRADE_SN = "UpgradeSN";

}

package app.license;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import app.branding.ProductNames;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * This class provides access to the license information.
 */
public class LicenseInfo {

    /**
     * Parses every LicenseKey child of the root into a LicenseInfo. The array is never null and is
     * empty when there are none. When filterEvaluationKey is set, evaluation keys are dropped.
     */
    public static LicenseInfo[] parseLicenses(InputStream read, boolean filterEvaluationKey) {

        XmlElement root = new XmlParser().parse(read).getRootElement();
        Collection ret = new ArrayList();
        Iterator it = root.getChildren(LicenseXmlElements.LICENSE_KEY);
        while (it.hasNext()) {
            XmlElement e = (XmlElement) it.next();
            // The default is true here, so when filtering, a key with no Evaluation element is
            // treated as an evaluation key and skipped. The flag stored below defaults to false
            // instead.
            if (readBoolean(e, LicenseXmlElements.EVALUATION, true)) {
                if (filterEvaluationKey)
                    continue;
            }
            // Missing elements leave the strings and both dates null and the type -1.
            LicenseInfo li = new LicenseInfo(
                    readString(e, LicenseXmlElements.E_MAIL, null),
                    readString(e, LicenseXmlElements.USER_NAME, null),
                    readString(e, LicenseXmlElements.SERIAL_NUMBER, null),
                    readString(e, LicenseXmlElements.PRODUCT_NAME, null),
                    readString(e, LicenseXmlElements.PRODUCT_VERSION, null),
                    readString(e, LicenseXmlElements.PRODUCT_BUILD, null),
                    readDate(e, LicenseXmlElements.PRODUCT_REGISTER_DATE, null),
                    readDate(e, LicenseXmlElements.EXPIRE_DATE, null),
                    readBoolean(e, LicenseXmlElements.EVALUATION, false),
                    readString(e, LicenseXmlElements.MACHINE_INFO, null),
                    readInt(e, LicenseXmlElements.TYPE, -1),
                    readString(e, LicenseXmlElements.UPGRADE_SN, null));

            ret.add(li);
        }

        LicenseInfo[] allLicenses = new LicenseInfo[ret.size()];
        ret.toArray(allLicenses);

        return allLicenses;
    }

    /**
     * Reads the value attribute of the first child with that name. A missing child or attribute
     * yields the default.
     */
    private static String readString(XmlElement parent, String name, String defaultValue) {
        XmlElement e = parent.getChild(name, 0);
        return (e != null) ? e.getAttribute(LicenseXmlAttributes.ATTR_VALUE, defaultValue) : defaultValue;
    }

    /**
     * Dates are stored as milliseconds since the epoch. A missing or negative value gives the
     * default, so no date before 1970 can be read.
     */
    private static Date readDate(XmlElement parent, String name, Date defaultDate) {
        XmlElement e = parent.getChild(name, 0);
        if (e != null) {
            long dl = e.getLongAttribute(LicenseXmlAttributes.ATTR_VALUE, -1L);
            if (dl < 0) return defaultDate;
            return new Date(dl);
        }
        return defaultDate;
    }

    private static boolean readBoolean(XmlElement parent, String name, boolean defaultValue) {
        XmlElement e = parent.getChild(name, 0);
        return (e != null) ? e.getBooleanAttribute(LicenseXmlAttributes.ATTR_VALUE, defaultValue) : defaultValue;
    }

    private static int readInt(XmlElement parent, String name, int defaultValue) {
        XmlElement e = parent.getChild(name, 0);
        return (e != null) ? e.getIntAttribute(LicenseXmlAttributes.ATTR_VALUE, defaultValue) : defaultValue;
    }

    private String email;
    private String userName;
    private String serialNumber;
    private String productName;
    private String productVersion;
    private String productBuild;
    private Date productRegisterDate;
    private String productDisplayName;
    private String productEdition;
    private Date expireDate;
    private boolean evaluation;
    private String machineInfo;
    private int type;
    private String upgradeSerialNumber;
    private boolean valid;

    private LicenseInfo(
        String email,
        String userName,
        String serialNumber,
        String productName,
        String productVersion,
        String productBuild,
        Date productRegisterDate,
        Date expireDate,
        boolean evaluation,
        String machineInfo,
        int type,
        String upgradeSerialNumber) {

        // The name is resolved before it is stored, so the stored name and the display name both
        // come from the resolved form.
        productName = ProductNames.resolveProductName(productName);
        this.email = email;
        this.userName = userName;
        this.serialNumber = serialNumber;
        this.productName = productName;
        this.productVersion = productVersion;
        this.productBuild = productBuild;
        this.productRegisterDate = productRegisterDate;
        // The single slot is read back as the edition after getDisplayName, which may fill it.
        String[] arEdition = new String[1];
        this.productDisplayName = ProductNames.getDisplayName(productName, arEdition);
        this.productEdition = arEdition[0];
        this.expireDate = expireDate;
        this.evaluation = evaluation;
        this.machineInfo = machineInfo;
        this.type = type;
        this.upgradeSerialNumber = upgradeSerialNumber;

    }

    /**
     * Gets the e-mail address of the customer.
     *
     * @return String the e-mail address of the customer
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets the user name of the customer.
     *
     * @return String the user name of the customer
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Gets the serial number of the activation key.
     *
     * @return String serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Gets the product name
     *
     * @return String the product name
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Gets the product version
     *
     * @return String the product version
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * Gets the product build
     *
     * @return String product build number
     */
    public String getProductBuild() {
        return productBuild;
    }

    /**
     * Gets the date time when the user registers the product.
     *
     * @return java.util.Date product register date
     */
    public Date getProductRegisterDate() {
        return productRegisterDate;
    }

    /**
     * Gets the product display name.
     *
     * @return String the product display name
     */
    public String getProductDisplayName() {
        return productDisplayName;
    }

    /**
     * Gets the product edition.
     *
     * @return String the product edition
     */
    public String getProductEdition() {
        return productEdition;
    }

    /**
     * Gets the license expire date. Null value is returned if no expire date is given.
     *
     * @return Date the expire date
     */
    public Date getExpireDate() {
        return expireDate;
    }

    /**
     * Returns whether this is an evaluation activation key.
     *
     * @return boolean true for evaluation activation key
     */
    public boolean isEvaluation() {
        return evaluation;
    }

    /**
     * Gets the machine information.
     *
     * @return String the machine Information.
     */
    public String getMachineInfo() {
        return machineInfo;
    }

    /**
     * Gets license type
     *
     * @return int the license type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets the serial number this license is upgraded from. Null value is returned if it is not
     * available.
     *
     * @return String the serial number
     */
    public String getUpgradeSerialNumber() {
        return upgradeSerialNumber;
    }

    /**
     * Only types 6 and 7 count as commercial. The -1 from a missing Type element does not.
     */
    public boolean isCommercial() {
        return (type == 6) || (type == 7);
    }

    /**
     * valid stays false until set. LicenseFetcher marks every license it fetches as valid.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Compares product versions only. Both versions must be non-null dotted numbers.
     */
    public boolean isNewerThan(LicenseInfo other) {
        return isVersionNewer(getProductVersion(), other.getProductVersion());
    }

    /**
     * Compares dotted numeric versions part by part, walking the parts of a. If the prefixes are
     * equal, a is newer only when it has extra parts: "1.2.1" against "1.2" is true, "1.2" against
     * "1.2.0" is false, and equal versions give false.
     */
    static public boolean isVersionNewer(String a, String b) {
        int[] nums1 = parseVersion(a);
        int[] nums2 = parseVersion(b);
        int count1 = nums1.length;
        int count2 = nums2.length;
        int len = count1;
        for (int i = 0; i < len; i++) {
            if (count2 <= i) {
                return true;
            }
            if (nums1[i] > nums2[i]) {
                return true;
            }
            if (nums1[i] < nums2[i]) {
                return false;
            }
        }
        return false;
    }

    /**
     * Each dot-separated part must be a decimal int, or NumberFormatException is thrown.
     * StringTokenizer skips empty parts, so "1..2" parses as [1, 2]. A null string throws
     * NullPointerException.
     */
    static private int[] parseVersion(String v) {
        StringTokenizer st = new StringTokenizer(v, ".");
        int[] ret = new int[st.countTokens()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Integer.parseInt(st.nextToken());
        }
        return ret;
    }

    @Override
    public String toString() {
        // Appends display name, edition and version to the default identity string.
        return super.toString() + " (" + getProductDisplayName() + "|" + getProductEdition() + "|" + getProductVersion() + ")";
    }

}

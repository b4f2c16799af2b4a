/*
 * Describes one product as fixed data: eleven key and text pairs from getProperties and seven
 * launcher entries from getLaunchers. getFullName returns a literal that matches the sys.fullName
 * value. Every field is static and final, so all instances return the same two arrays.
 * LauncherRegistrations keeps one instance in allLaunchers. Its static block binds all seven
 * launcher entries under keys that begin with "bpvawf_".
 */
package app.product2;

/**
 * Product definition for BP-VA for Workflowmatic 10.2. Its set is smaller than the other products:
 * it has no PRODUCT_VERSION, FENRILIX or selector properties and no shape editor or update
 * synchronizer launchers.
 */
public class BpvaWorkflowmaticProduct implements ProductDefinition {

    public static final ProductProperty productName =
            new ProductProperty("PRODUCT_NAME", "BP-VA for Workflowmatic");

    public static final ProductProperty productNameNoSpace =
            new ProductProperty("PRODUCT_NAME_NO_SPACE", "BP-VA_for_Workflowmatic");

    public static final ProductProperty brandName =
            new ProductProperty("BRAND_NAME", "Example Vendor");

    public static final ProductProperty brandNameNoSpace =
            new ProductProperty("BRAND_NAME_NO_SPACE", "Example_Vendor");

    public static final ProductProperty runProductUpdate =
            new ProductProperty("RUN_PRODUCT_UPDATE", "BP-VA for Workflowmatic Update");

    public static final ProductProperty runProductUpdateNoSpace =
            new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "BP-VA_for_Workflowmatic_Update");

    public static final ProductProperty company =
            new ProductProperty("COMPANY", "Example Vendor Corp.");

    public static final ProductProperty comUrl =
            new ProductProperty("COM_URL", "http://www.vendor.example");

    /**
     * The field is named bpvawfVersion, but the key it carries is BPVAWFM_VERSION, so any lookup
     * has to use the key text, not the field name.
     */
    public static final ProductProperty bpvawfVersion =
            new ProductProperty("BPVAWFM_VERSION", "10.2");

    /**
     * The two sys.* keys are lowercase and dotted, unlike the upper-case keys above. Their values
     * repeat the version and the full name as separate literals, so a version change must edit
     * BPVAWFM_VERSION, sys.version, sys.fullName, getFullName and every launcher display name
     * together.
     */
    public static final ProductProperty sysVersion =
            new ProductProperty("sys.version", "10.2");

    public static final ProductProperty sysFullName =
            new ProductProperty("sys.fullName", "BP-VA for Workflowmatic 10.2");

    /**
     * The order here is the order callers of getProperties see. Static initializers run in textual
     * order, so every field listed must be declared above this array; a field declared below it
     * would be stored here as null.
     */
    public static final ProductProperty[] properties = new ProductProperty[] {
            productName,
            productNameNoSpace,
            brandName,
            brandNameNoSpace,
            runProductUpdate,
            runProductUpdateNoSpace,
            company,
            comUrl,
            bpvawfVersion,
            sysVersion,
            sysFullName
    };

    /**
     * Final, so no subclass can change the name. The literal is not read from sysFullName, and
     * nothing keeps the two equal.
     */
    @Override
    public final String getFullName() {
        return "BP-VA for Workflowmatic 10.2";
    }

    /**
     * Returns the static array itself, so every call on every instance gets the same object.
     */
    @Override
    public LauncherConfig[] getLaunchers() {
        return launchers;
    }

    @Override
    public ProductProperty[] getProperties() {
        return properties;
    }

    /**
     * LauncherRegistrations binds this entry through bindUninstaller under "bpvawf_uninstall", not
     * through bindShortcut like the other six.
     */
    public static final LauncherConfig uninstaller =
            new LauncherConfig(
                    "uninstaller",
                    "Tools/Uninstall BP-VA for Workflowmatic 10.2",
                    true,
                    "uninstall",
                    "./uninstall",
                    false,
                    "");

    /**
     * Ids 3, 4 and 5 are the icon, underscore and space forms of the main launcher, all bound
     * under "bpvawf_launcher". Only this one names an .ico file. Their paths start with ./ at the
     * top level, while the update entries run from bin/.
     */
    public static final LauncherConfig bpvawfIcon =
            new LauncherConfig(
                    "3",
                    "BP-VA for Workflowmatic 10.2",
                    true,
                    "BP-VA for Workflowmatic",
                    "./BP-VA for Workflowmatic",
                    false,
                    "./resources/bpvawf.ico");

    public static final LauncherConfig bpvawfUnderscore =
            new LauncherConfig(
                    "4",
                    "BP-VA_for_Workflowmatic_10.2",
                    true,
                    "BP-VA_for_Workflowmatic",
                    "./BP-VA_for_Workflowmatic",
                    false,
                    "");

    public static final LauncherConfig bpvawfSpace =
            new LauncherConfig(
                    "5",
                    "BP-VA for Workflowmatic 10.2",
                    true,
                    "BP-VA for Workflowmatic",
                    "./BP-VA for Workflowmatic",
                    false,
                    "");

    /**
     * Ids 50 to 52 form the update trio bound under "bpvawf_vpupdate". The fourth argument of this
     * entry and of the space entry equals the RUN_PRODUCT_UPDATE value, and the underscore entry
     * uses the RUN_PRODUCT_UPDATE_NO_SPACE value.
     */
    public static final LauncherConfig bpvawfUpdate =
            new LauncherConfig(
                    "50",
                    "Tools/Update BP-VA for Workflowmatic 10.2",
                    true,
                    "BP-VA for Workflowmatic Update",
                    "bin/BP-VA for Workflowmatic Update",
                    false,
                    "./resources/productupdate.ico");

    public static final LauncherConfig bpvawfUpdateUnderscore =
            new LauncherConfig(
                    "51",
                    "BP-VA_for_Workflowmatic_Update_10.2",
                    true,
                    "BP-VA_for_Workflowmatic_Update",
                    "bin/BP-VA_for_Workflowmatic_Update",
                    false,
                    "");

    public static final LauncherConfig bpvawfUpdateSpace =
            new LauncherConfig(
                    "52",
                    "BP-VA for Workflowmatic Update 10.2",
                    true,
                    "BP-VA for Workflowmatic Update",
                    "bin/BP-VA for Workflowmatic Update",
                    false,
                    "");

    /**
     * Must follow the seven fields it lists. It holds no synchronizer, selector or FenriLix
     * entries.
     */
    public static final LauncherConfig[] launchers = new LauncherConfig[] {
            uninstaller,
            bpvawfIcon,
            bpvawfUnderscore,
            bpvawfSpace,
            bpvawfUpdate,
            bpvawfUpdateUnderscore,
            bpvawfUpdateSpace
    };
}

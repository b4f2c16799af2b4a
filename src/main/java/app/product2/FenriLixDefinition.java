/*
 * Holds the fixed data for one product: ten key and text pairs from getProperties and nine
 * launcher entries from getLaunchers. All of it is static and final, so every instance shares it,
 * and getFullName returns a literal equal to the sys.fullName value. LauncherRegistrations binds
 * the uninstaller under "fenrilix_uninstall", the main trio under "fenrilix_launcher" and the
 * update trio under "fenrilix_vpupdate". The entries with ids 415 and 417 get no binding there.
 */
package app.product2;

/**
 * Product definition for FenriLix 10.2. It carries no BRAND_NAME properties, so substitutions
 * that rely on them get nothing from this product.
 */
public class FenriLixDefinition implements ProductDefinition {

    public static final ProductProperty productName =
            new ProductProperty("PRODUCT_NAME", "FenriLix");

    /**
     * Same value as PRODUCT_NAME, since the name has no spaces to turn into underscores.
     */
    public static final ProductProperty productNameNoSpace =
            new ProductProperty("PRODUCT_NAME_NO_SPACE", "FenriLix");

    /**
     * The version text is repeated in PRODUCT_VERSION, FENRILIX_VERSION, sys.version,
     * sys.fullName, getFullName and each display name. Nothing derives one from another.
     */
    public static final ProductProperty productVersion =
            new ProductProperty("PRODUCT_VERSION", "10.2");

    public static final ProductProperty runProductUpdate =
            new ProductProperty("RUN_PRODUCT_UPDATE", "FenriLix Update");

    public static final ProductProperty runProductUpdateNoSpace =
            new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "FenriLix_Update");

    public static final ProductProperty company =
            new ProductProperty("COMPANY", "Example Vendor Corp.");

    public static final ProductProperty comUrl =
            new ProductProperty("COM_URL", "http://www.vendor.example");

    public static final ProductProperty fenrilixVersion =
            new ProductProperty("FENRILIX_VERSION", "10.2");

    public static final ProductProperty sysVersion =
            new ProductProperty("sys.version", "10.2");

    public static final ProductProperty sysFullName =
            new ProductProperty("sys.fullName", "FenriLix 10.2");

    /**
     * The array must stay below the fields it lists, because static initializers run in textual
     * order. It holds no BRAND_NAME, selector or shape editor keys.
     */
    public static final ProductProperty[] properties = new ProductProperty[] {
            productName,
            productNameNoSpace,
            productVersion,
            runProductUpdate,
            runProductUpdateNoSpace,
            company,
            comUrl,
            fenrilixVersion,
            sysVersion,
            sysFullName
    };

    /**
     * A literal that matches sys.fullName only by hand. Being final, it cannot be overridden.
     */
    @Override
    public final String getFullName() {
        return "FenriLix 10.2";
    }

    @Override
    public LauncherConfig[] getLaunchers() {
        return launchers;
    }

    @Override
    public ProductProperty[] getProperties() {
        return properties;
    }

    /**
     * Bound under "fenrilix_uninstall" through bindUninstaller, the only entry here bound that
     * way.
     */
    public static final LauncherConfig uninstaller =
            new LauncherConfig(
                    "uninstaller",
                    "Tools/Uninstall FenriLix 10.2",
                    true,
                    "uninstall",
                    "./uninstall",
                    false,
                    "");

    /**
     * Unlike the FenriLix entries inside other products, which run launcher/run_fenrilix, this
     * product's main launchers run bin/FenriLix. They are still bound under
     * "fenrilix_launcher".
     */
    public static final LauncherConfig fenrilixIcon =
            new LauncherConfig(
                    "3",
                    "FenriLix 10.2",
                    true,
                    "FenriLix",
                    "bin/FenriLix",
                    false,
                    "./resources/FenriLix.ico");

    /**
     * The underscore variant changes only the id and the display text "FenriLix_10.2". Its name
     * and path match the other two main entries, so all three run bin/FenriLix.
     */
    public static final LauncherConfig fenrilixUnderscore =
            new LauncherConfig(
                    "4",
                    "FenriLix_10.2",
                    true,
                    "FenriLix",
                    "bin/FenriLix",
                    false,
                    "");

    public static final LauncherConfig fenrilixSpace =
            new LauncherConfig(
                    "5",
                    "FenriLix 10.2",
                    true,
                    "FenriLix",
                    "bin/FenriLix",
                    false,
                    "");

    /**
     * Bound under "fenrilix_vpupdate", with the icon variant on this entry and the underscore
     * and space variants below it.
     */
    public static final LauncherConfig fenrilixUpdate =
            new LauncherConfig(
                    "50",
                    "Tools/Update FenriLix 10.2",
                    true,
                    "FenriLix Update",
                    "bin/FenriLix Update",
                    false,
                    "./resources/productupdate.ico");

    /**
     * Unlike the main trio, the underscore update variant points at a separate underscored file,
     * bin/FenriLix_Update. Its name equals the RUN_PRODUCT_UPDATE_NO_SPACE value.
     */
    public static final LauncherConfig fenrilixUpdateUnderscore =
            new LauncherConfig(
                    "51",
                    "FenriLix_Update_10.2",
                    true,
                    "FenriLix_Update",
                    "bin/FenriLix_Update",
                    false,
                    "");

    public static final LauncherConfig fenrilixUpdateSpace =
            new LauncherConfig(
                    "52",
                    "FenriLix Update 10.2",
                    true,
                    "FenriLix Update",
                    "bin/FenriLix Update",
                    false,
                    "");

    /**
     * Ids 415 and 417 have a null second argument and false as the third, the same pair the other
     * products give these two ids. Their paths sit under updatesynchronizer/ rather than bin/, and
     * LauncherRegistrations binds neither.
     */
    public static final LauncherConfig updateSynchronizerConfiguration =
            new LauncherConfig(
                    "415",
                    null,
                    false,
                    "UpdateSynchronizerConfiguration",
                    "updatesynchronizer/UpdateSynchronizerConfiguration",
                    false,
                    "./resources/productupdate.ico");

    public static final LauncherConfig updateSynchronizer =
            new LauncherConfig(
                    "417",
                    null,
                    false,
                    "UpdateSynchronizer",
                    "updatesynchronizer/UpdateSynchronizer",
                    false,
                    "./resources/productupdate.ico");

    /**
     * The order is what getLaunchers returns: the uninstaller, then the main, update and
     * synchronizer entries. Each element must already be initialized when this line runs, so the
     * array stays last.
     */
    public static final LauncherConfig[] launchers = new LauncherConfig[] {
            uninstaller,
            fenrilixIcon,
            fenrilixUnderscore,
            fenrilixSpace,
            fenrilixUpdate,
            fenrilixUpdateUnderscore,
            fenrilixUpdateSpace,
            updateSynchronizerConfiguration,
            updateSynchronizer
    };
}

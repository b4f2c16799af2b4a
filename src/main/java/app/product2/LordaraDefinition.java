/*
 * Supplies one product's fixed data through the ProductDefinition getters: nineteen key and text
 * pairs from getProperties and eighteen launcher entries from getLaunchers. getFullName returns a
 * literal. Apart from the uninstaller and two synchronizer entries, the entries come in trios that
 * differ in display text and path spelling: main, update, selector, shape editor and FenriLix.
 * LauncherRegistrations binds the uninstaller and the entries that carry display text. It uses
 * "ag_" keys for most of them and the shared "fenrilix_launcher" key for the FenriLix variants.
 */
package app.product2;

/**
 * Product definition for Lordara 10.2: a fixed set of substitution properties and launcher
 * entries, all held in static fields. Every instance shares them, and the arrays returned by the
 * getters are the same objects for every caller.
 */
public class LordaraDefinition implements ProductDefinition {

    /**
     * The constructor does nothing, and every field read through an instance is static, so
     * instances carry no state of their own.
     */
    public LordaraDefinition() {}

    public static final ProductProperty productName =
            new ProductProperty("PRODUCT_NAME", "Lordara");

    /**
     * Equal to PRODUCT_NAME, since there are no spaces to turn into underscores.
     */
    public static final ProductProperty productNameNoSpace =
            new ProductProperty("PRODUCT_NAME_NO_SPACE", "Lordara");

    /**
     * The version "10.2" is repeated as text in PRODUCT_VERSION, AG_VERSION, FENRILIX_VERSION,
     * sys.version, sys.fullName, getFullName() and every launcher display name. Nothing derives
     * one from another, so a version change has to touch all of them.
     */
    public static final ProductProperty productVersion =
            new ProductProperty("PRODUCT_VERSION", "10.2");

    public static final ProductProperty brandName =
            new ProductProperty("BRAND_NAME", "Example Vendor");

    public static final ProductProperty brandNameNoSpace =
            new ProductProperty("BRAND_NAME_NO_SPACE", "Example_Vendor");

    /**
     * "AG Update" equals the fourth argument of agUpdate and agUpdateSpace, and the NO_SPACE value
     * equals that of agUpdateUnderscore. Changing one side alone leaves the property and the
     * launchers out of step.
     */
    public static final ProductProperty runProductUpdate =
            new ProductProperty("RUN_PRODUCT_UPDATE", "AG Update");

    public static final ProductProperty runProductUpdateNoSpace =
            new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "AG_Update");

    public static final ProductProperty runFenrilix =
            new ProductProperty("RUN_FENRILIX", "run_fenrilix");

    public static final ProductProperty fenrilix =
            new ProductProperty("FENRILIX", "FenriLix");

    /**
     * The selector value equals the fourth argument of agProductSelector and
     * agProductSelectorSpace, and the NO_SPACE value equals that of agProductSelectorUnderscore.
     */
    public static final ProductProperty productSelector =
            new ProductProperty("PRODUCT_SELECTOR", "AG Product Selector");

    public static final ProductProperty productSelectorNoSpace =
            new ProductProperty("PRODUCT_SELECTOR_NO_SPACE", "AG_Product_Selector");

    /**
     * The shape editor launcher names are BRAND_NAME, a space, then this value. Likewise, the
     * underscored name is BRAND_NAME_NO_SPACE, an underscore, then SHAPE_EDITOR_NO_SPACE.
     */
    public static final ProductProperty shapeEditor =
            new ProductProperty("SHAPE_EDITOR", "Shape Editor");

    public static final ProductProperty shapeEditorNoSpace =
            new ProductProperty("SHAPE_EDITOR_NO_SPACE", "Shape_Editor");

    public static final ProductProperty company =
            new ProductProperty("COMPANY", "Example Vendor Corp.");

    public static final ProductProperty comUrl =
            new ProductProperty("COM_URL", "http://www.vendor.example");

    /**
     * AG_VERSION is the key only this class uses. QuatevioDefinition puts BPVA_VERSION in this
     * position.
     */
    public static final ProductProperty agVersion =
            new ProductProperty("AG_VERSION", "10.2");

    public static final ProductProperty fenrilixVersion =
            new ProductProperty("FENRILIX_VERSION", "10.2");

    public static final ProductProperty sysVersion =
            new ProductProperty("sys.version", "10.2");

    public static final ProductProperty sysFullName =
            new ProductProperty("sys.fullName", "Lordara 10.2");

    /**
     * The array lists the fields above in the order getProperties returns them, with the version
     * key sixteenth. Static initializers run in textual order, so the array must follow every
     * field it names.
     */
    public static final ProductProperty[] properties = new ProductProperty[] {
            productName,
            productNameNoSpace,
            productVersion,
            brandName,
            brandNameNoSpace,
            runProductUpdate,
            runProductUpdateNoSpace,
            runFenrilix,
            fenrilix,
            productSelector,
            productSelectorNoSpace,
            shapeEditor,
            shapeEditorNoSpace,
            company,
            comUrl,
            agVersion,
            fenrilixVersion,
            sysVersion,
            sysFullName
    };

    /**
     * The literal equals the sys.fullName value only because both were written the same; nothing
     * ties them together.
     */
    @Override
    public final String getFullName() {
        return "Lordara 10.2";
    }

    /**
     * Returns the static array itself rather than a copy.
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
     * Bound through bindUninstaller under "ag_uninstall". Its path "./uninstall" and name
     * "uninstall" are the same in every product in this package.
     */
    public static final LauncherConfig uninstaller =
            new LauncherConfig(
                    "uninstaller",
                    "Tools/Uninstall Lordara 10.2",
                    true,
                    "uninstall",
                    "./uninstall",
                    false,
                    "");

    /**
     * Ids "3", "4" and "5" are three variants of the same main launcher, all aimed at bin/Lordara.
     * Only this one carries an icon. LauncherRegistrations binds them as the icon, underscore and
     * space variants of "ag_launcher".
     */
    public static final LauncherConfig lordaraIcon =
            new LauncherConfig(
                    "3",
                    "Lordara 10.2",
                    true,
                    "Lordara",
                    "bin/Lordara",
                    false,
                    "./resources/ag.ico");

    public static final LauncherConfig lordaraUnderscore =
            new LauncherConfig(
                    "4",
                    "Lordara_10.2",
                    true,
                    "Lordara",
                    "bin/Lordara",
                    false,
                    "");

    public static final LauncherConfig lordaraSpace =
            new LauncherConfig(
                    "5",
                    "Lordara 10.2",
                    true,
                    "Lordara",
                    "bin/Lordara",
                    false,
                    "");

    /**
     * Ids 50, 51 and 52 are the icon, underscore and space update variants, all bound under
     * "ag_vpupdate". This one and the space variant both run bin/AG Update; only the underscore
     * variant runs a separate file.
     */
    public static final LauncherConfig agUpdate =
            new LauncherConfig(
                    "50",
                    "Tools/Update Lordara 10.2",
                    true,
                    "AG Update",
                    "bin/AG Update",
                    false,
                    "./resources/productupdate.ico");

    public static final LauncherConfig agUpdateUnderscore =
            new LauncherConfig(
                    "51",
                    "AG_Update_10.2",
                    true,
                    "AG_Update",
                    "bin/AG_Update",
                    false,
                    "");

    public static final LauncherConfig agUpdateSpace =
            new LauncherConfig(
                    "52",
                    "AG Update 10.2",
                    true,
                    "AG Update",
                    "bin/AG Update",
                    false,
                    "");

    /**
     * Here every entry with a null second argument also has false as its third: ids 415, 417, 450,
     * 477, 478, 479 and 462. These are exactly the entries LauncherRegistrations leaves unbound.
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
     * Of the three selector entries, only this one has no display text. Ids 451 and 421 are bound
     * as the underscore and space variants, and all three, unlike the other trios, carry the
     * selector icon.
     */
    public static final LauncherConfig agProductSelector =
            new LauncherConfig(
                    "450",
                    null,
                    false,
                    "AG Product Selector",
                    "bin/AG Product Selector",
                    false,
                    "./resources/productselector.ico");

    public static final LauncherConfig agProductSelectorUnderscore =
            new LauncherConfig(
                    "451",
                    "AG_Product_Selector_10.2",
                    true,
                    "AG_Product_Selector",
                    "bin/AG_Product_Selector",
                    false,
                    "./resources/productselector.ico");

    public static final LauncherConfig agProductSelectorSpace =
            new LauncherConfig(
                    "421",
                    "AG Product Selector 10.2",
                    true,
                    "AG Product Selector",
                    "bin/AG Product Selector",
                    false,
                    "./resources/productselector.ico");

    /**
     * The name is BRAND_NAME, a space and SHAPE_EDITOR. The underscored entry below joins the two
     * NO_SPACE values with an underscore, and the space entry repeats this name and path without
     * an icon.
     */
    public static final LauncherConfig shapeEditorLauncher =
            new LauncherConfig(
                    "477",
                    null,
                    false,
                    "Example Vendor Shape Editor",
                    "bin/Example Vendor Shape Editor",
                    false,
                    "./resources/shapeEditor.ico");

    public static final LauncherConfig shapeEditorUnderscoreLauncher =
            new LauncherConfig(
                    "478",
                    null,
                    false,
                    "Example_Vendor_Shape_Editor",
                    "bin/Example_Vendor_Shape_Editor",
                    false,
                    "");

    public static final LauncherConfig shapeEditorSpaceLauncher =
            new LauncherConfig(
                    "479",
                    null,
                    false,
                    "Example Vendor Shape Editor",
                    "bin/Example Vendor Shape Editor",
                    false,
                    "");

    /**
     * Points at launcher/run_fenrilix, the same name as the RUN_FENRILIX property. The
     * FenriLix variants below reuse that path rather than a bin/ executable.
     */
    public static final LauncherConfig runFenrilixLauncher =
            new LauncherConfig(
                    "462",
                    null,
                    false,
                    "run_fenrilix",
                    "launcher/run_fenrilix",
                    false,
                    "./resources/FenriLix.ico");

    /**
     * Both FenriLix variants keep the name run_fenrilix and the same path. They differ from
     * runFenrilixLauncher only in id, display text, the true flag and an empty last argument.
     */
    public static final LauncherConfig fenrilixUnderscore =
            new LauncherConfig(
                    "463",
                    "FenriLix_10.2",
                    true,
                    "run_fenrilix",
                    "launcher/run_fenrilix",
                    false,
                    "");

    public static final LauncherConfig fenrilixSpace =
            new LauncherConfig(
                    "424",
                    "FenriLix 10.2",
                    true,
                    "run_fenrilix",
                    "launcher/run_fenrilix",
                    false,
                    "");

    /**
     * getLaunchers returns eighteen entries in this order, grouped by trio. Each must be declared
     * above this line, or it would be stored as null.
     */
    public static final LauncherConfig[] launchers = new LauncherConfig[] {
            uninstaller,
            lordaraIcon,
            lordaraUnderscore,
            lordaraSpace,
            agUpdate,
            agUpdateUnderscore,
            agUpdateSpace,
            updateSynchronizerConfiguration,
            updateSynchronizer,
            agProductSelector,
            agProductSelectorUnderscore,
            agProductSelectorSpace,
            shapeEditorLauncher,
            shapeEditorUnderscoreLauncher,
            shapeEditorSpaceLauncher,
            runFenrilixLauncher,
            fenrilixUnderscore,
            fenrilixSpace
    };
}

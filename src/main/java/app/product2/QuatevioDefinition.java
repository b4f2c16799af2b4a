/*
 * Supplies one product's fixed data to the ProductDefinition getters: nineteen key and text pairs
 * and eighteen launcher entries, all static and final, plus a literal full name. It mirrors
 * LordaraDefinition entry for entry, with the same ids, the same null-and-false pattern on unbound
 * entries and the same trio layout. Only the product text and icons differ. LauncherRegistrations
 * binds its uninstaller, main, update and selector entries under "bpva_" keys and its two FenriLix
 * variants under "fenrilix_launcher".
 */
package app.product2;

/**
 * Product definition for Quatevio 10.2, built the same way as LordaraDefinition: static properties
 * and launchers, shared by all instances.
 */
public class QuatevioDefinition implements ProductDefinition {

    /**
     * NO_SPACE pairs hold the same text with spaces turned into underscores. For example,
     * "Quatevio Product Selector" becomes "Quatevio_Product_Selector".
     */
    public static final ProductProperty productName =
            new ProductProperty("PRODUCT_NAME", "Quatevio");

    public static final ProductProperty productNameNoSpace =
            new ProductProperty("PRODUCT_NAME_NO_SPACE", "Quatevio");

    /**
     * "10.2" is repeated in PRODUCT_VERSION, BPVA_VERSION, FENRILIX_VERSION, sys.version,
     * sys.fullName, getFullName() and the launcher display names. Each one has to be changed
     * separately.
     */
    public static final ProductProperty productVersion =
            new ProductProperty("PRODUCT_VERSION", "10.2");

    public static final ProductProperty brandName =
            new ProductProperty("BRAND_NAME", "Example Vendor");

    public static final ProductProperty brandNameNoSpace =
            new ProductProperty("BRAND_NAME_NO_SPACE", "Example_Vendor");

    /**
     * "Quatevio Update" equals the fourth argument of quatevioUpdate and quatevioUpdateSpace, and
     * the NO_SPACE value equals that of quatevioUpdateUnderscore.
     */
    public static final ProductProperty runProductUpdate =
            new ProductProperty("RUN_PRODUCT_UPDATE", "Quatevio Update");

    public static final ProductProperty runProductUpdateNoSpace =
            new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "Quatevio_Update");

    /**
     * "run_fenrilix" is also the fourth argument of runFenrilixLauncher and both FenriLix
     * variants, and the last segment of their path launcher/run_fenrilix.
     */
    public static final ProductProperty runFenrilix =
            new ProductProperty("RUN_FENRILIX", "run_fenrilix");

    public static final ProductProperty fenrilix =
            new ProductProperty("FENRILIX", "FenriLix");

    /**
     * The display text of the underscore selector entry is the NO_SPACE value plus "_10.2":
     * "Quatevio_Product_Selector" becomes "Quatevio_Product_Selector_10.2".
     */
    public static final ProductProperty productSelector =
            new ProductProperty("PRODUCT_SELECTOR", "Quatevio Product Selector");

    public static final ProductProperty productSelectorNoSpace =
            new ProductProperty("PRODUCT_SELECTOR_NO_SPACE", "Quatevio_Product_Selector");

    /**
     * The shape editor launchers join BRAND_NAME and this value with a space, and the NO_SPACE
     * forms of both with an underscore.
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
     * This class uses the key BPVA_VERSION where LordaraDefinition uses AG_VERSION.
     */
    public static final ProductProperty bpvaVersion =
            new ProductProperty("BPVA_VERSION", "10.2");

    public static final ProductProperty fenrilixVersion =
            new ProductProperty("FENRILIX_VERSION", "10.2");

    public static final ProductProperty sysVersion =
            new ProductProperty("sys.version", "10.2");

    public static final ProductProperty sysFullName =
            new ProductProperty("sys.fullName", "Quatevio 10.2");

    /**
     * Same order as LordaraDefinition's array, with the version key sixteenth. It has to follow
     * the nineteen fields it lists, since static initializers run top to bottom.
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
            bpvaVersion,
            fenrilixVersion,
            sysVersion,
            sysFullName
    };

    /**
     * The literal must be edited by hand to stay equal to sys.fullName; being final, no subclass
     * can replace it.
     */
    @Override
    public final String getFullName() {
        return "Quatevio 10.2";
    }

    /**
     * Returns the shared static array, so callers all see the same object.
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
     * Uses the same id scheme as LordaraDefinition. The ids ("3", "50", "415", ...) repeat between
     * products and are distinct only inside one product.
     */
    public static final LauncherConfig uninstaller =
            new LauncherConfig(
                    "uninstaller",
                    "Tools/Uninstall Quatevio 10.2",
                    true,
                    "uninstall",
                    "./uninstall",
                    false,
                    "");

    /**
     * LauncherRegistrations binds the three main launchers under the key "bpva_launcher", not a
     * "quatevio" key. Renaming the key there changes how all three are registered.
     */
    public static final LauncherConfig quatevioIcon =
            new LauncherConfig(
                    "3",
                    "Quatevio 10.2",
                    true,
                    "Quatevio",
                    "bin/Quatevio",
                    false,
                    "./resources/quatevio.ico");

    /**
     * The display text is PRODUCT_NAME_NO_SPACE, an underscore and the version: "Quatevio_10.2".
     * The name and path stay the same as the other two, so all three run bin/Quatevio.
     */
    public static final LauncherConfig quatevioUnderscore =
            new LauncherConfig(
                    "4",
                    "Quatevio_10.2",
                    true,
                    "Quatevio",
                    "bin/Quatevio",
                    false,
                    "");

    public static final LauncherConfig quatevioSpace =
            new LauncherConfig(
                    "5",
                    "Quatevio 10.2",
                    true,
                    "Quatevio",
                    "bin/Quatevio",
                    false,
                    "");

    /**
     * The update trio is bound under "bpva_vpupdate". The space variants point at "bin/Quatevio
     * Update" with a space, and the underscore variant at a separate underscored file.
     */
    public static final LauncherConfig quatevioUpdate =
            new LauncherConfig(
                    "50",
                    "Tools/Update Quatevio 10.2",
                    true,
                    "Quatevio Update",
                    "bin/Quatevio Update",
                    false,
                    "./resources/productupdate.ico");

    /**
     * The display text "Quatevio_Update_10.2" is RUN_PRODUCT_UPDATE_NO_SPACE, an underscore and
     * PRODUCT_VERSION.
     */
    public static final LauncherConfig quatevioUpdateUnderscore =
            new LauncherConfig(
                    "51",
                    "Quatevio_Update_10.2",
                    true,
                    "Quatevio_Update",
                    "bin/Quatevio_Update",
                    false,
                    "");

    public static final LauncherConfig quatevioUpdateSpace =
            new LauncherConfig(
                    "52",
                    "Quatevio Update 10.2",
                    true,
                    "Quatevio Update",
                    "bin/Quatevio Update",
                    false,
                    "");

    /**
     * Ids 415 and 417, like the 450, 477 to 479 and 462 entries, have a null second argument and
     * false third. None of them is bound in LauncherRegistrations.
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
     * Of the selector trio, only ids 451 and 421 are bound, under "bpva_product-selector". All
     * three share the selector icon.
     */
    public static final LauncherConfig quatevioProductSelector =
            new LauncherConfig(
                    "450",
                    null,
                    false,
                    "Quatevio Product Selector",
                    "bin/Quatevio Product Selector",
                    false,
                    "./resources/productselector.ico");

    public static final LauncherConfig quatevioProductSelectorUnderscore =
            new LauncherConfig(
                    "451",
                    "Quatevio_Product_Selector_10.2",
                    true,
                    "Quatevio_Product_Selector",
                    "bin/Quatevio_Product_Selector",
                    false,
                    "./resources/productselector.ico");

    public static final LauncherConfig quatevioProductSelectorSpace =
            new LauncherConfig(
                    "421",
                    "Quatevio Product Selector 10.2",
                    true,
                    "Quatevio Product Selector",
                    "bin/Quatevio Product Selector",
                    false,
                    "./resources/productselector.ico");

    /**
     * The names come from BRAND_NAME and SHAPE_EDITOR, joined by a space, or from the NO_SPACE
     * forms, joined by an underscore.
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
     * Not bound in LauncherRegistrations, though its two variants below are. It is the only one of
     * the three that carries an icon.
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
     * The FenriLix variants run launcher/run_fenrilix and are bound under the shared key
     * "fenrilix_launcher", the same key the other products use.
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
     * Eighteen entries, in the same order as LordaraDefinition's array. Moving this array above
     * any entry would store that entry as null.
     */
    public static final LauncherConfig[] launchers = new LauncherConfig[] {
            uninstaller,
            quatevioIcon,
            quatevioUnderscore,
            quatevioSpace,
            quatevioUpdate,
            quatevioUpdateUnderscore,
            quatevioUpdateSpace,
            updateSynchronizerConfiguration,
            updateSynchronizer,
            quatevioProductSelector,
            quatevioProductSelectorUnderscore,
            quatevioProductSelectorSpace,
            shapeEditorLauncher,
            shapeEditorUnderscoreLauncher,
            shapeEditorSpaceLauncher,
            runFenrilixLauncher,
            fenrilixUnderscore,
            fenrilixSpace
    };
}

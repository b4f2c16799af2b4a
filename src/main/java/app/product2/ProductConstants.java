/*
 * Describes one product edition as fixed data: named properties with literal values and a set of
 * launcher configurations, returned through the ProductDefinition getters. Nothing here reads a
 * project file; every value is written out by hand. The property names mirror the variable names
 * the constants generator emits, including sys.version and sys.fullName at the end. When this
 * class is registered, validateShortcuts checks its launchers, comparing each launcher's menu flag
 * with its shortcut id.
 */
package app.product2;

public class ProductConstants implements ProductDefinition {

    /**
     * PRODUCT_NAME is the variable the generator cannot do without; here its value also begins
     * sysFullName.
     */
    public static final ProductProperty productName = new ProductProperty("PRODUCT_NAME", "Example Studio for UML CE");
    /**
     * Each NO_SPACE variant is the matching value with every space replaced by an underscore.
     */
    public static final ProductProperty productNameNoSpace = new ProductProperty("PRODUCT_NAME_NO_SPACE", "Example_Studio_for_UML_CE");
    /**
     * The literal 10.2 recurs in productVersion, vpumlVersion, fenrilixVersion, sysVersion,
     * sysFullName, getFullName and many launcher link names, so a version change has to edit all
     * of them.
     */
    public static final ProductProperty productVersion = new ProductProperty("PRODUCT_VERSION", "10.2");

    public static final ProductProperty brandName = new ProductProperty("BRAND_NAME", "Example Studio");
    public static final ProductProperty brandNameNoSpace = new ProductProperty("BRAND_NAME_NO_SPACE", "Example_Studio");

    public static final ProductProperty runProductUpdate = new ProductProperty("RUN_PRODUCT_UPDATE", "VP-UML Update");
    public static final ProductProperty runProductUpdateNoSpace = new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "VP-UML_Update");
    public static final ProductProperty runVpuml = new ProductProperty("RUN_VPUML", "Example Studio for UML");
    public static final ProductProperty runVpumlNoSpace = new ProductProperty("RUN_VPUML_NO_SPACE", "Example_Studio_for_UML");
    /**
     * These values name executables; the same strings reappear as executable names and as path
     * endings in the launchers below.
     */
    public static final ProductProperty runVpumlEcName = new ProductProperty("RUN_VPUML_EC", "run_vpuml_integration_ec");
    public static final ProductProperty runVpumlNbName = new ProductProperty("RUN_VPUML_NB", "run_vpuml_integration_nb");
    public static final ProductProperty runVpumlIjName = new ProductProperty("RUN_VPUML_IJ", "run_vpuml_integration_ij");
    public static final ProductProperty runVpumlVsName = new ProductProperty("RUN_VPUML_VS", "run_vpuml_integration_vs");

    public static final ProductProperty runFenrilix = new ProductProperty("RUN_FENRILIX", "run_fenrilix");
    public static final ProductProperty fenrilixName = new ProductProperty("FENRILIX", "FenriLix");

    public static final ProductProperty uninstallEcName = new ProductProperty("UNINSTALL_EC", "uninstall_ec_integration");
    public static final ProductProperty uninstallIjName = new ProductProperty("UNINSTALL_IJ", "uninstall_ij_integration");
    public static final ProductProperty uninstallNbName = new ProductProperty("UNINSTALL_NB", "uninstall_nb_integration");
    public static final ProductProperty uninstallVsName = new ProductProperty("UNINSTALL_VS", "uninstall_vs_integration");

    public static final ProductProperty productSelectorName = new ProductProperty("PRODUCT_SELECTOR", "VP-UML Product Selector");
    public static final ProductProperty productSelectorNoSpace = new ProductProperty("PRODUCT_SELECTOR_NO_SPACE", "VP-UML_Product_Selector");

    public static final ProductProperty shapeEditorName = new ProductProperty("SHAPE_EDITOR", "Shape Editor");
    public static final ProductProperty shapeEditorNoSpace = new ProductProperty("SHAPE_EDITOR_NO_SPACE", "Shape_Editor");

    public static final ProductProperty company = new ProductProperty("COMPANY", "Example Software Inc.");
    public static final ProductProperty companyUrl = new ProductProperty("COM_URL", "http://www.vendor.example");

    public static final ProductProperty vpumlVersion = new ProductProperty("VPUML_VERSION", "10.2");
    public static final ProductProperty fenrilixVersion = new ProductProperty("FENRILIX_VERSION", "10.2");
    /**
     * sysFullName equals productName's value, a space and the version, the same shape the
     * generator builds for sys.fullName.
     */
    public static final ProductProperty sysVersion = new ProductProperty("sys.version", "10.2");
    public static final ProductProperty sysFullName = new ProductProperty("sys.fullName", "Example Studio for UML CE 10.2");

    /**
     * Order defines the order getProperties returns. The trailing comma is legal in a Java array
     * initializer.
     */
    public static final ProductProperty[] allVariables = new ProductProperty[]{
            productName,
            productNameNoSpace,
            productVersion,
            brandName,
            brandNameNoSpace,

            runProductUpdate,
            runProductUpdateNoSpace,
            runVpuml,
            runVpumlNoSpace,
            runVpumlEcName,
            runVpumlNbName,
            runVpumlIjName,
            runVpumlVsName,

            runFenrilix,
            fenrilixName,

            uninstallEcName,
            uninstallIjName,
            uninstallNbName,
            uninstallVsName,

            productSelectorName,
            productSelectorNoSpace,

            shapeEditorName,
            shapeEditorNoSpace,

            company,
            companyUrl,

            vpumlVersion,
            fenrilixVersion,

            sysVersion,
            sysFullName,
    };


    /**
     * Every entry follows one pattern. It takes an id, then a link name or null, then a flag that
     * is false exactly when the link name is null. Next come the executable name and a path formed
     * as directory, slash and that name, then a flag that is false in every entry, and finally an
     * icon path or empty string. Here the directory is ., giving the same ./uninstall form the
     * generator builds.
     */
    public static final LauncherConfig uninstallerLauncher = new LauncherConfig(
            "uninstaller", "Tools/Uninstall Example Studio for UML CE 10.2", true,
            "uninstall",
            "./uninstall", false,
            ""
    );

    /**
     * Of the three entries sharing this executable, only this one carries an icon.
     */
    public static final LauncherConfig vpumlLauncher = new LauncherConfig(
            "3", "Example Studio for UML 10.2", true,
            "Example Studio for UML",
            "bin/Example Studio for UML", false,
            "./resources/vpuml.ico"
    );
    /**
     * Uses underscores where vpumlLauncher uses spaces, in both the link name and the executable.
     */
    public static final LauncherConfig vpumlLauncherNoSpace = new LauncherConfig(
            "4", "Example_Studio_for_UML_10.2", true,
            "Example_Studio_for_UML",
            "bin/Example_Studio_for_UML", false,
            ""
    );
    /**
     * Same link name and executable as vpumlLauncher, under a different id and without the icon.
     */
    public static final LauncherConfig vpumlLauncherSpaced = new LauncherConfig(
            "5", "Example Studio for UML 10.2", true,
            "Example Studio for UML",
            "bin/Example Studio for UML", false,
            ""
    );

    /**
     * Each integration has a null-link entry with an icon, followed by an underscore and a spaced
     * menu entry that run the same executable. The Vs integration has only the null-link entry.
     */
    public static final LauncherConfig runVpumlEcLauncher = new LauncherConfig(
            "17", null, false,
            "run_vpuml_integration_ec",
            "launcher/run_vpuml_integration_ec", false,
            "./resources/vpumlec.ico"
    );
    public static final LauncherConfig runVpumlEcMenu = new LauncherConfig(
            "18", "VP-UML_for_Eclipse_10.2", true,
            "run_vpuml_integration_ec",
            "launcher/run_vpuml_integration_ec", false,
            ""
    );
    /**
     * The spaced menu entries use ids 24 to 26, outside the 17 to 23 run of their neighbours, so
     * ids do not follow declaration order.
     */
    public static final LauncherConfig runVpumlEcMenuSpaced = new LauncherConfig(
            "24", "VP-UML for Eclipse 10.2", true,
            "run_vpuml_integration_ec",
            "launcher/run_vpuml_integration_ec", false,
            ""
    );
    public static final LauncherConfig runVpumlNbLauncher = new LauncherConfig(
            "19", null, false,
            "run_vpuml_integration_nb",
            "launcher/run_vpuml_integration_nb", false,
            "./resources/vpumlnb.ico"
    );
    public static final LauncherConfig runVpumlNbMenu = new LauncherConfig(
            "20", "VP-UML_for_NetBeans_10.2", true,
            "run_vpuml_integration_nb",
            "launcher/run_vpuml_integration_nb", false,
            ""
    );
    public static final LauncherConfig runVpumlNbMenuSpaced = new LauncherConfig(
            "25", "VP-UML for NetBeans 10.2", true,
            "run_vpuml_integration_nb",
            "launcher/run_vpuml_integration_nb", false,
            ""
    );
    public static final LauncherConfig runVpumlIjLauncher = new LauncherConfig(
            "21", null, false,
            "run_vpuml_integration_ij",
            "launcher/run_vpuml_integration_ij", false,
            "./resources/vpumlij.ico"
    );
    public static final LauncherConfig runVpumlIjMenu = new LauncherConfig(
            "22", "VP-UML_for_IntelliJ_10.2", true,
            "run_vpuml_integration_ij",
            "launcher/run_vpuml_integration_ij", false,
            ""
    );
    public static final LauncherConfig runVpumlIjMenuSpaced = new LauncherConfig(
            "26", "VP-UML for IntelliJ 10.2", true,
            "run_vpuml_integration_ij",
            "launcher/run_vpuml_integration_ij", false,
            ""
    );
    public static final LauncherConfig runVpumlVsLauncher = new LauncherConfig(
            "23", null, false,
            "run_vpuml_integration_vs",
            "launcher/run_vpuml_integration_vs", false,
            "./resources/vpumlvs.ico"
    );
    /**
     * The four integration uninstallers sit in the uninstaller directory and all have a null link
     * name.
     */
    public static final LauncherConfig uninstallEcLauncher = new LauncherConfig(
            "30", null, false,
            "uninstall_ec_integration",
            "uninstaller/uninstall_ec_integration", false,
            "./resources/uninstaller_ec.ico"
    );
    public static final LauncherConfig uninstallNbLauncher = new LauncherConfig(
            "31", null, false,
            "uninstall_nb_integration",
            "uninstaller/uninstall_nb_integration", false,
            "./resources/uninstaller_nb.ico"
    );
    public static final LauncherConfig uninstallIjLauncher = new LauncherConfig(
            "32", null, false,
            "uninstall_ij_integration",
            "uninstaller/uninstall_ij_integration", false,
            "./resources/uninstaller_ij.ico"
    );
    public static final LauncherConfig uninstallVsLauncher = new LauncherConfig(
            "33", null, false,
            "uninstall_vs_integration",
            "uninstaller/uninstall_vs_integration", false,
            "./resources/uninstaller_vs.ico"
    );

    public static final LauncherConfig productUpdateMenu = new LauncherConfig(
            "50", "Tools/Update Example Studio for UML CE 10.2", true,
            "VP-UML Update",
            "bin/VP-UML Update", false,
            "./resources/productupdate.ico"
    );
    public static final LauncherConfig productUpdateMenuNoSpace = new LauncherConfig(
            "51", "VP-UML_Update_10.2", true,
            "VP-UML_Update",
            "bin/VP-UML_Update", false,
            ""
    );
    public static final LauncherConfig productUpdateMenuSpaced = new LauncherConfig(
            "52", "VP-UML Update 10.2", true,
            "VP-UML Update",
            "bin/VP-UML Update", false,
            ""
    );
    /**
     * The icon path is built with +, but as a compile-time constant it equals the single literal
     * ./resources/productupdate.ico.
     */
    public static final LauncherConfig updateSynchronizerConfigLauncher = new LauncherConfig(
            "415", null, false,
            "UpdateSynchronizerConfiguration",
            "updatesynchronizer/UpdateSynchronizerConfiguration", false,
            "./resources/" + "productupdate.ico"
    );
    public static final LauncherConfig updateSynchronizerLauncher = new LauncherConfig(
            "417", null, false,
            "UpdateSynchronizer",
            "updatesynchronizer/UpdateSynchronizer", false,
            "./resources/" + "productupdate.ico"
    );

    /**
     * Unlike the other groups, all three product selector entries carry the same icon.
     */
    public static final LauncherConfig productSelectorLauncher = new LauncherConfig(
            "450", null, false,
            "VP-UML Product Selector",
            "bin/VP-UML Product Selector", false,
            "./resources/productselector.ico"
    );
    public static final LauncherConfig productSelectorMenu = new LauncherConfig(
            "451", "VP-UML_Product_Selector_10.2", true,
            "VP-UML_Product_Selector",
            "bin/VP-UML_Product_Selector", false,
            "./resources/productselector.ico"
    );
    public static final LauncherConfig productSelectorMenuSpaced = new LauncherConfig(
            "421", "VP-UML Product Selector 10.2", true,
            "VP-UML Product Selector",
            "bin/VP-UML Product Selector", false,
            "./resources/productselector.ico"
    );
    public static final LauncherConfig shapeEditorLauncher = new LauncherConfig(
            "458", null, false,
            "Example Studio Shape Editor",
            "bin/Example Studio Shape Editor", false,
            "./resources/shapeEditor.ico"
    );
    public static final LauncherConfig shapeEditorLauncherNoSpace = new LauncherConfig(
            "459", null, false,
            "Example_Studio_Shape_Editor",
            "bin/Example_Studio_Shape_Editor", false,
            ""
    );
    /**
     * Despite its name, this entry has a null link name and a false flag, the same shape as the
     * launchers that are not in a menu.
     */
    public static final LauncherConfig shapeEditorMenu = new LauncherConfig(
            "423", null, false,
            "Example Studio Shape Editor",
            "bin/Example Studio Shape Editor", false,
            ""
    );
    public static final LauncherConfig fenrilixLauncher = new LauncherConfig(
            "462", null, false,
            "run_fenrilix",
            "launcher/run_fenrilix", false,
            "./resources/FenriLix.ico"
    );
    public static final LauncherConfig fenrilixMenu = new LauncherConfig(
            "463", "FenriLix_10.2", true,
            "run_fenrilix",
            "launcher/run_fenrilix", false,
            ""
    );
    public static final LauncherConfig fenrilixMenuSpaced = new LauncherConfig(
            "424", "FenriLix 10.2", true,
            "run_fenrilix",
            "launcher/run_fenrilix", false,
            ""
    );

    /**
     * Lists each launcher field declared above exactly once, 32 in all, and no two share an id.
     * The uninstaller comes first, as it does in the generated classes.
     */
    public static final LauncherConfig[] allLaunchers = new LauncherConfig[]{
            uninstallerLauncher,

            vpumlLauncher,
            vpumlLauncherNoSpace,
            vpumlLauncherSpaced,

            runVpumlEcLauncher,
            runVpumlEcMenu,
            runVpumlEcMenuSpaced,
            runVpumlNbLauncher,
            runVpumlNbMenu,
            runVpumlNbMenuSpaced,
            runVpumlIjLauncher,
            runVpumlIjMenu,
            runVpumlIjMenuSpaced,
            runVpumlVsLauncher,
            uninstallEcLauncher,
            uninstallNbLauncher,
            uninstallIjLauncher,
            uninstallVsLauncher,

            productUpdateMenu,
            productUpdateMenuNoSpace,
            productUpdateMenuSpaced,

            updateSynchronizerConfigLauncher,
            updateSynchronizerLauncher,

            productSelectorLauncher,
            productSelectorMenu,
            productSelectorMenuSpaced,

            shapeEditorLauncher,
            shapeEditorLauncherNoSpace,
            shapeEditorMenu,
            fenrilixLauncher,
            fenrilixMenu,
            fenrilixMenuSpaced,
    };


    /**
     * Returns its own literal rather than reading sysFullName, so the two must be edited together.
     */
    public final String getFullName() {
        return "Example Studio for UML CE 10.2";
    }

    /**
     * Both getters return the shared static arrays themselves, so anything written into them
     * changes them for every caller.
     */
    @Override
    public LauncherConfig[] getLaunchers() {
        return allLaunchers;
    }

    @Override
    public ProductProperty[] getProperties() {
        return allVariables;
    }

}

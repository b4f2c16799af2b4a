/*
 * Creates one shared instance of each of seven product definitions and lists them in allLaunchers
 * in a fixed order. A static block then binds launcher entries reached through those instances:
 * each bindShortcut call gives a key and a LaunchMode variant, and each bindUninstaller call gives
 * a key and true. The block runs once, when this class is initialized, after the fields above it.
 * Until that happens, the product classes' entries carry none of these bindings. Some keys, such
 * as "fenrilix_launcher", are bound by several products, while each uninstall key belongs to one
 * product.
 */
package app.product2;

import app.util.LaunchMode;

/**
 * All members are static, so nothing here depends on creating an instance of this class.
 */
public class LauncherRegistrations {

    // ===== Product instances =====

    public static final UmlProductCatalog suiteLaunchers =
            new UmlProductCatalog();

    public static final ProductConstants umlCommunityLaunchers =
            new ProductConstants();

    public static final ViewerProductCatalog umlViewerLaunchers =
            new ViewerProductCatalog();

    /**
     * The launcher fields reached through these instances are static. A call like
     * lordaraLaunchers.agUpdate therefore acts on the single shared LauncherConfig, whichever
     * instance is used to reach it.
     */
    public static final LordaraDefinition lordaraLaunchers =
            new LordaraDefinition();

    public static final QuatevioDefinition quatevioLaunchers =
            new QuatevioDefinition();

    public static final BpvaWorkflowmaticProduct bpvaWorkflowmaticLaunchers =
            new BpvaWorkflowmaticProduct();

    public static final FenriLixDefinition fenrilixLaunchers =
            new FenriLixDefinition();

    // All product definitions, in order
    public static final ProductDefinition[] allLaunchers = new ProductDefinition[] {
            suiteLaunchers,
            umlCommunityLaunchers,
            umlViewerLaunchers,
            lordaraLaunchers,
            quatevioLaunchers,
            bpvaWorkflowmaticLaunchers,
            fenrilixLaunchers
    };

    // ===== Shortcut registrations =====

    static {

        // -- UmlProductCatalog --

        suiteLaunchers.updateShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.iconVariant());

        // The three "vpupdate" calls differ only in the LaunchMode variant, which is what
        // separates the icon, underscore and space entries under one key.
        suiteLaunchers.updateUnderscoreShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.underscoreVariant());

        suiteLaunchers.updateSpacedShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.spaceVariant());

        // Each product binds its uninstaller under its own key, such as "vpsuite_uninstall" here
        // and "vpumlce_uninstall" below. The first three products all share the "vpupdate" and
        // "vpuml_launcher" keys.
        suiteLaunchers.uninstallerShortcut.bindUninstaller(
                "vpsuite_uninstall",
                true);

        // The main trio is bound in the same icon, underscore, space order as the update trio
        // above it.
        suiteLaunchers.vpumlMainShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.iconVariant());

        suiteLaunchers.vpumlUnderscoreShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.underscoreVariant());

        suiteLaunchers.vpumlPlainShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.spaceVariant());

        // For "vpumlec_launcher", "vpumlnb_launcher" and "vpumlij_launcher" this block binds only
        // the underscore and space variants; none of them gets an icon-variant call.
        suiteLaunchers.ecEclipseUnderscoreShortcut.bindShortcut(
                "vpumlec_launcher",
                LaunchMode.underscoreVariant());

        suiteLaunchers.ecEclipseSpacedShortcut.bindShortcut(
                "vpumlec_launcher",
                LaunchMode.spaceVariant());

        suiteLaunchers.nbNetBeansUnderscoreShortcut.bindShortcut(
                "vpumlnb_launcher",
                LaunchMode.underscoreVariant());

        suiteLaunchers.nbNetBeansSpacedShortcut.bindShortcut(
                "vpumlnb_launcher",
                LaunchMode.spaceVariant());

        suiteLaunchers.ijIntelliJUnderscoreShortcut.bindShortcut(
                "vpumlij_launcher",
                LaunchMode.underscoreVariant());

        suiteLaunchers.ijIntelliJSpacedShortcut.bindShortcut(
                "vpumlij_launcher",
                LaunchMode.spaceVariant());

        // The suite binds its FenriLix entries under "fenrilix_launcher" with the underscore and
        // space variants only.
        suiteLaunchers.fenrilixUnderscoreShortcut.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        suiteLaunchers.fenrilixSpacedShortcut.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());

        // The selector key "product-selector" has no product prefix, and the next product binds
        // the same key; again only two variants are bound.
        suiteLaunchers.productSelectorUnderscoreShortcut.bindShortcut(
                "product-selector",
                LaunchMode.underscoreVariant());

        suiteLaunchers.productSelectorSpacedShortcut.bindShortcut(
                "product-selector",
                LaunchMode.spaceVariant());

        // -- ProductConstants --

        umlCommunityLaunchers.productUpdateMenu.bindShortcut(
                "vpupdate",
                LaunchMode.iconVariant());

        // ProductConstants names its fields as menus, so productUpdateMenuNoSpace fills the
        // underscore slot, yet the keys and variants match the suite's update trio exactly.
        umlCommunityLaunchers.productUpdateMenuNoSpace.bindShortcut(
                "vpupdate",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.productUpdateMenuSpaced.bindShortcut(
                "vpupdate",
                LaunchMode.spaceVariant());

        // "vpumlce_uninstall" keeps this product's uninstaller apart from the suite's
        // "vpsuite_uninstall".
        umlCommunityLaunchers.uninstallerLauncher.bindUninstaller(
                "vpumlce_uninstall",
                true);

        umlCommunityLaunchers.vpumlLauncher.bindShortcut(
                "vpuml_launcher",
                LaunchMode.iconVariant());

        umlCommunityLaunchers.vpumlLauncherNoSpace.bindShortcut(
                "vpuml_launcher",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.vpumlLauncherSpaced.bindShortcut(
                "vpuml_launcher",
                LaunchMode.spaceVariant());

        // Here the field without a suffix, runVpumlEcMenu, is bound as the underscore variant, and
        // runVpumlEcMenuSpaced as the space variant.
        umlCommunityLaunchers.runVpumlEcMenu.bindShortcut(
                "vpumlec_launcher",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.runVpumlEcMenuSpaced.bindShortcut(
                "vpumlec_launcher",
                LaunchMode.spaceVariant());

        umlCommunityLaunchers.runVpumlNbMenu.bindShortcut(
                "vpumlnb_launcher",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.runVpumlNbMenuSpaced.bindShortcut(
                "vpumlnb_launcher",
                LaunchMode.spaceVariant());

        umlCommunityLaunchers.runVpumlIjMenu.bindShortcut(
                "vpumlij_launcher",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.runVpumlIjMenuSpaced.bindShortcut(
                "vpumlij_launcher",
                LaunchMode.spaceVariant());

        umlCommunityLaunchers.fenrilixMenu.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.fenrilixMenuSpaced.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());

        umlCommunityLaunchers.productSelectorMenu.bindShortcut(
                "product-selector",
                LaunchMode.underscoreVariant());

        umlCommunityLaunchers.productSelectorMenuSpaced.bindShortcut(
                "product-selector",
                LaunchMode.spaceVariant());

        // -- ViewerProductCatalog --

        umlViewerLaunchers.updateShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.iconVariant());

        umlViewerLaunchers.updateUnderscoreShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.underscoreVariant());

        umlViewerLaunchers.updateSpacedShortcut.bindShortcut(
                "vpupdate",
                LaunchMode.spaceVariant());

        // The viewer shares the "vpupdate" and "vpuml_launcher" keys. After its main trio it binds
        // only two FenriLix variants, with no "vpumlec", "vpumlnb", "vpumlij" or
        // "product-selector" calls.
        umlViewerLaunchers.uninstallerShortcut.bindUninstaller(
                "vpumlve_uninstall",
                true);

        umlViewerLaunchers.viewerMainShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.iconVariant());

        umlViewerLaunchers.viewerUnderscoreShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.underscoreVariant());

        umlViewerLaunchers.viewerPlainShortcut.bindShortcut(
                "vpuml_launcher",
                LaunchMode.spaceVariant());

        umlViewerLaunchers.fenrilixUnderscoreShortcut.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        umlViewerLaunchers.fenrilixSpacedShortcut.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());

        // -- LordaraDefinition --

        lordaraLaunchers.agUpdate.bindShortcut(
                "ag_vpupdate",
                LaunchMode.iconVariant());

        // From Lordara onward each product prefixes its update, uninstall, main and selector keys.
        // Lordara uses "ag_", so "ag_vpupdate" never collides with the plain "vpupdate" above.
        lordaraLaunchers.agUpdateUnderscore.bindShortcut(
                "ag_vpupdate",
                LaunchMode.underscoreVariant());

        lordaraLaunchers.agUpdateSpace.bindShortcut(
                "ag_vpupdate",
                LaunchMode.spaceVariant());

        lordaraLaunchers.uninstaller.bindUninstaller(
                "ag_uninstall",
                true);

        lordaraLaunchers.lordaraIcon.bindShortcut(
                "ag_launcher",
                LaunchMode.iconVariant());

        lordaraLaunchers.lordaraUnderscore.bindShortcut(
                "ag_launcher",
                LaunchMode.underscoreVariant());

        lordaraLaunchers.lordaraSpace.bindShortcut(
                "ag_launcher",
                LaunchMode.spaceVariant());

        // Lordara's FenriLix variants with ids 463 and 424 are bound here. Its runFenrilixLauncher
        // (id 462), the synchronizer entries, the shape editor entries and the 450 selector entry
        // get no call in this block.
        lordaraLaunchers.fenrilixUnderscore.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        lordaraLaunchers.fenrilixSpace.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());

        // The selector key carries the prefix, "ag_product-selector", unlike the bare
        // "product-selector" used by the first two products. Only the underscore and space
        // variants are bound.
        lordaraLaunchers.agProductSelectorUnderscore.bindShortcut(
                "ag_product-selector",
                LaunchMode.underscoreVariant());

        lordaraLaunchers.agProductSelectorSpace.bindShortcut(
                "ag_product-selector",
                LaunchMode.spaceVariant());

        // -- QuatevioDefinition --

        quatevioLaunchers.quatevioUpdate.bindShortcut(
                "bpva_vpupdate",
                LaunchMode.iconVariant());

        // The Quatevio entries use "bpva_" keys as written. The product class's BPVA_VERSION
        // property uses the same prefix.
        quatevioLaunchers.quatevioUpdateUnderscore.bindShortcut(
                "bpva_vpupdate",
                LaunchMode.underscoreVariant());

        quatevioLaunchers.quatevioUpdateSpace.bindShortcut(
                "bpva_vpupdate",
                LaunchMode.spaceVariant());

        // "bpva_uninstall" follows the same "bpva_" prefix as the update and main keys of this
        // product.
        quatevioLaunchers.uninstaller.bindUninstaller(
                "bpva_uninstall",
                true);

        quatevioLaunchers.quatevioIcon.bindShortcut(
                "bpva_launcher",
                LaunchMode.iconVariant());

        quatevioLaunchers.quatevioUnderscore.bindShortcut(
                "bpva_launcher",
                LaunchMode.underscoreVariant());

        quatevioLaunchers.quatevioSpace.bindShortcut(
                "bpva_launcher",
                LaunchMode.spaceVariant());

        // Several products bind their FenriLix variants to the same key "fenrilix_launcher".
        // The entries are distinct objects, each owned by its own product.
        quatevioLaunchers.fenrilixUnderscore.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        quatevioLaunchers.fenrilixSpace.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());

        // As with Lordara, the 450 selector entry is skipped, and only ids 451 and 421 are bound,
        // under "bpva_product-selector".
        quatevioLaunchers.quatevioProductSelectorUnderscore.bindShortcut(
                "bpva_product-selector",
                LaunchMode.underscoreVariant());

        quatevioLaunchers.quatevioProductSelectorSpace.bindShortcut(
                "bpva_product-selector",
                LaunchMode.spaceVariant());

        // -- BpvaWorkflowmaticProduct --

        bpvaWorkflowmaticLaunchers.bpvawfUpdate.bindShortcut(
                "bpvawf_vpupdate",
                LaunchMode.iconVariant());

        // This product's keys start with "bpvawf_". So "bpva_launcher" and "bpvawf_launcher" are
        // distinct keys, even though one begins with the other.
        bpvaWorkflowmaticLaunchers.bpvawfUpdateUnderscore.bindShortcut(
                "bpvawf_vpupdate",
                LaunchMode.underscoreVariant());

        bpvaWorkflowmaticLaunchers.bpvawfUpdateSpace.bindShortcut(
                "bpvawf_vpupdate",
                LaunchMode.spaceVariant());

        bpvaWorkflowmaticLaunchers.uninstaller.bindUninstaller(
                "bpvawf_uninstall",
                true);

        bpvaWorkflowmaticLaunchers.bpvawfIcon.bindShortcut(
                "bpvawf_launcher",
                LaunchMode.iconVariant());

        bpvaWorkflowmaticLaunchers.bpvawfUnderscore.bindShortcut(
                "bpvawf_launcher",
                LaunchMode.underscoreVariant());

        // These seven calls cover every entry in BpvaWorkflowmaticProduct.launchers, so nothing of
        // that product is left unbound.
        bpvaWorkflowmaticLaunchers.bpvawfSpace.bindShortcut(
                "bpvawf_launcher",
                LaunchMode.spaceVariant());

        // -- FenriLixDefinition --

        fenrilixLaunchers.fenrilixUpdate.bindShortcut(
                "fenrilix_vpupdate",
                LaunchMode.iconVariant());

        // This product binds its own update launchers under "fenrilix_vpupdate", while its main
        // launchers share "fenrilix_launcher" with the FenriLix entries of other products.
        fenrilixLaunchers.fenrilixUpdateUnderscore.bindShortcut(
                "fenrilix_vpupdate",
                LaunchMode.underscoreVariant());

        // Only this product uses "fenrilix_vpupdate", so its update trio does not share a key with
        // any other product.
        fenrilixLaunchers.fenrilixUpdateSpace.bindShortcut(
                "fenrilix_vpupdate",
                LaunchMode.spaceVariant());

        // FenriLixDefinition's synchronizer entries, ids 415 and 417, get no call in this block.
        fenrilixLaunchers.uninstaller.bindUninstaller(
                "fenrilix_uninstall",
                true);

        // This is the only icon-variant call under "fenrilix_launcher"; every other product binds
        // just underscore and space variants under that key.
        fenrilixLaunchers.fenrilixIcon.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.iconVariant());

        fenrilixLaunchers.fenrilixUnderscore.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.underscoreVariant());

        // With this call every "fenrilix_launcher" binding in the block is done: two each from
        // five products and three from this one, eleven in all.
        fenrilixLaunchers.fenrilixSpace.bindShortcut(
                "fenrilix_launcher",
                LaunchMode.spaceVariant());
    }
}

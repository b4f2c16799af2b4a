/*
 * Defines the installer-facing data for the UML product as constants: 27 ProductProperty key/value
 * pairs and 32 LauncherConfig entries, all built once when the class loads. The two arrays collect
 * those constants, and getProperties() and getLaunchers() hand them to callers through the
 * ProductDefinition interface. Nothing is computed: every name, path and version is a separate
 * literal, so a rename or version bump means editing each matching string by hand. Property values
 * and launcher entries are kept consistent only by repeating the same strings. For example, the
 * value of runVpumlEc reappears as the fourth argument of ecLauncher.
 */
package app.product2;

/**
 * Has no instance state, so every instance returns the same static arrays and the same name
 * string.
 */
public class UmlProductCatalog implements ProductDefinition{
	/**
	 * The full product name recurs inside productNameNoSpace, sysFullName, the shortcut labels and
	 * getFullName(). Changing it here alone leaves those copies out of step.
	 */
	public static final ProductProperty productName = new ProductProperty("PRODUCT_NAME", "Northwind Design for UML");
	public static final ProductProperty productNameNoSpace = new ProductProperty("PRODUCT_NAME_NO_SPACE", "Northwind_Design_for_UML");
	/**
	 * The version 10.2 is repeated as a literal in productVersion, vpumlVersion, fenrilixVersion,
	 * sysVersion, sysFullName, in about twenty launcher labels and in getFullName(). A version
	 * bump has to reach every one of them.
	 */
	public static final ProductProperty productVersion =  new ProductProperty("PRODUCT_VERSION", "10.2");
	public static final ProductProperty brandName = new ProductProperty("BRAND_NAME", "Northwind Design");
	public static final ProductProperty brandNameNoSpace = new ProductProperty("BRAND_NAME_NO_SPACE", "Northwind_Design");
	/**
	 * These two values are the fourth arguments of updateShortcut/updateSpacedShortcut and
	 * updateUnderscoreShortcut, and they appear under bin/ in those entries' fifth arguments.
	 */
	public static final ProductProperty runProductUpdate = new ProductProperty("RUN_PRODUCT_UPDATE", "VP-UML Update");
	public static final ProductProperty runProductUpdateNoSpace = new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "VP-UML_Update");
	/**
	 * Each RUN_VPUML_* value is the fourth argument of the matching launcher entry, whose fifth
	 * argument is the same name under launcher/. For example, run_vpuml_integration_ec appears in
	 * ecLauncher and in both ec shortcuts.
	 */
	public static final ProductProperty runVpumlEc = new ProductProperty("RUN_VPUML_EC", "run_vpuml_integration_ec");
	public static final ProductProperty runVpumlNb = new ProductProperty("RUN_VPUML_NB", "run_vpuml_integration_nb");
	public static final ProductProperty runVpumlIj = new ProductProperty("RUN_VPUML_IJ", "run_vpuml_integration_ij");
	public static final ProductProperty runVpumlVs = new ProductProperty("RUN_VPUML_VS", "run_vpuml_integration_vs");
	public static final ProductProperty runFenrilix = new ProductProperty("RUN_FENRILIX", "run_fenrilix");
	public static final ProductProperty fenrilix = new ProductProperty("FENRILIX", "FenriLix");
	/**
	 * Each UNINSTALL_* value matches an uninstaller entry's fourth argument, with the same name
	 * under uninstaller/ as its fifth argument.
	 */
	public static final ProductProperty uninstallEc = new ProductProperty("UNINSTALL_EC", "uninstall_ec_integration");
	public static final ProductProperty uninstallIj = new ProductProperty("UNINSTALL_IJ", "uninstall_ij_integration");
	public static final ProductProperty uninstallNb = new ProductProperty("UNINSTALL_NB", "uninstall_nb_integration");
	public static final ProductProperty uninstallVs = new ProductProperty("UNINSTALL_VS", "uninstall_vs_integration");
	/**
	 * These values pair with productSelectorLauncher and its two shortcut variants.
	 */
	public static final ProductProperty productSelector = new ProductProperty("PRODUCT_SELECTOR", "VP-UML Product Selector");
	public static final ProductProperty productSelectorNoSpace = new ProductProperty("PRODUCT_SELECTOR_NO_SPACE", "VP-UML_Product_Selector");
	public static final ProductProperty shapeEditor = new ProductProperty("SHAPE_EDITOR", "Shape Editor");
	public static final ProductProperty shapeEditorNoSpace = new ProductProperty("SHAPE_EDITOR_NO_SPACE", "Shape_Editor");
	public static final ProductProperty company = new ProductProperty("COMPANY", "Northwind Design Corporation");
	public static final ProductProperty comUrl = new ProductProperty("COM_URL", "http://www.northwind-design.example");
	public static final ProductProperty vpumlVersion = new ProductProperty("VPUML_VERSION", "10.2");
	public static final ProductProperty fenrilixVersion = new ProductProperty("FENRILIX_VERSION", "10.2");
	/**
	 * Unlike the upper-case keys above, the last two keys are lower-case and dotted. Any lookup
	 * must use the exact string sys.version or sys.fullName.
	 */
	public static final ProductProperty sysVersion = new ProductProperty("sys.version", "10.2");
	/**
	 * The value is productName plus a space plus the version. getFullName() returns an identical
	 * literal rather than reading this field, so the two must be edited together.
	 */
	public static final ProductProperty sysFullName = new ProductProperty("sys.fullName", "Northwind Design for UML 10.2");

	/**
	 * Static fields are initialised in textual order, so this array must stay below the 27 fields
	 * it lists. If it were moved above them, it would capture null slots.
	 */
	public static final ProductProperty[] properties = new ProductProperty[] {
			productName, productNameNoSpace, productVersion, 
			brandName, brandNameNoSpace, 
			runProductUpdate, runProductUpdateNoSpace, 
			runVpumlEc, runVpumlNb, runVpumlIj, runVpumlVs,
			runFenrilix, fenrilix,
			uninstallEc, uninstallIj, uninstallNb, uninstallVs,
			productSelector, productSelectorNoSpace,
			shapeEditor, shapeEditorNoSpace,
			company, comUrl, 
			vpumlVersion, fenrilixVersion,
			sysVersion, sysFullName
	};

	/**
	 * The only entry with a non-numeric id. Its fifth argument begins with ./ instead of a
	 * subdirectory, and in every entry the fourth argument is the last segment of the fifth (here
	 * uninstall and ./uninstall).
	 */
	public final static LauncherConfig uninstallerShortcut = new LauncherConfig("uninstaller", "Tools/Uninstall Northwind Design for UML 10.2", true, "uninstall", "./uninstall", false, "");
	/**
	 * This entry and vpumlPlainShortcut (id 5) share the same label, flag, name and path. They
	 * differ only in id and in this one carrying an icon, so the id is what tells them apart.
	 */
	public final static LauncherConfig vpumlMainShortcut = new LauncherConfig("3", "Northwind Design for UML 10.2", true, "Northwind Design for UML", "bin/Northwind Design for UML", false, "./resources/vpuml.ico");
	public final static LauncherConfig vpumlUnderscoreShortcut = new LauncherConfig("4", "Northwind_Design_for_UML_10.2", true, "Northwind_Design_for_UML", "bin/Northwind_Design_for_UML", false, "");
	public final static LauncherConfig vpumlPlainShortcut = new LauncherConfig("5", "Northwind Design for UML 10.2", true, "Northwind Design for UML", "bin/Northwind Design for UML", false, "");
	/**
	 * In every entry of this class, a null second argument comes with false as the third and a
	 * non-null one with true. The sixth argument is false throughout.
	 */
	public final static LauncherConfig ecLauncher = new LauncherConfig("17", null, false, "run_vpuml_integration_ec", "launcher/run_vpuml_integration_ec", false, "./resources/vpumlec.ico");
	public final static LauncherConfig ecEclipseUnderscoreShortcut = new LauncherConfig("18", "VP-UML_for_Eclipse_10.2", true, "run_vpuml_integration_ec", "launcher/run_vpuml_integration_ec", false, "");
	public final static LauncherConfig ecEclipseSpacedShortcut = new LauncherConfig("24", "VP-UML for Eclipse 10.2", true, "run_vpuml_integration_ec", "launcher/run_vpuml_integration_ec", false, "");
	public final static LauncherConfig nbLauncher = new LauncherConfig("19", null, false, "run_vpuml_integration_nb", "launcher/run_vpuml_integration_nb", false, "./resources/vpumlnb.ico");
	public final static LauncherConfig nbNetBeansUnderscoreShortcut = new LauncherConfig("20", "VP-UML_for_NetBeans_10.2", true, "run_vpuml_integration_nb", "launcher/run_vpuml_integration_nb", false, "");
	public final static LauncherConfig nbNetBeansSpacedShortcut = new LauncherConfig("25", "VP-UML for NetBeans 10.2", true, "run_vpuml_integration_nb", "launcher/run_vpuml_integration_nb", false, "");
	public final static LauncherConfig ijLauncher = new LauncherConfig("21", null, false, "run_vpuml_integration_ij", "launcher/run_vpuml_integration_ij", false, "./resources/vpumlij.ico");
	public final static LauncherConfig ijIntelliJUnderscoreShortcut = new LauncherConfig("22", "VP-UML_for_IntelliJ_10.2", true, "run_vpuml_integration_ij", "launcher/run_vpuml_integration_ij", false, "");
	public final static LauncherConfig ijIntelliJSpacedShortcut = new LauncherConfig("26", "VP-UML for IntelliJ 10.2", true, "run_vpuml_integration_ij", "launcher/run_vpuml_integration_ij", false, "");
	public final static LauncherConfig vsLauncher = new LauncherConfig("23", null, false, "run_vpuml_integration_vs", "launcher/run_vpuml_integration_vs", false, "./resources/vpumlvs.ico");
	/**
	 * The four uninstaller entries take ids 30 to 33 in ec, nb, ij, vs order, matching the
	 * UNINSTALL_* properties.
	 */
	public final static LauncherConfig ecUninstaller = new LauncherConfig("30", null, false, "uninstall_ec_integration", "uninstaller/uninstall_ec_integration", false, "./resources/uninstaller_ec.ico");
	public final static LauncherConfig nbUninstaller = new LauncherConfig("31", null, false, "uninstall_nb_integration", "uninstaller/uninstall_nb_integration", false, "./resources/uninstaller_nb.ico");
	public final static LauncherConfig ijUninstaller = new LauncherConfig("32", null, false, "uninstall_ij_integration", "uninstaller/uninstall_ij_integration", false, "./resources/uninstaller_ij.ico");
	public final static LauncherConfig vsUninstaller = new LauncherConfig("33", null, false, "uninstall_vs_integration", "uninstaller/uninstall_vs_integration", false, "./resources/uninstaller_vs.ico");
	/**
	 * Only this entry and uninstallerShortcut have second arguments starting with Tools/. The
	 * other labelled entries use a bare label ending in the version.
	 */
	public final static LauncherConfig updateShortcut = new LauncherConfig("50", "Tools/Update Northwind Design for UML 10.2", true, "VP-UML Update", "bin/VP-UML Update", false, "./resources/productupdate.ico");
	public final static LauncherConfig updateUnderscoreShortcut = new LauncherConfig("51", "VP-UML_Update_10.2", true, "VP-UML_Update", "bin/VP-UML_Update", false, "");
	public final static LauncherConfig updateSpacedShortcut = new LauncherConfig("52", "VP-UML Update 10.2", true, "VP-UML Update", "bin/VP-UML Update", false, "");
	/**
	 * Ids 415 and 417 are the only entries whose fifth argument points into updatesynchronizer/.
	 * They have no counterpart in the property list.
	 */
	public final static LauncherConfig updateSynchronizerConfiguration = new LauncherConfig("415", null, false, "UpdateSynchronizerConfiguration", "updatesynchronizer/UpdateSynchronizerConfiguration", false, "./resources/productupdate.ico");
	public final static LauncherConfig updateSynchronizer = new LauncherConfig("417", null, false, "UpdateSynchronizer", "updatesynchronizer/UpdateSynchronizer", false, "./resources/productupdate.ico");
	/**
	 * The launcher uses id 450 and its shortcuts 451 and 421, so ids within a group need not be
	 * consecutive. The array still keeps the three together.
	 */
	public final static LauncherConfig productSelectorLauncher = new LauncherConfig("450", null, false, "VP-UML Product Selector", "bin/VP-UML Product Selector", false, "./resources/productselector.ico");
	public final static LauncherConfig productSelectorUnderscoreShortcut = new LauncherConfig("451", "VP-UML_Product_Selector_10.2", true, "VP-UML_Product_Selector", "bin/VP-UML_Product_Selector", false, "./resources/productselector.ico");
	public final static LauncherConfig productSelectorSpacedShortcut = new LauncherConfig("421", "VP-UML Product Selector 10.2", true, "VP-UML Product Selector", "bin/VP-UML Product Selector", false, "./resources/productselector.ico");
	/**
	 * All three shape-editor entries have a null second argument and false third, even the
	 * underscore and spaced variants that carry labels in every other group.
	 */
	public final static LauncherConfig shapeEditorLauncher = new LauncherConfig("458", null, false, "Northwind Design Shape Editor", "bin/Northwind Design Shape Editor", false, "./resources/shapeEditor.ico");
	public final static LauncherConfig shapeEditorUnderscoreShortcut = new LauncherConfig("459", null, false, "Northwind_Design_Shape_Editor", "bin/Northwind_Design_Shape_Editor", false, "");
	public final static LauncherConfig shapeEditorSpacedShortcut = new LauncherConfig("423", null, false, "Northwind Design Shape Editor", "bin/Northwind Design Shape Editor", false, "");
	/**
	 * The same three entries, ids 462, 463 and 424, appear unchanged in ViewerProductCatalog.
	 */
	public final static LauncherConfig fenrilixLauncher = new LauncherConfig("462", null, false, "run_fenrilix", "launcher/run_fenrilix", false, "./resources/FenriLix.ico");
	public final static LauncherConfig fenrilixUnderscoreShortcut = new LauncherConfig("463", "FenriLix_10.2", true, "run_fenrilix", "launcher/run_fenrilix", false, "");
	public final static LauncherConfig fenrilixSpacedShortcut = new LauncherConfig("424", "FenriLix 10.2", true, "run_fenrilix", "launcher/run_fenrilix", false, "");
	
	/**
	 * Order of this array is the order getLaunchers() hands back; the ids inside each entry are
	 * what identify them, not the position.
	 */
	public static final LauncherConfig[] shortcuts = new LauncherConfig[] {
			uninstallerShortcut,
			vpumlMainShortcut, 
			vpumlUnderscoreShortcut, 
			vpumlPlainShortcut, 
			ecLauncher, 
			ecEclipseUnderscoreShortcut, 
			ecEclipseSpacedShortcut, 
			nbLauncher, 
			nbNetBeansUnderscoreShortcut, 
			nbNetBeansSpacedShortcut, 
			ijLauncher, 
			ijIntelliJUnderscoreShortcut, 
			ijIntelliJSpacedShortcut, 
			vsLauncher, 
			ecUninstaller, 
			nbUninstaller, 
			ijUninstaller, 
			vsUninstaller, 
			updateShortcut, 
			updateUnderscoreShortcut, 
			updateSpacedShortcut,
			updateSynchronizerConfiguration,
			updateSynchronizer,
			productSelectorLauncher,
			productSelectorUnderscoreShortcut,
			productSelectorSpacedShortcut,
			shapeEditorLauncher,
			shapeEditorUnderscoreShortcut,
			shapeEditorSpacedShortcut,
			fenrilixLauncher,
			fenrilixUnderscoreShortcut,
			fenrilixSpacedShortcut
	};
	
	/**
	 * Declared final, so a subclass can override the two array getters but not this name.
	 */
	@Override
	public final String getFullName() {
		return "Northwind Design for UML 10.2";
	}
	/**
	 * Returns the static array itself, not a copy. Every caller gets the same 32-element instance,
	 * and a write into it is seen by all later callers.
	 */
	@Override
	public LauncherConfig[] getLaunchers() {
		return shortcuts;
	}
	/**
	 * Returns the 27-element properties array in declaration order, starting with productName and
	 * ending with sysFullName.
	 */
	@Override
	public ProductProperty[] getProperties() {
		// Same shared-array rule as getLaunchers().
		return properties;
	}

}

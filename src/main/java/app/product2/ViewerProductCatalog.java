/*
 * Declares the installer data for the project viewer: 17 ProductProperty pairs and 10
 * LauncherConfig entries as static constants, collected into two arrays and exposed through
 * ProductDefinition's three methods. It follows the same layout as UmlProductCatalog, with no
 * integration, uninstaller, selector or shape-editor entries. Every name, path and the version
 * 10.2 are repeated literals, so each copy must be changed together.
 */
package app.product2;

/**
 * Stateless. Every instance shares the static arrays below.
 */
public class ViewerProductCatalog implements ProductDefinition {
	    public static final ProductProperty productName = new ProductProperty("PRODUCT_NAME", "Northwind Design Project Viewer");
	    public static final ProductProperty productNameNoSpace = new ProductProperty("PRODUCT_NAME_NO_SPACE", "Northwind_Design_Project_Viewer");
	    /**
	     * The 10.2 here must match viewerVersion, fenrilixVersion, sysVersion, sysFullName, the
	     * shortcut labels and getFullName().
	     */
	    public static final ProductProperty productVersion = new ProductProperty("PRODUCT_VERSION", "10.2");
	    public static final ProductProperty brandName = new ProductProperty("BRAND_NAME", "Northwind Design");
	    public static final ProductProperty brandNameNoSpace = new ProductProperty("BRAND_NAME_NO_SPACE", "Northwind_Design");
	    /**
	     * These values are the fourth arguments of updateShortcut/updateSpacedShortcut and
	     * updateUnderscoreShortcut.
	     */
	    public static final ProductProperty runProductUpdate = new ProductProperty("RUN_PRODUCT_UPDATE", "VP Viewer Update");
	    public static final ProductProperty runProductUpdateNoSpace = new ProductProperty("RUN_PRODUCT_UPDATE_NO_SPACE", "VP_Viewer_Update");
	    /**
	     * Both RUN_VP_VIEWER keys carry the same strings as PRODUCT_NAME and
	     * PRODUCT_NAME_NO_SPACE. Renaming the product means changing both pairs.
	     */
	    public static final ProductProperty runViewer = new ProductProperty("RUN_VP_VIEWER", "Northwind Design Project Viewer");
	    public static final ProductProperty runViewerNoSpace = new ProductProperty("RUN_VP_VIEWER_NO_SPACE", "Northwind_Design_Project_Viewer");
	    public static final ProductProperty runFenrilix = new ProductProperty("RUN_FENRILIX", "run_fenrilix");
	    public static final ProductProperty fenrilix = new ProductProperty("FENRILIX", "FenriLix");
	    public static final ProductProperty company = new ProductProperty("COMPANY", "Northwind Design Corporation");
	    public static final ProductProperty comUrl = new ProductProperty("COM_URL", "http://www.northwind-design.example");
	    public static final ProductProperty viewerVersion = new ProductProperty("VP_VIEWER_VERSION", "10.2");
	    public static final ProductProperty fenrilixVersion = new ProductProperty("FENRILIX_VERSION", "10.2");
	    public static final ProductProperty sysVersion = new ProductProperty("sys.version", "10.2");
	    /**
	     * getFullName() returns the same string as a separate literal.
	     */
	    public static final ProductProperty sysFullName = new ProductProperty("sys.fullName", "Northwind Design Project Viewer 10.2");
	    /**
	     * Must stay below the 17 fields it lists, because static fields initialise in textual
	     * order and an earlier position would store nulls.
	     */
	    public static final ProductProperty[] properties = new ProductProperty[]{
	            productName, productNameNoSpace, productVersion,
	            brandName, brandNameNoSpace, 
	            runProductUpdate, runProductUpdateNoSpace, 
	            runViewer, runViewerNoSpace,
	            runFenrilix, fenrilix,
	            company, comUrl, 
	            viewerVersion, fenrilixVersion,
	            sysVersion, sysFullName
	};
	   
	    /**
	     * Ids uninstaller, 3, 4, 5, 50, 51 and 52 are the same as in UmlProductCatalog. An id is
	     * distinct only within one catalog's array, not across catalogs.
	     */
	    public final static LauncherConfig uninstallerShortcut = new LauncherConfig("uninstaller", "Tools/Uninstall Northwind Design Project Viewer 10.2", true, "uninstall", "./uninstall", false, "");
	    /**
	     * Shares its label, name and path with viewerPlainShortcut (id 5). Only the id and the
	     * icon differ.
	     */
	    public final static LauncherConfig viewerMainShortcut = new LauncherConfig("3", "Northwind Design Project Viewer 10.2", true, "Northwind Design Project Viewer", "bin/Northwind Design Project Viewer", false, "./resources/vpuml.ico");
	    public final static LauncherConfig viewerUnderscoreShortcut = new LauncherConfig("4", "Northwind_Design_Project_Viewer_10.2", true, "Northwind_Design_Project_Viewer", "bin/Northwind_Design_Project_Viewer", false, "");
	    public final static LauncherConfig viewerPlainShortcut = new LauncherConfig("5", "Northwind Design Project Viewer 10.2", true, "Northwind Design Project Viewer", "bin/Northwind Design Project Viewer", false, "");
	    public final static LauncherConfig updateShortcut = new LauncherConfig("50", "Tools/Update Northwind Design Project Viewer 10.2", true, "VP Viewer Update", "bin/VP Viewer Update", false, "./resources/productupdate.ico");
	    public final static LauncherConfig updateUnderscoreShortcut = new LauncherConfig("51", "VP_Viewer_Update_10.2", true, "VP_Viewer_Update", "bin/VP_Viewer_Update", false, "");
	    public final static LauncherConfig updateSpacedShortcut = new LauncherConfig("52", "VP Viewer Update 10.2", true, "VP Viewer Update", "bin/VP Viewer Update", false, "");
	    /**
	     * The FenriLix entries are identical to those in the UML catalog, including ids and
	     * paths.
	     */
	    public final static LauncherConfig fenrilixLauncher = new LauncherConfig("462", null, false, "run_fenrilix", "launcher/run_fenrilix", false, "./resources/FenriLix.ico");
	    public final static LauncherConfig fenrilixUnderscoreShortcut = new LauncherConfig("463", "FenriLix_10.2", true, "run_fenrilix", "launcher/run_fenrilix", false, "");
	    public final static LauncherConfig fenrilixSpacedShortcut = new LauncherConfig("424", "FenriLix 10.2", true, "run_fenrilix", "launcher/run_fenrilix", false, "");
	    /**
	     * Order here is the order getLaunchers() returns.
	     */
	    public static final LauncherConfig[] shortcuts = new LauncherConfig[]{
	        uninstallerShortcut,
	        viewerMainShortcut, 
	        viewerUnderscoreShortcut, 
	        viewerPlainShortcut,
	        updateShortcut, 
	        updateUnderscoreShortcut, 
	        updateSpacedShortcut,
	        fenrilixLauncher,
	        fenrilixUnderscoreShortcut,
	        fenrilixSpacedShortcut};
	    /**
	     * Final, and kept in step with sysFullName by hand.
	     */
	    @Override
	    public final String getFullName() {
	        return "Northwind Design Project Viewer 10.2";
	    }

	    /**
	     * Hands out the shared 10-element array itself. Any change a caller makes to it is visible
	     * to every other caller.
	     */
	    @Override
	    public LauncherConfig[] getLaunchers() {
	        return shortcuts;
	    }
	    /**
	     * Returns the same 17-element properties array on every call.
	     */
	    @Override
	    public ProductProperty[] getProperties() {
	        return properties;
	    }
}

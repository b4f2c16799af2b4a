/*
 * Describes the FenriLix viewer as an installable product: read-only, with no file extension, a
 * marker file and folders under fenrilix, one desktop shortcut and a launcher. getLauncher first
 * asks AppContext whether the active product is a ViewerMode. If so, it uses FenriLixDefinition's
 * launchers. Otherwise it takes the FenriLix launcher held by whichever definition class the
 * registry returns for the install directory and product code. In each branch LaunchMode is
 * checked for Linux, then macOS, and any other platform gets the third launcher.
 */
package app.fenrilix;

import java.io.File;

import app.core.AppContext;
import app.product2.LordaraDefinition;
import app.product2.FenriLixDefinition;
import app.product2.LauncherConfig;
import app.product2.QuatevioDefinition;
import app.product2.ProductConstants;
import app.product2.ProductDefinition;
import app.product2.UmlProductCatalog;
import app.product2.ViewerProductCatalog;
import app.product3.BaseProduct;
import app.registry.ProductRegistry;
import app.shortcut.Shortcut;
import app.update.ViewerMode;
import app.util.LaunchMode;
import app.util.ResourceLoader;

public class FenriLixProduct extends BaseProduct
{
	public FenriLixProduct() {
		// Passes id and name "fenrilix", version 10.2, no abbreviation, display name FenriLix, the
		// Annotacian icon, no editions list, default edition "Professional" and null license keys.
		super("fenrilix", "fenrilix", "10.2", null, "FenriLix", ResourceLoader.getInstance().getIcon("icon/Annotacian.png"), null, "Professional", null);
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isEditable() {
		// Always false, and getFileExtension returns null, so no file type is tied to this
		// product.
		return false;
	}

	public String getFileExtension() {
		return null;
	}

	@Override
	protected String formatName(String productName, String editionName) {
		return productName + " " + editionName;
	}

	public String getInstalledMarkerPath() {
		return "bin" + File.separator + "fenrilix" + File.separator + "elaborviewinstalled.xml";
	}

	public String[] getResourceDirs() {
		return new String[] { "resources", "bin" };
	}

	public String[] getProductDirs() {
		return new String[] { "resources" + File.separator + "fenrilix", "bin" + File.separator + "fenrilix" };
	}

	public Shortcut[] getShortcuts() {
		// Title and .desktop file name both carry the version, e.g. for version 10.2: "FenriLix
		// 10.2" and FenriLix_10.2.desktop.
		return new Shortcut[] { new Shortcut(this.getShortcutTarget(), "FenriLix " + this.getVersion(), "FenriLix_" + this.getVersion() + ".desktop", null) };
	}

	public LauncherConfig getLauncher() {
		// A viewer-licensed session skips the registry lookup and gets the same three launchers
		// that the FenriLixDefinition branch below returns.
		if (this.isViewerLicensed()) {
			if (LaunchMode.isLinux()) {
				return FenriLixDefinition.fenrilixUnderscore;
			} else if (LaunchMode.isMac()) {
				return FenriLixDefinition.fenrilixSpace;
			} else {
				return FenriLixDefinition.fenrilixIcon;
			}

		}
		// Otherwise the launcher follows the product definition found for the installation
		final ProductDefinition definition = ProductRegistry.find(AppContext.getInstance().getInstallDir(), AppContext.getInstance().getProductCode());
		// The instanceof tests run in this order and the first match wins; a null definition
		// matches none of them.
		if (definition instanceof UmlProductCatalog) {
			if (LaunchMode.isLinux()) {
				return UmlProductCatalog.fenrilixUnderscoreShortcut;
			} else if (LaunchMode.isMac()) {
				return UmlProductCatalog.fenrilixSpacedShortcut;
			} else {
				return UmlProductCatalog.fenrilixLauncher;
			}
		} else if (definition instanceof ProductConstants) {
			if (LaunchMode.isLinux()) {
				return ProductConstants.fenrilixMenu;
			} else if (LaunchMode.isMac()) {
				return ProductConstants.fenrilixMenuSpaced;
			} else {
				return ProductConstants.fenrilixLauncher;
			}
		} else if (definition instanceof ViewerProductCatalog) {
			if (LaunchMode.isLinux()) {
				return ViewerProductCatalog.fenrilixUnderscoreShortcut;
			} else if (LaunchMode.isMac()) {
				return ViewerProductCatalog.fenrilixSpacedShortcut;
			} else {
				return ViewerProductCatalog.fenrilixLauncher;
			}
		} else if (definition instanceof LordaraDefinition) {
			if (LaunchMode.isLinux()) {
				return LordaraDefinition.fenrilixUnderscore;
			} else if (LaunchMode.isMac()) {
				return LordaraDefinition.fenrilixSpace;
			} else {
				return LordaraDefinition.runFenrilixLauncher;
			}
		} else if (definition instanceof QuatevioDefinition) {
			if (LaunchMode.isLinux()) {
				return QuatevioDefinition.fenrilixUnderscore;
			} else if (LaunchMode.isMac()) {
				return QuatevioDefinition.fenrilixSpace;
			} else {
				return QuatevioDefinition.runFenrilixLauncher;
			}
		} else if (definition instanceof FenriLixDefinition) {
			if (LaunchMode.isLinux()) {
				return FenriLixDefinition.fenrilixUnderscore;
			} else if (LaunchMode.isMac()) {
				return FenriLixDefinition.fenrilixSpace;
			} else {
				return FenriLixDefinition.fenrilixIcon;
			}
		}
		// Reached when the definition is null or of any other type, so the caller gets no
		// launcher.
		return null;
	}

	private boolean isViewerLicensed() {
		return AppContext.getInstance().getActiveProduct() instanceof ViewerMode;
	}
}

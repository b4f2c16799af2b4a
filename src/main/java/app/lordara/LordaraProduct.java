package app.lordara;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.mac.AppBundleTool;
import app.product2.LordaraDefinition;
import app.product2.LauncherConfig;
import app.product3.BaseProduct;
import app.product3.ProductEditions;
import app.shortcut.Shortcut;
import app.update.LordaraMode;
import app.util.LaunchMode;
import app.util.Logger;
import app.util.ResourceLoader;

/**
 * Product entry for Lordara; the license keys and editions passed here decide which installs it
 * can manage.
 */
public class LordaraProduct extends BaseProduct
{
	private Icon cachedIcon;

	public LordaraProduct() {
		super("ag", "Lordara", "10.2", "AG", "Lordara", ResourceLoader.getInstance().getIcon("icon/AGProduct.png"),
				ProductEditions.ENTERPRISE_STANDARD_EDITIONS, "Enterprise", new LicenseKeys(false, "AGproduct", "AGedition", "product", "edition"),
				"http://www.vendor.example/product/ag/editions/");
	}

	@Override
	public Icon getIcon() {
		// The icon is chosen once and cached, so a later change of active product does not alter
		// it.
		if (cachedIcon == null) {
			// Only when the running product is an LordaraMode is the product icon used; otherwise
			// the plain one.
			if (this.usesProductIcon()) {
				cachedIcon = ResourceLoader.getInstance().getIcon("icon/AGProduct.png");
			} else {
				cachedIcon = ResourceLoader.getInstance().getIcon("icon/AG.png");
			}
		}
		return cachedIcon;
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isEditable() {
		// Every edition except exactly "Viewer" is editable; a null edition name also counts as
		// editable.
		return !"Viewer".equals(getInstallSettings().getEditionName());
	}

	public String getFileExtension() {
		return ".zvpl";
	}

	@Override
	protected String formatName(String productName, String editionName) {
		return productName + " " + editionName;
	}

	/**
	 * Relative to the install directory; must agree with the "bin/ag" entry in getProductDirs.
	 */
	public String getInstalledMarkerPath() {
		return "bin" + File.separator + "ag" + File.separator + "aginstalled.xml";
	}

	public String[] getResourceDirs() {
		return new String[] { "resources", "bin" };
	}

	public String[] getProductDirs() {
		return new String[] { "resources" + File.separator + "ag", "bin" + File.separator + "ag" };
	}

	public Shortcut[] getShortcuts() {
		Collection list = new ArrayList();
		list.add(new Shortcut(getShortcutTarget(), "Lordara " + getVersion(), "Lordara_" + getVersion() + ".desktop", null));
		Shortcut[] shortcuts = new Shortcut[list.size()];
		list.toArray(shortcuts);
		return shortcuts;
	}

	/**
	 * Each platform has its own launcher entry: underscore names on Linux, spaced names on macOS.
	 */
	public LauncherConfig getLauncher() {
		if (LaunchMode.isLinux()) {
			return LordaraDefinition.lordaraUnderscore;
		}
		if (LaunchMode.isMac()) {
			return LordaraDefinition.lordaraSpace;
		}
		return LordaraDefinition.lordaraIcon;
	}

	private boolean usesProductIcon() {
		return AppContext.getInstance().getActiveProduct() instanceof LordaraMode;
	}

	@Override
	public void postInstall() {
		// On macOS, updates the app bundle when its name differs from the product name
		if (LaunchMode.isMac()) {
			try {
				final AppContext instance = AppContext.getInstance();
				// The bundle path comes from the launcher's bundle name, so it follows getLauncher
				// for this platform.
				final File appRoot = new File(instance.getInstallDir(), this.getLauncher().getBundleName() + ".app");
				final String dockName = this.getLauncher().getDockName();
				// Renaming only when the dock name differs avoids touching a bundle that already
				// shows "Lordara".
				if (!"Lordara".equals(dockName)) {
					AppBundleTool.rename(appRoot, dockName, "Lordara");
				}
			} catch (Exception ex) {
				Logger.error(ex);
			}
		}
		super.postInstall();
	}
}

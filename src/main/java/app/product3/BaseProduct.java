package app.product3;

import java.io.File;

import javax.swing.Icon;

import app.core.AppContext;
import app.license.LicenseKeys;
import app.product2.LauncherConfig;
import app.shortcut.Shortcut;
import app.tree.ProductNode;
import app.ui.Link;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * A product the update task registers. What it knows of its installation is read from the install
 * folder once, when its node is first asked for: it is installed (and starts selected) when its
 * installed marker exists, an IDE product's folder is the marker's "target" attribute, and its
 * edition is read from product_edition.properties with its license keys, else its default
 * edition. A null edition list, license keys or editions page means the product has none.
 */
public abstract class BaseProduct implements Product {

    /**
     * Ends with the separator so a launcher file name can be appended directly. It is not final,
     * so subclasses may point it elsewhere.
     */
    protected String launcherDir = "launcher" + File.separator;

    private final String id;
    private final String name;
    private final String version;
    private final String abbreviation;
    private final String displayName;
    private final Icon icon;
    private final String[] editions;
    private final String defaultEdition;
    private final LicenseKeys licenseKeys;
    private final String editionsUrl;
    private ProductNode node;

    public BaseProduct(String id, String name, String version, String abbreviation,
            String displayName, Icon icon, String[] editions, String defaultEdition,
            LicenseKeys licenseKeys) {
        this(id, name, version, abbreviation, displayName, icon, editions, defaultEdition,
                licenseKeys, null);
    }

    public BaseProduct(String id, String name, String version, String abbreviation,
            String displayName, Icon icon, String[] editions, String defaultEdition,
            LicenseKeys licenseKeys, String editionsUrl) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.abbreviation = abbreviation;
        this.displayName = displayName;
        this.icon = icon;
        this.editions = editions;
        this.defaultEdition = defaultEdition;
        this.licenseKeys = licenseKeys;
        this.editionsUrl = editionsUrl;
    }

    public abstract boolean isAvailable();

    /**
     * Null when the product registers no file type.
     */
    public abstract String getFileExtension();

    public abstract String getInstalledMarkerPath();

    public abstract String[] getResourceDirs();

    public abstract String[] getProductDirs();

    public abstract Shortcut[] getShortcuts();

    /**
     * This platform's launcher entry; null for a product started through getLauncherPath().
     */
    public abstract LauncherConfig getLauncher();

    public ProductNode getNode() {
        // Built on the first call and cached. Later changes to the marker or the edition file are
        // not seen by this instance.
        if (node == null) {
            File installDir = AppContext.getInstance().getInstallDir();
            File marker = new File(installDir, getInstalledMarkerPath());
            String targetPath = null;
            // Without a marker the target stays null, and the node is built as not installed.
            if (marker.exists()) {
                XmlParser xp = new XmlParser();
                xp.load(marker);
                XmlElement root = xp.getDocument().getRootElement();
                // A marker with no root element gives a null target, as if the attribute were
                // absent.
                targetPath = root == null ? null : root.getAttribute("target");
            }
            node = new ProductNode(marker.exists(), installDir, targetPath,
                    readEditionName(installDir));
        }
        return node;
    }

    /**
     * The installed edition, else the default edition.
     */
    protected String readEditionName(File installDir) {
        // Without license keys nothing is read and the default edition is used, which may itself
        // be null.
        String edition = licenseKeys == null ? null
                : licenseKeys.readEdition(installDir, getProductFamily());
        return edition != null ? edition : defaultEdition;
    }

    /**
     * Returns the same cached node as getNode and getInstallSettings.
     */
    public ProductNode getInstallContext() {
        return getNode();
    }

    /**
     * Runs before the product is configured: the old ORM jar goes, then the help is installed.
     */
    public void prepare() {
        removeOrmJar();
        installHelp();
    }

    public void copyFloatingLicense() {
    }

    public String[] getRelativePaths() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * The display name with the installed edition; the plain display name when there is none.
     */
    public String getFullName() {
        String edition = getInstallSettings().getEditionName();
        // For example, display name "DB Visual ARCHITECT" with edition "Java" gives "DB Visual
        // ARCHITECT Java".
        return edition == null ? displayName : formatName(displayName, edition);
    }

    protected String formatName(String productName, String editionName) {
        return productName + " " + editionName;
    }

    /**
     * The launcher a shortcut opens, relative to the install folder.
     */
    public String getShortcutTarget() {
        return getLauncherPath();
    }

    public String getLauncherPath() {
        LauncherConfig launcher = getLauncher();
        // Null when there is no launcher entry. A product without one overrides this to give a
        // path, as DbvaEmbeddedProduct does.
        return launcher == null ? null : launcher.getExecutable();
    }

    public ProductNode getInstallSettings() {
        return getNode();
    }

    public void postInstall() {
    }

    public void installHelp() {
    }

    public void removeOrmJar() {
    }

    /**
     * The product family whose edition the install folder's product_edition.properties names.
     */
    public String getProductFamily() {
        // Passed to the license keys when the edition is read. Defaults to the product name.
        return getName();
    }

    public boolean isDesktopIntegrated() {
        return false;
    }

    public boolean isLaunchable() {
        return true;
    }

    public Link[] getExternalLinks() {
        return null;
    }

    public String getMacWarning() {
        return null;
    }

    public boolean needsMacWarning() {
        return false;
    }

    public String getModelDirName() {
        // Defaults to the id, so a product's models folder changes if its id does.
        return getId();
    }
}

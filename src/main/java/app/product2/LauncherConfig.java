package app.product2;

import app.util.LaunchMode;

/**
 * One launcher of a product definition. Arguments run in the order the generator writes them: id,
 * link name (null when the launcher is not in the menu), whether the link name is dynamic,
 * executable name, executable path, whether the executable is dynamic, icon path ("" for none).
 * LauncherRegistrations binds in-menu launchers to a shortcut key for one platform variant.
 */
public class LauncherConfig {

    private final String id;
    private final String linkName;
    private final boolean linkDynamic;
    private final String exeName;
    private final String executablePath;
    private final boolean exeDynamic;
    private final String iconPath;

    /**
     * Set only through the bind methods. An unbound launcher keeps a null key, and getName()
     * returns null for it.
     */
    private String shortcutKey;
    private LaunchMode variant;
    /**
     * Defaults to false, so only bindUninstaller can make a key apply everywhere.
     */
    private boolean allPlatforms;

    public LauncherConfig(String id, String linkName, boolean linkDynamic, String exeName,
            String executablePath, boolean exeDynamic, String iconPath) {
        this.id = id;
        this.linkName = linkName;
        this.linkDynamic = linkDynamic;
        this.exeName = exeName;
        this.executablePath = executablePath;
        this.exeDynamic = exeDynamic;
        this.iconPath = iconPath;
    }

    /**
     * Leaves allPlatforms as it was, just as bindUninstaller leaves variant. A later call replaces
     * the key and only its own field.
     */
    public void bindShortcut(String key, LaunchMode variant) {
        this.shortcutKey = key;
        this.variant = variant;
    }

    /**
     * Binds the uninstaller's key; with allPlatforms set it is used on every platform.
     */
    public void bindUninstaller(String key, boolean allPlatforms) {
        this.shortcutKey = key;
        this.allPlatforms = allPlatforms;
    }

    /**
     * Depends on the link name alone. linkDynamic is not consulted.
     */
    public boolean isInMenu() {
        return linkName != null;
    }

    /**
     * True once any key is bound, whatever the platform, while getName() may still return null
     * here.
     */
    public boolean hasShortcutId() {
        return shortcutKey != null;
    }

    public String getId() {
        return id;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getExecutablePath() {
        return executablePath;
    }

    /**
     * Returns the shortcut key when this launcher is bound for the running platform, else null.
     */
    public String getName() {
        // allPlatforms wins over variant. ICON pairs with Windows, UNDERSCORE with Linux and SPACE
        // with Mac. A null variant never matches, and on any other platform only allPlatforms
        // yields the key.
        if (allPlatforms
                || (variant == LaunchMode.ICON && LaunchMode.isWindows())
                || (variant == LaunchMode.UNDERSCORE && LaunchMode.isLinux())
                || (variant == LaunchMode.SPACE && LaunchMode.isMac())) {
            return shortcutKey;
        }
        return null;
    }

    /**
     * Same value as getLinkName() and getDockName().
     */
    public String getTitle() {
        return linkName;
    }

    /**
     * Same value as getExecutablePath().
     */
    public String getExecutable() {
        return executablePath;
    }

    public String getIcon() {
        return iconPath;
    }

    /**
     * The name of the macOS application bundle, which is named after the executable.
     */
    public String getBundleName() {
        return exeName;
    }

    /**
     * The name the macOS dock shows: the link name.
     */
    public String getDockName() {
        return linkName;
    }
}

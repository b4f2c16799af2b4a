package app.product2;

/**
 * A launcher of an installer project while the generator writes it. Link and executable names are
 * Java expressions.
 */
class LauncherEntry {

    final String fieldName;
    final String id;
    final boolean excludeFromMenu;
    final String linkName;
    final boolean linkDynamic;
    /**
     * The executable is held as a directory and a name here, whereas LauncherConfig keeps one path
     * such as "bin/Lordara".
     */
    final String exeDirName;
    final String exeName;
    final boolean exeDynamic;
    final String iconPath;

    /**
     * Every field is set only here and none is checked, so nulls pass through unchanged.
     */
    LauncherEntry(String fieldName, String id, boolean excludeFromMenu, String linkName,
            boolean linkDynamic, String exeDirName, String exeName, boolean exeDynamic,
            String iconPath) {
        this.fieldName = fieldName;
        this.id = id;
        this.excludeFromMenu = excludeFromMenu;
        this.linkName = linkName;
        this.linkDynamic = linkDynamic;
        this.exeDirName = exeDirName;
        this.exeName = exeName;
        this.exeDynamic = exeDynamic;
        this.iconPath = iconPath;
    }
}

package app.shortcut;

/**
 * One launcher row of the installed launcher set: its shortcut name (with the share suffix on
 * Linux), title, executable, icon and share (null, "|all-share", "|local-share" or
 * "|user-share"). The path is set once the launcher is installed; null or "" means it is not.
 */
public class ShortcutEntry {

    private final String name;
    private final String title;
    private final String executable;
    private final String icon;
    private final String share;
    /**
     * This is the only mutable field. It stays null until setPath is called, and null means not
     * installed.
     */
    private String path;

    public ShortcutEntry(String name, String title, String executable, String icon, String share) {
        this.name = name;
        this.title = title;
        this.executable = executable;
        this.icon = icon;
        this.share = share;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getExecutable() {
        return executable;
    }

    public String getIcon() {
        return icon;
    }

    public String getShare() {
        return share;
    }

    public String getPath() {
        return path;
    }

    /**
     * Passing null or "" marks the launcher as not installed again.
     */
    public void setPath(String path) {
        this.path = path;
    }
}

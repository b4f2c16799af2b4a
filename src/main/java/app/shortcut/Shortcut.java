package app.shortcut;

/**
 * A desktop shortcut of a product: the launcher it opens (relative to the install folder), its
 * label, the .desktop file name and an icon (null for the launcher's own).
 */
public class Shortcut {

    private final String target;
    private final String label;
    private final String fileName;
    private final String icon;

    public Shortcut(String target, String label, String fileName, String icon) {
        // The target is relative to the install folder. Only icon gives null a stated meaning: the
        // launcher's own icon.
        this.target = target;
        this.label = label;
        this.fileName = fileName;
        this.icon = icon;
    }

    public String getTarget() {
        return target;
    }

    public String getLabel() {
        return label;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIcon() {
        return icon;
    }
}

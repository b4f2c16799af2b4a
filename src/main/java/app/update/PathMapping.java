package app.update;

/**
 * A path moved on upgrade, source and target relative to the install folder.
 */
public class PathMapping {

    public final String source;
    public final String target;

    /**
     * Both paths are stored as given and relative to the install folder.
     */
    public PathMapping(String source, String target) {
        this.source = source;
        this.target = target;
    }
}

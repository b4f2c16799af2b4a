package app.target;

/**
 * How the update task registers a product: licensed, or free (the two viewers).
 */
public class InstallTarget {

    private final boolean licensed;

    /**
     * The no-argument form is the licensed one.
     */
    public InstallTarget() {
        this(true);
    }

    public InstallTarget(boolean licensed) {
        this.licensed = licensed;
    }
}

package app.install;

/**
 * The version and display name of the installed build.
 */
public class InstalledBuild {

    /**
     * Either field may be null when buildinfo.xml lacks it.
     */
    public final String version;
    public final String displayName;

    public InstalledBuild(String version, String displayName) {
        this.version = version;
        this.displayName = displayName;
    }
}

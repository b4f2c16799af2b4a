package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * An install folder and an IDE folder under a temp folder, the user's home moved there too, and
 * os.name restored after each test.
 */
public abstract class InstallFixture {

    @TempDir
    protected File tmp;
    protected File inst;
    protected File ide;
    private String osName;
    private String home;

    /**
     * os.name is saved here because start() overwrites it. user.home moves under the temp folder.
     */
    @BeforeEach
    public void saveProperties() {
        osName = System.getProperty("os.name");
        home = System.getProperty("user.home");
        System.setProperty("user.home", new File(tmp, "home").getPath());
        inst = new File(tmp, "inst");
        ide = new File(tmp, "ide");
        ide.mkdirs();
    }

    @AfterEach
    public void restoreProperties() {
        System.setProperty("os.name", osName);
        System.setProperty("user.home", home);
    }

    /**
     * Sets os.name to the given platform, then initialises AppContext with inst as install dir and
     * the given edition.
     */
    protected void start(String edition, String os) {
        System.setProperty("os.name", os);
        AppContext.init(CommandLine.parse(new String[] { "auto", "-installDir", inst.getPath(),
                "-edition", edition }));
    }

    /** Marks the product installed; with ideDir, into that IDE folder. */
    protected void installed(String markerPath, File ideDir) throws IOException {
        // The marker always has id x and version 10.2. target is added only when ideDir is given.
        write(inst, markerPath, "<installed id=\"x\" version=\"10.2\""
                + (ideDir == null ? "" : " target=\"" + ideDir.getPath() + "\"") + "/>");
    }

    protected static File write(File dir, String path, String text) throws IOException {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }
}

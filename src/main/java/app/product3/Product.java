package app.product3;

import app.shortcut.Shortcut;
import app.tree.ProductNode;

/**
 * A product the update task registers and processes, and what the installers read from it.
 * Paths are relative to the install folder.
 */
public interface Product {

    /**
     * BaseProduct builds this on the first call and returns the cached node after that.
     */
    ProductNode getNode();

    /**
     * What child products built from this one share with it: its node.
     */
    ProductNode getInstallContext();

    void prepare();

    void copyFloatingLicense();

    String[] getRelativePaths();

    String getId();

    String getVersion();

    String getInstalledMarkerPath();

    /**
     * BaseProduct returns null when it has no launcher entry.
     */
    String getLauncherPath();

    Shortcut[] getShortcuts();

    void postInstall();
}

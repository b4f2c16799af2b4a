package app.tree;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.product3.Product;

/**
 * A product's place in the selection tree, with what its install folder says about it: whether
 * it is installed (it then starts selected), the IDE folder an IDE product went into (target
 * path, null for others) and its edition. Products also return it as their install settings.
 */
public class ProductNode {

    private final List<Product> children = new ArrayList<Product>();
    private final File installDir;
    private final String targetPath;
    private final String edition;
    private boolean selected;
    private boolean locked;

    /**
     * selected is only the starting state; setSelected can change it unless the node is locked.
     */
    public ProductNode(boolean selected, File installDir, String targetPath, String edition) {
        this.selected = selected;
        this.installDir = installDir;
        this.targetPath = targetPath;
        this.edition = edition;
    }

    public void addChild(Product child) {
        children.add(child);
    }

    public Iterator<Product> children() {
        return children.iterator();
    }

    /**
     * A locked node keeps its selection.
     */
    public void setSelected(boolean selected) {
        // While the node is locked, calls are ignored, so it keeps the selection it had when it
        // was locked.
        if (!locked) {
            this.selected = selected;
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The IDE folder for an IDE product, else the install folder.
     */
    public File getInstallDir() {
        // A target path always wins. The install folder given to the constructor is then never
        // returned.
        return targetPath != null ? new File(targetPath) : installDir;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getEdition() {
        return edition;
    }

    /**
     * Returns the same string as getEdition.
     */
    public String getEditionName() {
        return edition;
    }
}

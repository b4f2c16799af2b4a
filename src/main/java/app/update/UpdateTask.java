package app.update;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppContext;
import app.product3.Product;
import app.product3.ProductCategory;
import app.target.InstallTarget;

/**
 * Base of the update tasks: the products registered by registerSteps, with their category and
 * install target, the progress of the run and the registry of the files it touched.
 */
public abstract class UpdateTask {

    private final String title;
    private final List<Product> products = new ArrayList<Product>();
    private final Map<Product,ProductCategory> categories = new HashMap<Product,ProductCategory>();
    private final Map<Product,InstallTarget> targets = new HashMap<Product,InstallTarget>();
    private final UpdateProgress progress = new UpdateProgress();
    private final FileRegistry fileRegistry = new FileRegistry();

    /**
     * The icon paths are for a window; this program shows none.
     */
    protected UpdateTask(String title, String largeIconPath, String iconPath) {
        this.title = title;
    }

    protected final void initialize() {
        // Subclasses call this to fill the product lists. Until they do, runUpdate processes
        // nothing.
        registerSteps();
    }

    protected abstract void registerSteps();

    protected void assignCategory(Product product, ProductCategory category) {
        categories.put(product,category);
    }

    /**
     * Only this method adds to the run list, so a product given just a category is not processed.
     * Adding a product twice runs it twice but keeps one target.
     */
    protected void addTarget(Product product, InstallTarget target) {
        targets.put(product,target);
        products.add(product);
    }

    /**
     * Processes every registered product, then post-processes each, and always cleans up.
     */
    public void runUpdate() {
        try {
            // Every product is processed before any post-processing starts.
            for(int i=0; i<products.size(); i++)
                processProduct(products.get(i));
            for(int i=0; i<products.size(); i++)
                onPostProcess(products.get(i));
        } finally {
            // Runs even when processing throws, so the files touched so far are still registered.
            cleanUp();
        }
    }

    protected abstract void processProduct(Product product);

    protected abstract void onPostProcess(Product product);

    /**
     * Saves the registry of the files this update touched.
     */
    protected void cleanUp() {
        // The registry lives at resources/registry.xml under the install folder.
        fileRegistry.save(new File(new File(AppContext.getInstance().getInstallDir(),"resources"),"registry.xml"));
    }

    public String getTitle() {
        return title;
    }

    public UpdateProgress getProgress() {
        return progress;
    }

    public FileRegistry getFileRegistry() {
        return fileRegistry;
    }
}

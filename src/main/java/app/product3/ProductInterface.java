package app.product3;

/**
 * A product as the per-product update configuration sees it.
 */
public interface ProductInterface {

    /**
     * The product's name, which is distinct from the folder name below.
     */
    String getName();

    /**
     * The name of the product's folder under the default models folder.
     */
    String getModelDirName();
}

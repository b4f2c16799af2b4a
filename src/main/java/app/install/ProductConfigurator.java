package app.install;

import app.product3.Product;

/**
 * Configures a processed product through its own post-install hook.
 */
public class ProductConfigurator {

    private ProductConfigurator() {}

    public static void configure(Product product) {
        // All product-specific setup is left to the product's postInstall.
        product.postInstall();
    }
}

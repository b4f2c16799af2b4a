package app.product2;

/**
 * A product's launcher entries and substitution properties, as the installer project defines them.
 */
public interface ProductDefinition {

    /**
     * Implementations may return a shared array, so callers should not write into it.
     */
    String getFullName();

    LauncherConfig[] getLaunchers();

    ProductProperty[] getProperties();
}

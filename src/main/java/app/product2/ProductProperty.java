package app.product2;

/**
 * One substitution variable of a product definition.
 */
public class ProductProperty {

    public final String name;
    public final String value;

    /**
     * Neither argument is checked; a null name or value is stored as given.
     */
    public ProductProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

package app.ui;

/**
 * An external link shown with a product.
 */
public class Link {

    private final String url;
    private final String text;

    /**
     * Stores the link address and its shown text as given.
     */
    public Link(String url, String text) {
        this.url = url;
        this.text = text;
    }
}

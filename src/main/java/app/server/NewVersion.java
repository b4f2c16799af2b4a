package app.server;

/**
 * A version offered by an update server, with the text to show for it.
 */
public class NewVersion {

    public final boolean old;
    public final String version;
    public final String text;
    public final String updateURL;
    public final String textData;
    public final boolean utilityProduct;

    /**
     * All fields are stored as given; nothing is checked.
     */
    public NewVersion(boolean old, String version, String text, String updateURL,
            String textData, boolean utilityProduct) {
        this.old = old;
        this.version = version;
        this.text = text;
        this.updateURL = updateURL;
        this.textData = textData;
        this.utilityProduct = utilityProduct;
    }
}

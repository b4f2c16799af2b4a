package app.product;

/**
 * One model file to copy on update: from one name to another. Either may be null.
 */
public class CopyModel {

    public final String from;
    public final String to;

    /**
     * Neither name is checked, so users of from and to must allow for null.
     */
    public CopyModel(String from, String to) {
        this.from = from;
        this.to = to;
    }
}

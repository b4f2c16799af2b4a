package p.schema;

/**
 * Simple data holder for a pair of String values.
 *
 */

public class StringPair {

    /**
     * Key String value.
     */
    public final String key;

    /**
     * Value String value.
     */
    public final String value;

    /**
     * Create StringPair with specified key/value pair.
     * @param key
     * @param value
     */
    public StringPair(String key, String value) {
        // Both fields are final and stored as given, so a pair never changes after construction;
        // either part may be null.
        this.key = key;
        this.value = value;
    }
}

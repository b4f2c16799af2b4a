package p.schema;

/**
 * The MinLength class represents the minLength element in a W3C XML Schema.
 *
 */
public class MinLength extends ValueConstraint {
    static final String LOCAL_NAME = "minLength";

    /**
     * The qualified name of the minLength.
     */
    public static String qualifiedName = prefix + LOCAL_NAME;

    /**
     * Returned when the value attribute is missing, unparsable or negative.
     */
    private static final int DEFAULT_VALUE = 0;

    MinLength(p.xml.XmlElement node) {
        super(node);
    }

    /**
     * Set the value of this minLength facet.
     * @param val the value of this minLength facet.
     */
    public void setValue(int val) {
        // Negative values are written as given; getValue discards them the next time it reads.
        getNode().setIntAttribute("value", val);
    }

    /**
     * Get the value of this minLength facet.
     * A negative value is removed.
     * @return the value of this minLength facet, or 0 if not set or negative.
     */
    public int getValue() {
        // Reading can change the document: a negative stored value is deleted here, so a later
        // save no longer contains it.
        p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
        if (attr == null) return DEFAULT_VALUE;
        // A value that does not parse as an integer falls back to 0 but, unlike a negative one,
        // stays in the document.
        int value = attr.getIntValue(DEFAULT_VALUE);
        if (value < 0) {
            getNode().removeAttribute("value");
            return DEFAULT_VALUE;
        } else {
            return value;
        }
    }
}

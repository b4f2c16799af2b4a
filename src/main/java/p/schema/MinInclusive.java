package p.schema;

/**
 * The MinInclusive class represents the minInclusive element in a W3C XML
 * Schema.
 *
 */
public class MinInclusive extends ValueConstraint {
    /**
     * Unqualified element name; SchemaReader rebuilds qualifiedName from it whenever a schema
     * declares a different prefix.
     */
    static final String LOCAL_NAME = "minInclusive";

    /**
     * The qualified name of the minInclusive.
     */
    public static String qualifiedName = prefix + LOCAL_NAME;

    MinInclusive(p.xml.XmlElement node) {
        super(node);
    }

    /**
     * Set the value of this minInclusive facet.
     * If val is null, the value attribute of this minInclusive is removed.
     * @param val the value of this minInclusive facet.
     */
    public void setValue(String val) {
        // A null value removes the attribute instead of writing an empty one, so getValue then
        // returns null rather than "".
        if (val == null) {
            getNode().removeAttribute("value");
        } else {
            getNode().setAttribute("value", val);
        }
    }

    /**
     * Get the value of this minInclusive facet, if set.
     * @return the value of this minInclusive facet, or null if not set.
     */
    public String getValue() {
        // The attribute node is read directly so that "not set" (null) can be told apart from a
        // value that is present but empty.
        p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
        return (attr != null) ? attr.getValue() : null;
    }
}

package p.schema;

/**
 * The MinExclusive class represents the minExclusive element in a W3C XML
 * Schema.
 *
 */
public class MinExclusive extends ValueConstraint {
    /**
     * Unqualified element name; SchemaReader rebuilds qualifiedName from it whenever a schema
     * declares a different prefix.
     */
    static final String LOCAL_NAME = "minExclusive";

    /**
     * The qualified name of the minExclusive.
     */
    public static String qualifiedName = prefix + LOCAL_NAME;

    MinExclusive(p.xml.XmlElement node) {
        super(node);
    }

    /**
     * Set the value of this minExclusive facet.
     * If val is null, the value attribute of this minExclusive is removed.
     * @param val the value of this minExclusive facet.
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
     * Get the value of this minExclusive facet, if set.
     * @return the value of this minExclusive facet, or null if not set.
     */
    public String getValue() {
        // The attribute node is read directly so that "not set" (null) can be told apart from a
        // value that is present but empty.
        p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
        return (attr != null) ? attr.getValue() : null;
    }
}

package p.schema;

/**
 * The Pattern class represents the pattern element in a W3C XML Schema.
 *
 */
public class Pattern extends Component {
    /**
     * Unqualified name; SchemaReader rebuilds qualifiedName from it when a schema uses another
     * prefix.
     */
    static final String LOCAL_NAME = "pattern";

    /**
     * The qualified name of the pattern.
     */
    public static String qualifiedName = prefix + LOCAL_NAME;

    protected static final String VALUE_ATTR = "value";

    Pattern(p.xml.XmlElement node) {
        super(node);
    }

    /**
     * Set the value attribute of this pattern.
     * @param val the value of this pattern.
     */
    public void setValue(String val) {
        // Unlike the min facets, a null value is passed to the node as is instead of removing the
        // attribute.
        getNode().setAttribute(VALUE_ATTR, val);
    }

    /**
     * Get the value of this pattern, if set.
     * @return the value of this pattern, or null if not set.
     */
    public String getValue() {
        return getNode().getAttribute(VALUE_ATTR);
    }

    /**
     * Test if this pattern has a set value attribute.
     * @return true if the pattern has a set value attribute, or false if not.
     */
    public boolean hasValue() {
        // Presence of the attribute alone; an empty value still counts as set.
        return getNode().hasAttribute(VALUE_ATTR);
    }
}

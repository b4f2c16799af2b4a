package p.schema;

/**
 * Wraps an enumeration facet whose single value is kept as text.
 */
public class EnumerationFacet extends Component {
	static final String ENUMERATION_TAG = "enumeration";

	public static String ENUMERATION_QNAME = prefix + ENUMERATION_TAG;

	/* xs:enumeration attributes */
	protected static final String VALUE_ATTR = "value";

	/**
	 * Create a new EnumerationFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	EnumerationFacet(p.xml.XmlElement elem) {
		// Instances come from Component's newChild rather than direct construction.
		super(elem);
	}

	/** Set the 'value' attribute */
	public void setValue(String value) {
		getNode().setAttribute(VALUE_ATTR, value);
	}

	/**
	 * Get the 'value' attribute. The value is returned as a string, because
	 * the value of an enumeration constraint must be of the type of the
	 * underlying data type.
	 * 
	 * @return the value or <code>null</code>
	 */
	public String getValue() {
		// The text is returned as written, without checking it against the base type.
		return getNode().getAttribute(VALUE_ATTR);
	}

	/** Check whether the value attribute is present */
	public boolean hasValue() {
		return getNode().hasAttribute(VALUE_ATTR);
	}
}

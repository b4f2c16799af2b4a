package p.schema;

/**
 * Wraps a maxLength facet whose limit is kept in the "value" attribute.
 */
public class MaxLengthFacet extends ValueConstraint {
	static final String MAX_LENGTH_TAG = "maxLength";

	public static String MAX_LENGTH_QNAME = prefix + MAX_LENGTH_TAG;

	private static final int DEFAULT_VALUE = 0;

	/**
	 * Create a new MaxLengthFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	MaxLengthFacet(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the length of this maxLength facet. */
	public void setMaxLength(int maxlength) {
		// No range check here; a negative limit is removed and read as 0 by getMaxLength.
		getNode().setIntAttribute("value", maxlength);
	}

	/** Get the length of this maxLength facet. */
	public int getMaxLength() {
		p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
		if (attr == null) {
			return DEFAULT_VALUE;
		}
		// A missing or non-integer value reads as 0; a negative one is also removed from the node.
		int val = attr.getIntValue(DEFAULT_VALUE);
		if (val < 0) {
			getNode().removeAttribute("value");
			return DEFAULT_VALUE;
		}
		return val;
	}

}

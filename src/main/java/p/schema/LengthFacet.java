package p.schema;

/**
 * Wraps a length facet whose size is kept in the "value" attribute.
 */
public class LengthFacet extends ValueConstraint {
	static final String LENGTH_TAG = "length";

	public static String LENGTH_QNAME = prefix + LENGTH_TAG;

	private static final int DEFAULT_VALUE = 0;

	/**
	 * Create a new LengthFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	LengthFacet(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the length of this length facet. */
	public void setLength(int length) {
		// No range check here; a negative length is removed and read as 0 by getLength.
		getNode().setIntAttribute("value", length);
	}

	/** Get the length of this length facet. */
	public int getLength() {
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

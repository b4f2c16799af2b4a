package p.schema;

/**
 * Wraps a fractionDigits facet whose count is kept in the "value" attribute.
 */
public class FractionDigitsFacet extends ValueConstraint {
	static final String FRACTION_DIGITS_TAG = "fractionDigits";

	public static String FRACTION_DIGITS_QNAME = prefix + FRACTION_DIGITS_TAG;

	private static final int DEFAULT_VALUE = 0;

	/**
	 * Create a new FractionDigitsFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	FractionDigitsFacet(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the length of this fraction digits facet. */
	public void setFractionDigits(int digits) {
		// No range check here, so a negative count can be written; getFractionDigits later removes
		// it and reads 0.
		getNode().setIntAttribute("value", digits);
	}

	/** Get the length of this fractionDigits facet. */
	public int getFractionDigits() {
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

package p.schema;

/**
 * Wraps a maxInclusive facet whose bound is kept as text in "value", with no parsing or type
 * check.
 */
public class MaxInclusiveFacet extends ValueConstraint {
	static final String MAX_INCLUSIVE_TAG = "maxInclusive";

	public static String MAX_INCLUSIVE_QNAME = prefix + MAX_INCLUSIVE_TAG;

	/**
	 * Create a new MaxInclusiveFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	MaxInclusiveFacet(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the maxInclusive value of this inclusive maximum facet. */
	public void setMaxInclusive(String maxInclusive) {
		// A null value removes the attribute instead of storing null.
		if (maxInclusive == null) {
			getNode().removeAttribute("value");
		} else {
			getNode().setAttribute("value", maxInclusive);
		}
	}

	/** Get the inclusive maximum value. */
	public String getMaxInclusive() {
		// Null when the attribute is absent.
		String ret = null;
		p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
		if (attr != null) {
			ret = attr.getValue();
		}
		return ret;
	}

}

package p.schema;

/**
 * Wraps a maxExclusive facet whose bound is kept as text in "value", with no parsing or type
 * check.
 */
public class MaxExclusiveFacet extends ValueConstraint {
	static final String MAX_EXCLUSIVE_TAG = "maxExclusive";

	public static String MAX_EXCLUSIVE_QNAME = prefix + MAX_EXCLUSIVE_TAG;

	/**
	 * Create a new MaxExclusiveFacet object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	MaxExclusiveFacet(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the maxExclusive value of this exclusive maximum facet. */
	public void setMaxExclusive(String maxExclusive) {
		// A null value removes the attribute instead of storing null.
		if (maxExclusive == null) {
			getNode().removeAttribute("value");
		} else {
			getNode().setAttribute("value", maxExclusive);
		}
	}

	/** Get the exclusive maximum value. */
	public String getMaxExclusive() {
		// Null when the attribute is absent.
		String ret = null;
		p.xml.XmlAttribute attr = getNode().getAttributeNode("value");
		if (attr != null) {
			ret = attr.getValue();
		}
		return ret;
	}

}

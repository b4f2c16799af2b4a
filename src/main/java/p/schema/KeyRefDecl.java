package p.schema;

/**
 * A keyref constraint, adding a refer attribute to the inherited name, selector and fields.
 */
public class KeyRefDecl extends IdentityConstraint {
	static final String KEYREF_TAG = "keyref";

	public static String KEYREF_QNAME = prefix + KEYREF_TAG;

	protected static final String REFER_ATTR = "refer";

	KeyRefDecl(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the refer attribute of this keyref. */
	public void setRefer(String ref) {
		// The refer text is stored as given, without checking that it names a key.
		getNode().setAttribute(REFER_ATTR, ref);
	}

	/** Get the refer attribute of this keyref. */
	public String getRefer() {
		return getNode().getAttribute(REFER_ATTR);
	}

	/** Check whether this keyref has a refer attribute */
	public boolean hasRefer() {
		return getNode().hasAttribute(REFER_ATTR);
	}

}

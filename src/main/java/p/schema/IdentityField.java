package p.schema;

/**
 * A field child of an identity constraint; its behaviour comes entirely from IdentityConstraint2.
 */
public class IdentityField extends IdentityConstraint2 {
	static final String FIELD_TAG = "field";

	public static String FIELD_QNAME = prefix + FIELD_TAG;

	IdentityField(p.xml.XmlElement elem) {
		super(elem);
	}

}

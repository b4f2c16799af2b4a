package p.schema;

/**
 * A field child of an identity constraint; its behaviour comes entirely from IdentityXPath.
 */
public class IdentityField extends IdentityXPath {
	static final String FIELD_TAG = "field";

	public static String FIELD_QNAME = prefix + FIELD_TAG;

	IdentityField(p.xml.XmlElement elem) {
		super(elem);
	}

}

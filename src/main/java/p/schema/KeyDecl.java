/*
 * Marks a key identity constraint; all behaviour comes from IdentityConstraint.
 */
package p.schema;

public class KeyDecl extends IdentityConstraint {
	static final String KEY_TAG = "key";

	public static String KEY_QNAME = prefix + KEY_TAG;

	KeyDecl(p.xml.XmlElement elem) {
		super(elem);
	}
}

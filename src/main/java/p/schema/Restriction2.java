package p.schema;

import p.xml.XmlElement;

/**
 * Carries no attributes of its own beyond the base and particle that Derivation provides.
 */
public class Restriction2 extends Derivation {
	// Element tag name
	static final String RESTRICTION_NAME = "restriction";
	// The fully qualified name for this element.
	public static String RESTRICTION_QNAME = prefix + RESTRICTION_NAME;

	Restriction2 ( XmlElement node ) {
		super( node );
	}

}

package p.schema;

import p.xml.XmlElement;

/**
 * Inherits its particle handling from ModelGroupBase; only the tag name is added here.
 */
public class Choice extends ModelGroupBase {
	// Element tag name
	static final String CHOICE_NAME = "choice";
	// The fully qualified name for this element.
	public static String CHOICE_QNAME = prefix + CHOICE_NAME;
				
	Choice ( XmlElement node ) {
		super( node );
	}
}

/*
 * Wraps a documentation element and adds only get and set access to its xml:lang attribute.
 */
package p.schema;

import p.xml.XmlElement;

public class Documentation extends AnnotationBase {
	// Element tag name
	static final String DOCUMENTATION_NAME = "documentation";
	// The fully qualified name for this element.
	public static String DOCUMENTATION_QNAME = prefix + DOCUMENTATION_NAME;

	/**
	 * Kept with its xml prefix, so the attribute is addressed by this full string.
	 */
	protected static final String XML_LANG_ATTR = "xml:lang";
	
	Documentation ( XmlElement node ) {
		super( node );
	}
	public void setLang(String lang) {
		getNode().setAttribute(XML_LANG_ATTR, lang);
	}
	public String getLang() {
		return getNode().getAttribute(XML_LANG_ATTR);
	}
	
}

package p.schema;

import p.xml.XmlElement;

/**
 * Common name and final handling for simple and complex type definitions.
 */
public abstract class TypeDefinition extends XmlnsComponent {

	protected static final String NAME_ATTR = "name";	// name also used in Attribute and AttributeGroup.
	protected static final String FINAL_ATTR = "final";
	
	/**
	 * Allowed tokens for final; setFinal stores any string, so a caller can combine them or write
	 * others.
	 */
	public static final String ALL_VALUE = "#all";	// final
	public static final String EXTENSION_VALUE = "extension";	// final
	public static final String RESTRICTION_VALUE = "restriction";	// final
	public static final String LIST_VALUE = "list";	// final
	public static final String UNION_VALUE = "union";	// final
	
	TypeDefinition ( XmlElement node ) {
		super( node );
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		getNode().setAttribute(NAME_ATTR, name);
	}

	/**
	 * 
	 * @return The value of the name attribute.
	 */
	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}

	/**
	 * @return null or the String of the final attribute.
	 */
	public String getFinal() {
		return getNode().getAttribute( FINAL_ATTR );
	}
	
	/**
	 * @param value String for the value of the final attribute, or null to remove it.
	 */
	public void setFinal(String value) {
		// Null removes the attribute; any other string, an empty one included, is stored as given.
		if ( value == null ) {
			getNode().removeAttribute(FINAL_ATTR);
		} else {
			getNode().setAttribute(FINAL_ATTR, value);
		}
	}
}

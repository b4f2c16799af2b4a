package p.schema;

import p.xml.XmlElement;

/**
 * Wraps one attribute declaration element; every property is read from and written to attributes
 * of the wrapped node, so nothing is cached here.
 */
public class Attribute extends XmlnsComponent {
	// Element tag name
	static final String ATTRIBUTE_NAME = "attribute";
	// The fully qualified name for this element.
	public static String ATTRIBUTE_QNAME = prefix + ATTRIBUTE_NAME;

	/**
	 * The default and fixed values are stored as plain strings and are not checked against each
	 * other or against the type.
	 */
	protected static final String DEFAULT_ATTR = "default";
	protected static final String FIXED_ATTR = "fixed";

	protected static final String FORM_ATTR = "form";
	protected static final String QUALIFIED_FORM = "qualified";
	protected static final String UNQUALIFIED_FORM = "unqualified";
	
	protected static final String NAME_ATTR = "name";	// name also used in AttributeGroup
	protected static final String REF_ATTR = "ref";

	protected static final String TYPE_ATTR = "type";
	protected static final String USE_ATTR = "use";
	
	protected static final String OPTIONAL_USE_VALUE = "optional";
	protected static final String PROHIBITED_USE_VALUE = "prohibited";
	protected static final String REQUIRED_USE_VALUE = "required";
	/**
	 * These ints are the only values setUse accepts; the string constants above are what actually
	 * lands in the node.
	 */
	public static final int OPTIONAL_USE = 0;
	public static final int PROHIBITED_USE = 1;
	public static final int REQUIRED_USE = 2;
	
	Attribute ( XmlElement node ) {
		super( node );
	}

	public void setDefault(String dfault) {
		getNode().setAttribute(DEFAULT_ATTR, dfault);
	}
	public String getDefault() {
		return getNode().getAttribute(DEFAULT_ATTR);
	}

	public void setFixed(String fixed) {
		getNode().setAttribute(FIXED_ATTR, fixed);
	}
	public String getFixed() {
		return getNode().getAttribute(FIXED_ATTR);
	}
	
	public void setQualified(boolean qualified) {
		String value = qualified ? QUALIFIED_FORM : UNQUALIFIED_FORM;
		getNode().setAttribute(FORM_ATTR, value);
	}
	/**
	 * Absent form means unqualified. Any unrecognised value is removed from the node as a side
	 * effect of reading, so a getter can change the document.
	 */
	public boolean isQualified() {
		String value = getNode().getAttribute(FORM_ATTR);
		if ( value == null )
			return false;
		if ( QUALIFIED_FORM.equals(value) )
			return true;
		if ( UNQUALIFIED_FORM.equals(value) )
			return false;
		// Reading an unknown form value deletes it, so a later read sees it as absent.
		getNode().removeAttribute(FORM_ATTR);
		return false;
	}

	public void setName(String name) {
		getNode().setAttribute(NAME_ATTR, name);
	}
	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}
	public void setRef(String ref) {
		getNode().setAttribute(REF_ATTR, ref);
	}
	public String getRef() {
		return getNode().getAttribute(REF_ATTR);
	}
	
	public void setType(String type) {
		getNode().setAttribute(TYPE_ATTR, type);
	}
	public String getType() {
		return getNode().getAttribute(TYPE_ATTR);
	}

	/**
	 * An int other than the three use constants leaves the existing use attribute untouched rather
	 * than clearing it.
	 */
	public void setUse(int use) {
		String value = null;
		switch ( use ) {
		case OPTIONAL_USE :
			value = OPTIONAL_USE_VALUE;
			break;
		case PROHIBITED_USE :
			value = PROHIBITED_USE_VALUE;
			break;
		case REQUIRED_USE :
			value = REQUIRED_USE_VALUE;
			break;
		}
		if ( value == null )
			return;
		
		getNode().setAttribute(USE_ATTR, value);
	}
	/**
	 * Absent or unrecognised use reads as optional; an unrecognised value is also removed from the
	 * node during the read.
	 */
	public int getUse() {
		String value = getNode().getAttribute(USE_ATTR);
		if ( value == null )
			return OPTIONAL_USE;
		if ( OPTIONAL_USE_VALUE.equals(value) )
			return OPTIONAL_USE;
		if ( PROHIBITED_USE_VALUE.equals(value) )
			return PROHIBITED_USE;
		if ( REQUIRED_USE_VALUE.equals(value) )
			return REQUIRED_USE;
	
		getNode().removeAttribute(USE_ATTR);
		return OPTIONAL_USE;
	}
	/**
	 * A convenience method
	 * @return true if this attribute's use value is "optional."
	 */
	public boolean isOptional() {
		return getUse() == OPTIONAL_USE;
	}
	
	/**
	 * A convenience method
	 * @return true if this attribute's use value is "prohibited."
	 */
	public boolean isProhibited() {
		return getUse() == PROHIBITED_USE;
	}
	/**
	 * A convenience method 
	 * @return true if this attribute's use value is "required."
	 */
	public boolean isRequired() {
		return getUse() == REQUIRED_USE;
	}

	/**
	 * @see SimpleType
	 * @return A new SimpleType
	 */
	public SimpleType getSimpleType() {
		// Despite the getter name, this makes a new simpleType child on every call; use
		// getFirstSimpleType to read the existing one.
		return (SimpleType) newChild( SimpleType.SIMPLE_TYPE_QNAME );
	}
	/**
	 * Passing null removes every simpleType child; a non-null value is rejected once one already
	 * exists, so at most one is added here.
	 */
	public void setSimpleType(SimpleType simpleType) {
		if ( simpleType == null ) {
			removeChildren( SimpleType.SIMPLE_TYPE_QNAME );
			return;
		}
		if ( countChildren( SimpleType.SIMPLE_TYPE_QNAME ) != 0 )
			throw new UnsupportedOperationException ( "Only allow one SimpleType in Attribute" );
		addChild( simpleType );
	}
	/**
	 * 
	 * @return null or the first SimpleType from the XML Node (or XML Document).
	 */
	public SimpleType getFirstSimpleType() {
		// Index 0 gives the first simpleType child, or null when there is none.
		return (SimpleType) getChild(SimpleType.SIMPLE_TYPE_QNAME, 0);
	}
	/**
	 * 
	 * @return true if there any SimpleTypes in the XML Node (or XML Document).
	 */
	public boolean hasSimpleType() {
		return countChildren(SimpleType.SIMPLE_TYPE_QNAME) > 0;
	}
}

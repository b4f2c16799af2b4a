package p.schema;

import p.xml.XmlElement;

/**
 * The complexContent child of a complexType; it holds one derivation, either an extension or a
 * restriction.
 */
public class ComplexContent extends Content {
	// Element tag name
	static final String COMPLEX_CONTENT_NAME = "complexContent";
	// The fully qualified name for this element.
	public static String COMPLEX_CONTENT_QNAME = prefix + COMPLEX_CONTENT_NAME;
	
	protected static final String MIXED_ATTR = "mixed";
	
	ComplexContent ( XmlElement node ) {
		super( node );
	}

	public void setMixed(boolean mixed) {
		this.getNode().setBooleanAttribute(MIXED_ATTR, mixed);
	}
	/**
	 * 
	 * @return The value of the mixed attribute or false if it is missing.
	 */
	public boolean isMixed() {
		// Absent means false; any text other than "true", "1", "false" or "0" is removed from the
		// node during the read.
		String value = getNode().getAttribute( MIXED_ATTR );
		if ( value == null )
			return false;
		if ( "true".equals(value) || "1".equals(value) )
			return true;
		if ( "false".equals(value) || "0".equals(value) )
			return false;
		
		getNode().removeAttribute(MIXED_ATTR);
		return false;
	}
	/**
	 * 
	 * @return true if there is a "mixed" attribute.
	 */
	public boolean hasMixed() {
		// Tells an explicit mixed="false" apart from no attribute, which isMixed cannot do.
		return getNode().hasAttribute(MIXED_ATTR);
	}

	/**
	 * Null clears both kinds of derivation. A non-null value is refused while either kind is
	 * present, so replacing one needs a null call first.
	 */
	public void setDerivation(Derivation derivation) {
		if ( derivation == null ) {
			removeChildren(ComplexContentRestriction.RESTRICTION_QNAME);
			removeChildren(Extension.EXTENSION_QNAME);
		} else {
			if ( countChildren(ComplexContentRestriction.RESTRICTION_QNAME) != 0 
					|| countChildren(Extension.EXTENSION_QNAME) != 0 )
				throw new UnsupportedOperationException ( "Either Restriction or Extension in ComplexContent" );
			addChild( derivation );
		}
	}
	public Derivation getDerivation() {
		// Extension is checked before restriction, so if both kinds are present the extension
		// wins.
		Derivation derivation = (Derivation) getChild(Extension.EXTENSION_QNAME, 0);
		if ( derivation == null )
			derivation = (Derivation) getChild(ComplexContentRestriction.RESTRICTION_QNAME, 0);
		return derivation;
	}
	
	public ComplexContentRestriction getRestrictionElement() {
		// Always appends a new restriction child without the one-derivation check in
		// setDerivation.
		return (ComplexContentRestriction) newChild(ComplexContentRestriction.RESTRICTION_QNAME);
	}
	/**
	 * 
	 * @return null or the Restriction in the XML node
	 */
	public ComplexContentRestriction getRestrictionOrNull() {
		Derivation derivation = getDerivation();
		if ( derivation instanceof ComplexContentRestriction )
			return (ComplexContentRestriction) derivation;
		return null;
	}
	/**
	 * 
	 * @return True if this ComplexContent is derived by restriction.
	 */
	public boolean isRestriction() {
		return getDerivation() instanceof ComplexContentRestriction;
	}
	
	public Extension getExtensionElement() {
		return (Extension) newChild(Extension.EXTENSION_QNAME);
	}
	/**
	 * 
	 * @return null or the Extension in the XML node
	 */
	public Extension getExtensionOrNull() {
		Derivation derivation = getDerivation();
		if ( derivation instanceof Extension )
			return (Extension) derivation;
		return null;
	}
	/**
	 * 
	 * @return True if this ComplexContent is derived by extension.
	 */
	public boolean isExtension() {
		return getDerivation() instanceof Extension;
	}

}

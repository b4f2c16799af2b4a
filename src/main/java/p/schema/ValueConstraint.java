package p.schema;

import p.xml.XmlElement;

/**
 * Base class for facet-like elements that carry a value and an optional fixed flag.
 */
public abstract class ValueConstraint extends Component {
	
	protected static final String FIXED_ATTR = "fixed";

	protected static final String VALUE_ATTR = "value";

	ValueConstraint ( XmlElement node ) {
		super( node );
	}

	public void setFixed(boolean fixed) {
		this.getNode().setBooleanAttribute(FIXED_ATTR, fixed);
	}
	
	/**
	 * 
	 * @return True if the fixed attribute of the component is true.
	 */
	public boolean isFixed() {
		// Absent means false; an unrecognised value is removed from the node during the read.
		String value = getNode().getAttribute( FIXED_ATTR );
		if ( value == null )
			return false;
		if ( "true".equals(value) || "1".equals(value) )
			return true;
		if ( "false".equals(value) || "0".equals(value) )
			return false;
		
		getNode().removeAttribute(FIXED_ATTR);
		return false;
	}
	
	/**
	 * 
	 * @return true if the value attribute exists for the component.
	 */
	public boolean hasValue() {
		// Only checks that the attribute is present; an empty value still counts.
		return getNode().hasAttribute(VALUE_ATTR);
	}
}

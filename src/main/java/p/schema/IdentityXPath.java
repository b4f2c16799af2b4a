/*
 * Abstract base wrapping an element whose id and xpath attributes are read and written straight on
 * the node; subclasses inherit these accessors.
 */
package p.schema;

import p.xml.XmlElement;

public abstract class IdentityXPath extends Component {
	
	protected static final String ID_ATTR = "id";
	
	protected static final String XPATH_ATTR = "xpath";

	IdentityXPath ( XmlElement node ) {
		super( node );
	}

	/**
	 * @param id
	 */
	public void setId(String id) {
		getNode().setAttribute(ID_ATTR, id);
	}

	public String getId() {
		return getNode().getAttribute(ID_ATTR);
	}
	
	public boolean hasId() {
		return getNode().hasAttribute(ID_ATTR);
	}

	public void setXpath( String value ) {
		getNode().setAttribute( XPATH_ATTR, value );
	}
	public String getXpath() {
		return getNode().getAttribute(XPATH_ATTR);
	}
	/**
	 * Tests presence only, without reading the value, unlike getXpath.
	 */
	public boolean hasXpath() {
		return getNode().hasAttribute( XPATH_ATTR );
	}
}

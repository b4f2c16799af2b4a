package p.schema;

import p.xml.XmlDocument;
import p.xml.XmlElement;

/**
 * Wraps a whole document rather than an element; the child element accessors work on that
 * document.
 */
public class SchemaNodeWrapper {

	private final XmlDocument node;

	/**
	 * @param node The document representing this node.
	 */
	SchemaNodeWrapper ( XmlDocument node ) {
		this.node = node;
	}
	/**
	 * Get the document representing this node.
	 */
	protected XmlDocument getNode() {
		return this.node;
	}
	
	protected XmlElement getChildNode( String qname ) {
		return getNode().getChildElement(qname);
	}
	
	protected XmlElement getOrAddChildNode( 
			String qname, boolean create ) {
		return getNode().getOrAddChildElement(qname, create);
	}

	public Schema getElement() {
		return getElement( true );
	}

	public Schema getElement(boolean create) {
		// With create false and no root yet, a new schema node is made but not attached (see setElement).
		return new Schema ( getOrAddChildNode(Schema.QUALIFIED_SCHEMA_NAME, create) );
	}
	
	/**
	 * Adds the node of the given element to this document.
	 * @param newElement
	 */
	public void setElement( Schema newElement ) {
		// Appends without removing an existing element; a document holds one root, so this throws a
		// DOMException when there is one already.
		getNode().appendChild( newElement.getNode() );
	}
	
	/**
	 * 
	 * @return null or the Schema wrapping the document element.
	 */
	public Schema getOwnerElement() {
		Schema element = null;
		XmlDocument doc = this.getNode();
		// Returns null when there is no document or it has no root element.
		if ( doc != null ) {
			XmlElement root = doc.getDocumentElement();
			if ( root != null ) {
				element = new Schema( root );
			}
		}
		return element;
	}
	
	/**
	 * 
	 * @param o A SchemaNodeWrapper to compare.
	 * @return True if both wrap equal documents, false otherwise.
	 */
	@Override
	public boolean equals(Object o) {
		boolean same = false;
		// Equality is delegated to the wrapped documents, and so is hashCode.
		if ( o instanceof SchemaNodeWrapper )
			same = ((SchemaNodeWrapper) o).getNode().equals( this.getNode() );
		return same;
	}

	@Override
	public int hashCode() {
		return getNode().hashCode();
	}
}

package p.schema;

import p.dom.Document2;
import p.dom.Node;
import p.dom.XmlElement;

/**
 * Wraps a whole document rather than an element; the child element accessors work on that
 * document.
 */
public class SchemaNodeWrapper {

	private final Document2 node;

	/**
	 * @param node The document representing this node.
	 */
	SchemaNodeWrapper ( Document2 node ) {
		this.node = node;
	}
	/**
	 * Get the document representing this node.
	 */
	protected Document2 getNode() {
		return this.node;
	}
	
	protected XmlElement getChildNode( String qname ) {
		return getNode().getChildElement(qname);
	}
	
	protected XmlElement getOrAddChildNode( 
			String qname, boolean create ) {
		return getNode().getOrAddChildElement(qname, create);
	}

	public ElementDecl2 getElement() {
		return getElement( true );
	}

	public ElementDecl2 getElement(boolean create) {
		// With create false the child node may be null, and the wrapper is built around it anyway.
		return new ElementDecl2 ( getOrAddChildNode(ElementDecl2.ELEMENT_QNAME, create) );
	}
	
	/**
	 * Adds the node of the given element to this document.
	 * @param newElement
	 */
	public void setElement( ElementDecl2 newElement ) {
		// Appends without removing an existing element, so the document can end up with two root
		// children.
		getNode().appendChild( (Node) newElement.getNode() );
	}
	
	/**
	 * 
	 * @return null or the ElementDecl wrapping the document element.
	 */
	public ElementDecl2 getOwnerElement() {
		ElementDecl2 element = null;
		Document2 doc = this.getNode();
		// Returns null when there is no document or it has no root element.
		if ( doc != null ) {
			XmlElement root = doc.getDocumentElement();
			if ( root != null ) {
				element = new ElementDecl2( root );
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
		// Equality is delegated to the wrapped documents. hashCode is not overridden, so equal
		// wrappers may have different hash codes.
		if ( o instanceof SchemaNodeWrapper )
			same = ((SchemaNodeWrapper) o).getNode().equals( this.getNode() );
		return same;
	}
}

/*
 * Gives documentation-child access over one element for the wrappers that delegate to it, mapping
 * each call to a Component child operation keyed by Documentation.DOCUMENTATION_QNAME.
 */
package p.schema;

import java.util.Iterator;
import p.xml.XmlElement;

class DocumentationContainerImpl extends Component implements DocumentationContainer {

	DocumentationContainerImpl ( XmlElement node ) { super(node); }

	/**
	 * Forwards with create true, so the returned documentation is attached as a child.
	 */
	public Documentation getDocumentation() {
		return getOrAddDocumentation( true );
	}

	public Documentation getOrAddDocumentation(boolean create) {
		// With create false the new documentation is returned without being added; never null.
		return (Documentation) getOrCreateChild(Documentation.DOCUMENTATION_QNAME, create);
	}


	public Documentation getDocumentationAt(int index) {
		return (Documentation) getChild(Documentation.DOCUMENTATION_QNAME, index);
	}
	public void addDocumentation(Documentation documentation) {
		addChild( documentation );
	}
	public int documentationCount() {
		return countChildren(Documentation.DOCUMENTATION_QNAME);
	}

	public void removeDocumentation(Documentation documentation) {
		removeChild( documentation );
	}
	
	/**
	 * Iterates only the documentation children, in their order within the element.
	 */
	public Iterator documentationIterator() {
		return getChildren(Documentation.DOCUMENTATION_QNAME).iterator();
	}

	/**
	 * The index is counted among documentation children only, matching getDocumentationAt.
	 */
	public int indexOfDocumentation(Documentation documentation) {
		return indexOfChild(Documentation.DOCUMENTATION_QNAME, documentation);
	}
}

package p.schema;

import java.util.Iterator;

/**
 * A class to act as an implementation delegate for IncludeContainer
 * functionality.
 */
class IncludeContainerImpl extends Component implements IncludeContainer {

	/**
	 * Holds no state besides the wrapped element; include child access is delegated here.
	 */
	IncludeContainerImpl(p.xml.XmlElement elem) {
		super(elem);
	}

	/*******************************************************************************************************************
	 * IncludeContainer implementation methods. This object keeps state only
	 * through its element. Attributes and child elements are represented by
	 * the Component class.
	 ******************************************************************************************************************/

	public IncludeDecl getInclude() {
		// With no argument, a new include child is created and added, so this getter
		// changes the document.
		return getInclude(true);
	}

	public IncludeDecl getInclude(boolean autoCreate) {
		return (IncludeDecl) getOrCreateChild(IncludeDecl.INCLUDE_QNAME, autoCreate);
	}

	public void addInclude(IncludeDecl cont) {
		addChild(cont);
	}

	public void removeInclude(IncludeDecl cont) {
		removeChild(cont);
	}

	public int indexOfInclude(IncludeDecl cont) {
		return indexOfChild(IncludeDecl.INCLUDE_QNAME, cont);
	}

	public int countIncludes() {
		return countChildren(IncludeDecl.INCLUDE_QNAME);
	}

	public IncludeDecl getInclude(int index) {
		return (IncludeDecl) getChild(IncludeDecl.INCLUDE_QNAME, index);
	}

	/**
	 * Returns includes in document order.
	 */
	public Iterator iterateIncludes() {
		return getChildren(IncludeDecl.INCLUDE_QNAME).iterator();
	}
}

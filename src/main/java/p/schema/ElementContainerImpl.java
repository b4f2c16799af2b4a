package p.schema;

import java.util.Iterator;

/**
 * A class to act as an implementation delegate for ElementContainer
 * functionality.
 */
class ElementContainerImpl extends Component implements ElementContainer {

	/**
	 * Holds no state besides the wrapped element; a holder delegates its element child methods
	 * here.
	 */
	ElementContainerImpl(p.xml.XmlElement elem) {
		super(elem);
	}

	/*******************************************************************************************************************
	 * ElementContainer implementation methods. This object keeps state only
	 * through its element. Attributes and child elements are represented by
	 * the Component class.
	 ******************************************************************************************************************/

	public ElementDecl getElement() {
		// With no argument, a new element child is created and added.
		return getElement(true);
	}

	public ElementDecl getElement(boolean autoCreate) {
		return (ElementDecl) getOrCreateChild(ElementDecl.ELEMENT_QNAME,
				autoCreate);
	}

	public void addElement(ElementDecl cont) {
		addChild(cont);
	}

	public void removeElement(ElementDecl cont) {
		removeChild(cont);
	}

	public int indexOfElement(ElementDecl cont) {
		return indexOfChild(ElementDecl.ELEMENT_QNAME, cont);
	}

	public int countElements() {
		return countChildren(ElementDecl.ELEMENT_QNAME);
	}

	public ElementDecl getElement(int index) {
		return (ElementDecl) getChild(ElementDecl.ELEMENT_QNAME, index);
	}

	/**
	 * Matches on the name attribute only, returning the first in document order or null; a null
	 * value throws.
	 */
	public ElementDecl findElementByName(String value) {
		ElementDecl ret = null;
		for (Iterator it = iterateElements(); it.hasNext();) {
			ElementDecl elem = (ElementDecl) it.next();
			// Calling equals on value skips children that have no name attribute instead of
			// failing on them.
			if (value.equals(elem.getName())) {
				ret = elem;
				break;
			}
		}
		return ret;
	}

	public Iterator iterateElements() {
		return getChildren(ElementDecl.ELEMENT_QNAME).iterator();
	}

}

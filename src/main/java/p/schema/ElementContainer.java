/*
 * Declares access to element-declaration children. ElementContainerImpl serves it from the wrapped
 * node, and the no-argument getElement creates and adds a new child.
 */
package p.schema;

import java.util.Iterator;

public interface ElementContainer {

	public ElementDecl getElement();

	public ElementDecl getElement(boolean autoCreate);

	public void addElement(ElementDecl cont);

	public void removeElement(ElementDecl cont);

	public int indexOfElement(ElementDecl cont);

	public int countElements();

	public ElementDecl getElement(int index);

	/**
	 * Returns the first child whose name attribute equals value, or null if none does.
	 */
	public ElementDecl findElementByName(String value);

	public Iterator iterateElements();

}

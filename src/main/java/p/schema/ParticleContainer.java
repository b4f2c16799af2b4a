package p.schema;

import java.util.Iterator;

/**
 * The ParticleContainer abstract class adds the management of child
 * elements to the occurrence support, delegating to an element container.
 *
 */

public abstract class ParticleContainer extends OccurrenceBase
        implements ElementContainer {

    /**
     * All child-element handling goes to this delegate, built on the same node, so the element
     * list lives only in the XML and not in this object.
     */
    private ElementContainer delegate;

    ParticleContainer(p.xml.XmlElement node) {
        super(node);
        delegate = new ElementContainerImpl(node);
    }

    /**
     * Set maxOccurs to unbounded; each concrete particle kind decides whether it may be.
     */
    public abstract void setMaxOccursUnbounded();

    /**
     * Get the element.
     * @return the element
     */
    public ElementDecl getElement() {
        return delegate.getElement();
    }


    /**
     * The meaning of ref is left to the delegate; this only forwards it.
     */
    public ElementDecl getElement(boolean ref) {
        return delegate.getElement(ref);
    }

    /**
     * Add an element as the child of this particle component.
     * @param e the element to be added.
     */
    public void addElement(ElementDecl e) {
        delegate.addElement(e);
    }

    /**
     * Remove an element from this particle component.
     * @param e the element to be removed.
     */
    public void removeElement(ElementDecl e) {
        delegate.removeElement(e);
    }

    /**
     * Get the index of a child element.
     * @param el the child element to query.
     * @return the index of the specified child element.
     */
    public int indexOfElement(ElementDecl el) {
        return delegate.indexOfElement(el);
    }

    /**
     * Get the number of child elements of this element.
     * @return the number of child elements.
     */
    public int countElements() {
        return delegate.countElements();
    }

    /**
     * Get a child element at the specified index.
     * @param index the index of the child element to get.
     * @return the child element.
     */
    public ElementDecl getElement(int index) {
        return delegate.getElement(index);
    }

    /**
     * Find the element with the specified name.
     * @param name the name of the element to find. 
     * @return the found element.
     */
    public ElementDecl findElementByName(String name) {
        return delegate.findElementByName(name);
    }
    
    /**
     * Iterate the child elements.
     * @return Iterator
     */
    public Iterator iterateElements() {
        return delegate.iterateElements();
    }
}

/*
 * Wraps an attributeGroup element: its own name and ref attributes are read and written on the
 * node, and every AttributeContainer method is forwarded to an AttributeContainerImpl built over
 * that same node. Because both objects hold the same element, attributes and nested groups added
 * through either one are seen by the other, and the wrapper keeps no other state besides that
 * delegate.
 */
package p.schema;

import java.util.Iterator;
import p.xml.XmlElement;

public class AttributeGroup extends XmlnsComponent implements AttributeContainer {
	// Element tag name
	static final String ATTRIBUTE_GROUP_NAME = "attributeGroup";
	// The fully qualified name for this element.
	public static String ATTRIBUTE_GROUP_QNAME = prefix + ATTRIBUTE_GROUP_NAME;
	
	protected static final String NAME_ATTR = "name";
	protected static final String REF_ATTR = "ref";
	
	/**
	 * Set once in the constructor; each forwarding method below relies on it being non-null.
	 */
	private AttributeContainer container;

	AttributeGroup ( XmlElement node ) {
		super( node );
		// Built over the node this wrapper was given, so delegated children land under this
		// attributeGroup element.
		container = new AttributeContainerImpl(node);
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		// Sets the name attribute directly; findAttributeGroupByName on a parent container matches
		// against this value.
		getNode().setAttribute(NAME_ATTR, name);
	}
	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}
	/**
	 * @param ref
	 */
	public void setRef(String ref) {
		getNode().setAttribute(REF_ATTR, ref);
	}
	public String getRef() {
		return getNode().getAttribute(REF_ATTR);
	}

	/**
	 * @see AttributeContainer
	 */
	public Attribute getAttribute() {
		// Adds a new attribute child to this group's node, because the delegate calls
		// getOrAddAttribute with create true.
		return container.getAttribute();
	}

	/**
	 * @see AttributeContainer
	 */
	public Attribute getOrAddAttribute(boolean create) {
		return container.getOrAddAttribute(create);
	}

	/**
	 * @see AttributeContainer
	 */
	public void addAttribute(Attribute attribute) {
		container.addAttribute(attribute);
	}

	/**
	 * @see AttributeContainer
	 */
	public void removeAttribute(Attribute attribute) {
		container.removeAttribute(attribute);
	}

	/**
	 * @see AttributeContainer
	 */
	public int indexOfAttribute(Attribute attribute) {
		return container.indexOfAttribute(attribute);
	}

	/**
	 * @see AttributeContainer
	 */
	public int attributeCount() {
		return container.attributeCount();
	}

	/**
	 * @see AttributeContainer
	 */
	public Attribute getAttributeAt(int index) {
		return container.getAttributeAt(index);
	}

	/**
	 * @see AttributeContainer
	 */
	public Attribute findAttributeByName(String name) {
		return container.findAttributeByName(name);
	}
	
	/**
	 * @see AttributeContainer
	 */
	public Iterator attributeIterator() {
		return container.attributeIterator();
	}

	/**
	 * @see AttributeContainer
	 */
	public AttributeGroup getAttributeGroup() {
		// Nested groups are possible: this returns a new attributeGroup child added under this
		// group's own element.
		return container.getAttributeGroup();
	}

	/**
	 * @see AttributeContainer
	 */
	public AttributeGroup getOrAddAttributeGroup(boolean create) {
		return container.getOrAddAttributeGroup(create);
	}

	/**
	 * @see AttributeContainer
	 */
	public void addAttributeGroup(AttributeGroup attributeGroup){
		container.addAttributeGroup(attributeGroup);
	}

	/**
	 * @see AttributeContainer
	 */
	public void removeAttributeGroup(AttributeGroup attributeGroup) {
		container.removeAttributeGroup(attributeGroup);
	}

	/**
	 * @see AttributeContainer
	 */
	public int indexOfAttributeGroup(AttributeGroup attributeGroup) {
		return container.indexOfAttributeGroup(attributeGroup);
	}

	/**
	 * @see AttributeContainer
	 */
	public int attributeGroupCount() {
		return container.attributeGroupCount();
	}

	/**
	 * @see AttributeContainer
	 */
	public AttributeGroup getAttributeGroupAt(int index) {
		return container.getAttributeGroupAt(index);
	}

	/**
	 * @see AttributeContainer
	 */
	public AttributeGroup findAttributeGroupByName(String name) {
		return container.findAttributeGroupByName(name);
	}

	/**
	 * @see AttributeContainer
	 */
	public Iterator attributeGroupIterator() {
		return container.attributeGroupIterator();
	}
}

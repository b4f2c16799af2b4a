package p.schema;

import java.util.Iterator;
import p.xml.XmlElement;

/**
 * An extension may add attributes, so unlike ComplexContentRestriction it also implements
 * AttributeContainer by delegating over the same node.
 */
public class Extension extends Derivation implements AttributeContainer {
	// Element tag name
	static final String EXTENSION_NAME = "extension";
	// The fully qualified name for this element.
	public static String EXTENSION_QNAME = prefix + EXTENSION_NAME;
	
	private AttributeContainer container;

	Extension ( XmlElement node ) {
		super( node );
		// Shares the node with the container so that attribute children sit directly under the
		// extension element.
		container = new AttributeContainerImpl(node);
	}

	/**
	 * @see AttributeContainer
	 */
	public Attribute getAttribute() {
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

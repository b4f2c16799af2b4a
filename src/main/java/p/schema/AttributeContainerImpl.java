/*
 * Gives attribute and attribute-group child access over one element, so that several schema
 * wrappers can share it by delegating to it. Each method maps to a Component child operation keyed
 * by Attribute.ATTRIBUTE_QNAME or AttributeGroup.ATTRIBUTE_GROUP_QNAME, so its indexes, counts and
 * iteration cover one kind of child only.
 */
package p.schema;

import java.util.Iterator;
import p.xml.XmlElement;

class AttributeContainerImpl extends Component implements AttributeContainer {

	AttributeContainerImpl ( XmlElement element ) {
		super( element );
	}

	/**
	 * Same as getOrAddAttribute(true), so the returned attribute is already attached to this
	 * element.
	 */
	public Attribute getAttribute() {
		return getOrAddAttribute( true );
	}

	public Attribute getOrAddAttribute(boolean create) {
		// With create false the new attribute is returned without being added; never null.
		return (Attribute) getOrCreateChild(Attribute.ATTRIBUTE_QNAME, create);
	}

	public void addAttribute(Attribute attribute) {
		addChild( attribute );
	}
	public void removeAttribute(Attribute attribute) {
		removeChild( attribute );
	}

	/**
	 * The index counts only attribute children, so it lines up with getAttributeAt rather than
	 * with the element's full child list.
	 */
	public int indexOfAttribute(Attribute attribute) {
		return indexOfChild(Attribute.ATTRIBUTE_QNAME, attribute);
	}

	public int attributeCount() {
		return countChildren(Attribute.ATTRIBUTE_QNAME);
	}

	public Attribute getAttributeAt(int index) {
		return (Attribute) getChild(Attribute.ATTRIBUTE_QNAME, index);
	}

	/*
	 * In a Component Element wrapper class, get the Attribute with the name
	 */
	public Attribute findAttributeByName(String name) {
		// With no attribute children this returns null even for a null name; otherwise a null name
		// throws on the first comparison. Attributes without a name never match, and with
		// duplicate names the first in child order wins.
		Attribute found = null;
		for(Iterator ai = attributeIterator(); ai.hasNext(); ) {
			Attribute a = (Attribute) ai.next();
			if ( name.equals( a.getName() ) ) {
				found = a;
				break;
			}
		}
		return found;
	}
	
	public Iterator attributeIterator() {
		return getChildren(Attribute.ATTRIBUTE_QNAME).iterator();
	}

	public AttributeGroup getAttributeGroup() {
		return getOrAddAttributeGroup( true );
	}

	public AttributeGroup getOrAddAttributeGroup(boolean create) {
		return (AttributeGroup) getOrCreateChild(AttributeGroup.ATTRIBUTE_GROUP_QNAME, create);
	}

	public void addAttributeGroup(AttributeGroup attributeGroup){
		addChild( attributeGroup );
	}
	public void removeAttributeGroup(AttributeGroup attributeGroup) {
		removeChild( attributeGroup );
	}

	public int indexOfAttributeGroup(AttributeGroup attributeGroup) {
		return indexOfChild(AttributeGroup.ATTRIBUTE_GROUP_QNAME, attributeGroup);
	}

	public int attributeGroupCount() {
		return countChildren(AttributeGroup.ATTRIBUTE_GROUP_QNAME);
	}

	public AttributeGroup getAttributeGroupAt(int index) {
		return (AttributeGroup) getChild(AttributeGroup.ATTRIBUTE_GROUP_QNAME, index);
	}
	/*
	 * In a Component Element wrapper class, get the AttributeGroup with the name
	 */
	public AttributeGroup findAttributeGroupByName(String name) {
		AttributeGroup found = null;
		// Same search as findAttributeByName, but over attributeGroup children.
		for(Iterator gi = attributeGroupIterator(); gi.hasNext(); ) {
			AttributeGroup a = (AttributeGroup) gi.next();
			if ( name.equals( a.getName() ) ) {
				found = a;
				break;
			}
		}
		return found;
	}

	public Iterator attributeGroupIterator() {
		return getChildren(AttributeGroup.ATTRIBUTE_GROUP_QNAME).iterator();
	}
}

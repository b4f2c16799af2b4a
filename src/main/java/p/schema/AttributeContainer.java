package p.schema;

import java.util.Iterator;

/**
 * Read-write access to the attribute and attributeGroup children of a schema component. Indexes
 * and counts are per child kind.
 */
public interface AttributeContainer {
	/**
	 * @see Attribute
	 * @return A new Attribute
	 */
	public abstract Attribute getAttribute();
	/**
	 * @see Attribute
	 * @param create whether to add the new Attribute as a child.
	 * @return a new Attribute, added as a child only if create is true
	 */
	public abstract Attribute getOrAddAttribute(boolean create);
	public abstract void addAttribute(Attribute attribute);
	public abstract void removeAttribute(Attribute attribute);
	public abstract int indexOfAttribute(Attribute attribute);
	public abstract int attributeCount();
	public abstract Attribute getAttributeAt(int index);
	/**
	 * @param name
	 * @return The Attribute with the name.
	 */
	public abstract Attribute findAttributeByName(String name);
	public abstract Iterator attributeIterator();
	
	/**
   * @see AttributeGroup
   * @return A new AttributeGroup
   */
	public abstract AttributeGroup getAttributeGroup();
	/**
  * @see AttributeGroup
  * @param create whether to add the new AttributeGroup as a child.
  * @return a new AttributeGroup, added as a child only if create is true
  */
	public abstract AttributeGroup getOrAddAttributeGroup(boolean create);
	public abstract void addAttributeGroup(AttributeGroup attributeGroup);
	public abstract void removeAttributeGroup(AttributeGroup attributeGroup);
	public abstract int indexOfAttributeGroup(AttributeGroup attributeGroup);
	public abstract int attributeGroupCount();
	public abstract AttributeGroup getAttributeGroupAt(int index);
	/**
	 * In a Component Element wrapper class, get the AttributeGroup with the name
	 */
	public abstract AttributeGroup findAttributeGroupByName(String name);
	public abstract Iterator attributeGroupIterator();
}

/*
 * Wraps a simpleContent extension. The base attribute comes from DerivationBase, and every
 * attribute and attributeGroup method forwards unchanged to one AttributeContainerImpl built over
 * the same node.
 */
package p.schema;

import java.util.Iterator;

import p.xml.XmlElement;

public class SimpleContentExtension 
extends DerivationBase
implements 
    AttributeContainer
{
    static final String EXTENSION = "extension";
    /**
     * Separate from Extension.EXTENSION_QNAME; Schema.setNamespace rebuilds both, and
     * SimpleContent matches extension children with this one.
     */
    public static String QUALIFIED_EXTENSION = prefix + EXTENSION;
    /**
     * Assigned once in the constructor; holding it lets this class satisfy AttributeContainer
     * without child logic of its own.
     */
    private AttributeContainer attributeContainer;
    
    
    SimpleContentExtension(XmlElement node) {
        super(node);
        attributeContainer = new AttributeContainerImpl(node);
    }
    
    
    public Attribute getAttribute() {
        // Forwarded as is, so whether this no-argument form creates an attribute is up to the
        // helper.
        return attributeContainer.getAttribute();
    }
    
    
    /**
     * A new Attribute, added as a child only if create is true.
     */
    public Attribute getOrAddAttribute(boolean create) {
        return attributeContainer.getOrAddAttribute(create);
    }
    
    
    public void addAttribute(Attribute attribute) {
        attributeContainer.addAttribute(attribute);
    }
    
    
    public Attribute getAttributeAt(int index) {
        return attributeContainer.getAttributeAt(index);
    }
    
    
    /**
     * The helper does the name lookup, and this class keeps no cache, so each call reflects the
     * helper's current view of the node.
     */
    public Attribute findAttributeByName(String name) {
        return attributeContainer.findAttributeByName(name);
    }
    
    
    public void removeAttribute(Attribute attribute) {
        attributeContainer.removeAttribute(attribute);
    }
    
    
    public int indexOfAttribute(Attribute attribute) {
        return attributeContainer.indexOfAttribute(attribute);
    }
    
    
    public int attributeCount() {
        return attributeContainer.attributeCount();
    }
    
    
    public Iterator attributeIterator() {
        return attributeContainer.attributeIterator();
    }
    
    
    /**
     * Group members mirror the attribute members above one for one, with attributeGroupCount and
     * attributeGroupIterator for counting and iteration.
     */
    public AttributeGroup getAttributeGroup() {
        return attributeContainer.getAttributeGroup();
    }
    
    
    public AttributeGroup getOrAddAttributeGroup(boolean create) {
        return attributeContainer.getOrAddAttributeGroup(create);
    }
    
    
    public void addAttributeGroup(AttributeGroup attributeGroup) {
        attributeContainer.addAttributeGroup(attributeGroup);
    }
    
    
    public void removeAttributeGroup(AttributeGroup attributeGroup) {
        attributeContainer.removeAttributeGroup(attributeGroup);
    }
    
    
    public int indexOfAttributeGroup(AttributeGroup attributeGroup) {
        return attributeContainer.indexOfAttributeGroup(attributeGroup);
    }
    
    
    public int attributeGroupCount() {
        return attributeContainer.attributeGroupCount();
    }
    
    
    public AttributeGroup getAttributeGroupAt(int index) {
        return attributeContainer.getAttributeGroupAt(index);
    }
    
    
    public AttributeGroup findAttributeGroupByName(String name) {
        return attributeContainer.findAttributeGroupByName(name);
    }
    
    
    public Iterator attributeGroupIterator() {
        return attributeContainer.attributeGroupIterator();
    }
}

package p.schema;

import java.util.Iterator;
import p.xml.XmlElement;

/**
 * A complexType holds one content child from six kinds, as well as attributes and attribute groups
 * handled through a container over the same node.
 */
public class ComplexType extends TypeDefinition implements AttributeContainer {
	// Element tag name
	static final String COMPLEX_TYPE_NAME = "complexType";
	// The fully qualified name for this element.
	public static String COMPLEX_TYPE_QNAME = prefix + COMPLEX_TYPE_NAME;
	
	protected static final String ABSTRACT_ATTR = "abstract";
	protected static final String MIXED_ATTR = "mixed";
	protected static final String BLOCK_ATTR = "block";
	/**
	 * Values for the block attribute; setBlock stores whatever string it is given without checking
	 * it against these.
	 */
	public static final String BLOCK_ALL_VALUE = "#all";	// block
	public static final String SUBSTITUTION_VALUE = "substitution";	// block
	public static final String BLOCK_EXTENSION_VALUE = "extension";	// block
	public static final String BLOCK_RESTRICTION_VALUE = "restriction";	// block
	
	private AttributeContainer container;	

	ComplexType ( XmlElement node ) {
		super( node );
		container = new AttributeContainerImpl(node);
	}

	public void setAbstract(boolean abstrct) {
		this.getNode().setBooleanAttribute(ABSTRACT_ATTR, abstrct);
	}
	public boolean isAbstract() {
		// Absent means false; an unrecognised value is removed from the node during the read.
		String value = getNode().getAttribute(ABSTRACT_ATTR);
		if ( value == null )
			return false;
		if ( "true".equals(value) || "1".equals(value) )
			return true;
		if ( "false".equals(value) || "0".equals(value) )
			return false;
		getNode().removeAttribute(ABSTRACT_ATTR);
		return false;
	}
	public boolean hasAbstract() {
		return getNode().hasAttribute(ABSTRACT_ATTR);
	}

	public void setMixed(boolean mixed) {
		this.getNode().setBooleanAttribute(MIXED_ATTR, mixed);
	}
	public boolean isMixed() {
		String value = getNode().getAttribute( MIXED_ATTR );
		if ( value == null )
			return false;
		if ( "true".equals(value) || "1".equals(value) )
			return true;
		if ( "false".equals(value) || "0".equals(value) )
			return false;
		
		getNode().removeAttribute(MIXED_ATTR);
		return false;
	}
	public boolean hasMixed() {
		return getNode().hasAttribute(MIXED_ATTR);
	}

	public String getBlock() {
		return getNode().getAttribute( BLOCK_ATTR );
	}
	public void setBlock(String block) {
		// Null removes the attribute rather than storing an empty value.
		if ( block == null ) 
			getNode().removeAttribute(BLOCK_ATTR);
		else
			getNode().setAttribute(BLOCK_ATTR, block);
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

	/**
	 * @see Choice
	 * @return A new Choice
	 */
	public Choice getChoiceElement() {
		// These element getters always append a new child and skip the one-content check in
		// setContent; mixing them can leave several content children.
		return (Choice) newChild(Choice.CHOICE_QNAME);
	}
	/**
	 * @see Sequence
	 * @return A new Sequence
	 */
	public Sequence getSequenceElement() {
		return (Sequence) newChild(Sequence.SEQUENCE_QNAME);
	}
	/**
	 * @see All
	 * @return  A new All
	 */
	public All getAllElement() {
		return (All) newChild(All.ALL_QNAME);
	}
	/**
	 * @see GroupRef
	 * @return  A new GroupRef
	 */
	public GroupRef getGroupRefElement() {
		return (GroupRef) newChild(GroupRef.GROUP_QNAME);
	}
	/**
	 * @see ComplexContent
	 * @return  A new ComplexContent
	 */
	public ComplexContent getComplexContentElement() {
		return (ComplexContent) newChild(ComplexContent.COMPLEX_CONTENT_QNAME);
	}

	public SimpleContent getSimpleContentElement() {
		return (SimpleContent) newChild(SimpleContent.SIMPLE_CONTENT_QNAME);
	}
	
	/**
	 * Set the ParticleContainer (all, choice, or sequence element).
	 * @param particle
	 */
	public void setParticle(ParticleContainer particle) {
		setContent( particle );
	}
	/**
	 * 
	 * @return the ParticleContainer (all, choice, or sequence element) element for this model.
	 */
	public ParticleContainer getParticle() {
		Content content = getContent();
		if ( content instanceof ParticleContainer ) 
			return (ParticleContainer) content;
		return null;
	}
	/**
	 * 
	 * @return true if the Model contains choice, sequence, all or group content
	 */
	public boolean hasElementContent() {
		// Counts only the four element-content kinds; complexContent and simpleContent are left out
		// and are checked in hasAnyContent.
		return ( countChildren(Choice.CHOICE_QNAME) > 0
				|| countChildren(Sequence.SEQUENCE_QNAME) > 0
				|| countChildren(All.ALL_QNAME) > 0
				|| countChildren(GroupRef.GROUP_QNAME) > 0 
				);
	}
	
	public boolean hasAnyContent() {
		// True when any of the six content kinds is present; setContent uses this to reject a
		// second content child.
		return ( hasElementContent()
				|| countChildren( ComplexContent.COMPLEX_CONTENT_QNAME) > 0
				|| countChildren( SimpleContent.SIMPLE_CONTENT_QNAME ) > 0
				);
	}
	
	/**
	 * 
	 * @return null or the Sequence in the XML node
	 */
	public Sequence getSequenceOrNull() {
		Content content = getContent();
		if ( content instanceof Sequence )
			return (Sequence) content;
		return null;
	}
	/**
	 * 
	 * @return null or the Choice in the XML node
	 */
	public Choice getChoiceOrNull() {
		Content content = getContent();
		if ( content instanceof Choice )
			return (Choice) content;
		return null;
	}
	/**
	 * 
	 * @return null or the All in the XML node
	 */
	public All getAllOrNull() {
		Content content = getContent();
		if ( content instanceof All )
			return (All) content;
		return null;
	}
	/**
	 * 
	 * @return null or the GroupRef in the XML node
	 */
	public GroupRef getGroupRefOrNull() {
		Content content = getContent();
		if ( content instanceof GroupRef )
			return (GroupRef) content;
		return null;
	}
	
	public ComplexContent getComplexContentOrNull() {
		Content content = getContent();
		if ( content instanceof ComplexContent ) {
			return (ComplexContent) content;
		}
		return null;
	}
	
	public SimpleContent getSimpleContentOrNull() {
		Content content = getContent();
		if ( content instanceof SimpleContent ) {
			return (SimpleContent) content;
		}
		return null;
	}
	
	/**
	 * 
	 * @return True if the content of this complex type is the sequence element.
	 */
	public boolean isSequence() {
		return getContent() instanceof Sequence;
	}
	/**
	 * 
	 * @return True if the content of this complex type is the choice element.
	 */
	public boolean isChoice() {
		return getContent() instanceof Choice;
	}
	/**
	 * 
	 * @return True if the content of this complex type is the all element.
	 */
	public boolean isAll() {
		return getContent() instanceof All;
	}

	/**
	 * 
	 * @return True if the content of this complex type is the group element.
	 */
	public boolean isGroupRef() {
		return getContent() instanceof GroupRef;
	}
	
	public boolean isComplexContent() {
		return getContent() instanceof ComplexContent;
	}
	
	public boolean isSimpleContent() {
		return getContent() instanceof SimpleContent;
	}
	
	public Content getContent() {
		// Order of precedence: choice, sequence, all, group, complexContent, simpleContent. The
		// first present kind is returned and any later kinds are hidden.
		Component child = getChild(Choice.CHOICE_QNAME, 0);
		if ( child == null )
			child = getChild(Sequence.SEQUENCE_QNAME, 0);
		if ( child == null )
			child = getChild(All.ALL_QNAME, 0);
		if ( child == null )
			child = getChild(GroupRef.GROUP_QNAME, 0);
		if ( child == null )
			child = getChild(ComplexContent.COMPLEX_CONTENT_QNAME, 0);
		if ( child == null )
			child = getChild(SimpleContent.SIMPLE_CONTENT_QNAME, 0);
		return (Content) child;
	}
	
	public void setContent(Content content) {
		if ( content == null ) {
			removeChildren(Choice.CHOICE_QNAME);
			removeChildren(Sequence.SEQUENCE_QNAME);
			removeChildren(All.ALL_QNAME);
			removeChildren(GroupRef.GROUP_QNAME);
			removeChildren(ComplexContent.COMPLEX_CONTENT_QNAME);
			removeChildren(SimpleContent.SIMPLE_CONTENT_QNAME);
		} else if ( getContent() == null || !getContent().equals(content) ) {
			if ( hasAnyContent() )
				throw new UnsupportedOperationException ( "Only allow one base content in ComplexType" );
			addChild( content );
		}
	}
}

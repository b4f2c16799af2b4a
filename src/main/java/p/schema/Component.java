package p.schema;

import java.util.Iterator;
import java.util.Vector;

/**
 * The Component class implements the base functionality needed by
 * all parts of a schema.
 *
 */
public class Component {

    /**
     * Shared by every component and changed by SchemaReader per parsed document; subclasses build
     * their qualified names from it at class load.
     */
    protected static String prefix = "xs:"; // default

    static void setPrefix(String xmlnsPrefix) {
        Component.prefix = xmlnsPrefix;
    }

    public static String getPrefix() {
        return prefix;
    }

    /**
     * The node for this Component.
     */
    private final p.xml.XmlElement node;

    /**
     * Constructor.
     * @param node the node for this Component.
     */
    protected Component(p.xml.XmlElement node) {
        this.node = node;
    }

    /**
     * The node for this Component.
     * @return the node for this Component.
     */
    protected p.xml.XmlElement getNode() {
        return node;
    }

    /**
     * @return the start index of the node for this Component.
     */
    public int getStartIndex() {
        return node.getStartIndex();
    }

    /**
     * @return the end index of the node for this Component.
     */
    public int getEndIndex() {
        return node.getEndIndex();
    }

    /**
     * @return the range size of the node for this Component.
     */
    public int getRangeSize() {
        return node.getRangeSize();
    }

    /**
     * @return the flags of the node for this Component.
     */
    public int getFlags() {
        return node.getFlags();
    }

    /**
     * @return the mark index of the node for this Component.
     */
    public int getMarkIndex() {
        return node.getMarkIndex();
    }

    /**
     * @return the limit of the node for this Component.
     */
    public int getLimit() {
        return node.getLimit();
    }

    /**
     * Compare two Components for equality.
     * @param other the other Component to compare.
     * @return true if this Component is equal to other, or false if not.
     */
    @Override
    public boolean equals(Object other) {
        // Two components are equal when they wrap equal nodes, whatever their Java class; hashCode
        // follows the node too.
        boolean ret = false;
        if (other instanceof Component) {
            ret = ((Component)other).getNode().equals(getNode());
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return getNode().hashCode();
    }

    /**
     * Get the overarching Schema for this Component.
     * @return the overarching Schema.
     */
    public SchemaNodeWrapper getSchema() {
        // A new wrapper over the owner document on every call.
        return new SchemaNodeWrapper(getNode().getOwnerDocument());
    }

    /**
     * Test if this Component has no children.
     * @return true if this Component has no children, or false if the Component
     * has any children.
     */
    public boolean isEmpty() {
        return getNode().getChildCount() == 0;
    }

    /**
     * Add a child Component to this Component.
     * @param child the Component to add.
     */
    protected void addChild(Component child) {
        // The child's node is appended and so moves under this node in the XML tree.
        getNode().appendChild(child.getNode());
    }

    /**
     * Remove a child component from this Component.
     * @param child the component to remove.
     */
    protected void removeChild(Component child) {
        getNode().removeChild(child.getNode());
    }

    /**
     * Remove all child components with the specified element name.
     * @param elementName the name of the children to remove.
     */
    protected void removeChildren(String elementName) {
        Iterator itr = getNode().iterateChildren(elementName);
        while (itr.hasNext()) {
            getNode().removeChild((p.xml.XmlElement)itr.next());
        }
    }

    /**
     * Remove the specified attribute from this Component.
     * @param attrName name of the attribute to remove.
     */
    protected void removeAttribute(String attrName) {
        getNode().removeAttribute(attrName);
    }

    /**
     * Get the index of a specified child Component.
     * @param elementName finds only child components with elementName.
     * @param child the child component to index.
     * @return the index of the child component.
     */
    protected int indexOfChild(String elementName, Component child) {
        return getNode().indexOfChild(elementName, child.getNode());
    }

    /**
     * Count the number of child components of this Component.
     * @param elementName finds only child components with elementName.
     * @return the number of child components.
     */
    protected int countChildren(String elementName) {
        return getNode().countChildren(elementName);
    }

    /**
     * Get the child component of this Component with the specified name and
     * index.
     * @param elementName finds the indexed child component with elementName.
     * @param index the index of the child component to find.
     * @return the child Component, or null if there is no child component with
     * elementName at the specified index.
     */
    protected Component getChild(String elementName, int index) {
        Component ret = null;
        p.xml.XmlElement childNode = getNode().getChild(elementName, index);
        if (childNode != null) {
            // Wrapping is decided by the name asked for, not the node's own name, so the name must
            // be one that wrapNode knows.
            ret = wrapNode(childNode, elementName);
        }
        return ret;
    }

    /**
     * Get all child components of this Component of a specified name.
     * @param elementName finds only child components with elementName.
     * @return a Vector containing the child components with the specified
     * element name.
     */
    @SuppressWarnings("unchecked")
	protected Vector getChildren(String elementName) {
        Vector ret = new Vector();
        Iterator itr = getNode().iterateChildren(elementName);
        while (itr.hasNext()) {
            p.xml.XmlElement childNode = (p.xml.XmlElement)itr.next();
            // Each call builds a new Vector of new wrappers, so changes to the Vector do not touch
            // the document.
            ret.addElement(wrapNode(childNode, elementName));
        }
        return ret;
    }

    /**
     * Get or create the child component of this Component with the specified
     * element name.
     * @param elementName the name of the child component to find or create.
     * @param add set to true to add the created component as a child.
     * @return the child component.
     */
    protected Component getOrCreateChild(String elementName, boolean add) {
        // The node is always made through the schema, never searched for among this component's
        // children; add decides whether it is attached here.
        p.xml.XmlElement childNode = getSchema().getOrAddChildNode(elementName, false);
        if (add) {
            getNode().appendChild(childNode);
        }
        return wrapNode(childNode, elementName);
    }

    /**
     * Create a child component of this Component with the specified
     * element name and add it as a child.
     * @param elementName the name of the child component to create.
     * @return the new child component.
     */
    protected Component newChild(String elementName) {
        return getOrCreateChild(elementName, true);
    }

    /**
     * Maps a qualified element name to its wrapper class. It compares against the statics that
     * SchemaReader sets, so it only works for names carrying the current prefix. Order matters:
     * extension and restriction match only under the listed parent, and an unknown name or a wrong
     * parent falls through to the exception.
     */
    private Component wrapNode(p.xml.XmlElement node, String elementName) {
        if (Schema.QUALIFIED_SCHEMA_NAME.equals(elementName)) {
            return new Schema(node);
        }
        else if (IncludeDecl.INCLUDE_QNAME.equals(elementName)) {
            return new IncludeDecl(node);
        }
        else if (ImportDecl.IMPORT_QNAME.equals(elementName)) {
            return new ImportDecl(node);
        }
        else if (ElementDecl.ELEMENT_QNAME.equals(elementName)) {
            return new ElementDecl(node);
        }
        else if (Attribute.ATTRIBUTE_QNAME.equals(elementName)) {
            return new Attribute(node);
        }
        else if (AttributeGroup.ATTRIBUTE_GROUP_QNAME.equals(elementName)) {
            return new AttributeGroup(node);
        }
        else if (ComplexType.COMPLEX_TYPE_QNAME.equals(elementName)) {
            return new ComplexType(node);
        }
        else if (SimpleType.SIMPLE_TYPE_QNAME.equals(elementName)) {
            return new SimpleType(node);
        }
        else if (All.ALL_QNAME.equals(elementName)) {
            return new All(node);
        }
        else if (GroupRef.GROUP_QNAME.equals(elementName)) {
            return new GroupRef(node);
        }
        else if (Choice.CHOICE_QNAME.equals(elementName)) {
            return new Choice(node);
        }
        else if (Sequence.SEQUENCE_QNAME.equals(elementName)) {
            return new Sequence(node);
        }
        else if (LengthFacet.LENGTH_QNAME.equals(elementName)) {
            return new LengthFacet(node);
        }
        else if (MinLength.qualifiedName.equals(elementName)) {
            return new MinLength(node);
        }
        else if (MaxLengthFacet.MAX_LENGTH_QNAME.equals(elementName)) {
            return new MaxLengthFacet(node);
        }
        else if (MinInclusive.qualifiedName.equals(elementName)) {
            return new MinInclusive(node);
        }
        else if (MaxInclusiveFacet.MAX_INCLUSIVE_QNAME.equals(elementName)) {
            return new MaxInclusiveFacet(node);
        }
        else if (MinExclusive.qualifiedName.equals(elementName)) {
            return new MinExclusive(node);
        }
        else if (MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME.equals(elementName)) {
            return new MaxExclusiveFacet(node);
        }
        else if (TotalDigits.QUALIFIED_TOTAL_DIGITS.equals(elementName)) {
            return new TotalDigits(node);
        }
        else if (FractionDigitsFacet.FRACTION_DIGITS_QNAME.equals(elementName)) {
            return new FractionDigitsFacet(node);
        }
        else if (WhiteSpace.QUALIFIED_WHITE_SPACE.equals(elementName)) {
            return new WhiteSpace(node);
        }
        else if (SimpleContent.SIMPLE_CONTENT_QNAME.equals(elementName)) {
            return new SimpleContent(node);
        }
        else if (SimpleContentExtension.QUALIFIED_EXTENSION.equals(elementName) &&
            SimpleContent.SIMPLE_CONTENT_QNAME.equals(node.getParent().getName())) {
            // The parent test reads node.getParent(), so a detached extension or restriction node
            // cannot be wrapped here.
            return new SimpleContentExtension(node);
        }
        else if (SimpleContentRestriction.QUALIFIED_RESTRICTION.equals(elementName) &&
            SimpleContent.SIMPLE_CONTENT_QNAME.equals(node.getParent().getName())) {
            return new SimpleContentRestriction(node);
        }
        else if (Restriction.qualifiedName.equals(elementName) &&
            SimpleType.SIMPLE_TYPE_QNAME.equals(node.getParent().getName())) {
            // Restriction.qualifiedName and both restriction statics hold the same text; only the
            // parent check picks between simple-type, simpleContent and complexContent forms.
            return new Restriction(node);
        }
        else if (ListType.LIST_QNAME.equals(elementName)) {
            return new ListType(node);
        }
        else if (Union.QUALIFIED_UNION.equals(elementName)) {
            return new Union(node);
        }
        else if (ComplexContent.COMPLEX_CONTENT_QNAME.equals(elementName)) {
            return new ComplexContent(node);
        }
        else if (Extension.EXTENSION_QNAME.equals(elementName) &&
            ComplexContent.COMPLEX_CONTENT_QNAME.equals(node.getParent().getName())) {
            return new Extension(node);
        }
        else if (ComplexContentRestriction.RESTRICTION_QNAME.equals(elementName) &&
            ComplexContent.COMPLEX_CONTENT_QNAME.equals(node.getParent().getName())) {
            return new ComplexContentRestriction(node);
        }
        else if (EnumerationFacet.ENUMERATION_QNAME.equals(elementName)) {
            return new EnumerationFacet(node);
        }
        else if (Pattern.qualifiedName.equals(elementName)) {
            return new Pattern(node);
        }
        else if (Annotation.QUALIFIED_ANNOTATION.equals(elementName)) {
            return new Annotation(node);
        }
        else if (AppInfo.QUALIFIED_APPINFO.equals(elementName)) {
            return new AppInfo(node);
        }
        else if (Documentation.DOCUMENTATION_QNAME.equals(elementName)) {
            return new Documentation(node);
        }
        else if (UniqueDecl.UNIQUE_QNAME.equals(elementName)) {
            return new UniqueDecl(node);
        }
        else if (KeyDecl.KEY_QNAME.equals(elementName)) {
            return new KeyDecl(node);
        }
        else if (KeyRefDecl.KEYREF_QNAME.equals(elementName)) {
            return new KeyRefDecl(node);
        }
        else if (IdentityField.FIELD_QNAME.equals(elementName)) {
            return new IdentityField(node);
        }
        else if (Selector.QUALIFIED_SELECTOR.equals(elementName)) {
            return new Selector(node);
        }else {
            // Also reached for a name with a different prefix than the one last set by
            // SchemaReader.
            throw new UnsupportedOperationException("don't know the type of " + elementName);
        }
    }
}

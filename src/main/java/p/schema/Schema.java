/*
 * Wraps the root schema element. Element, group, attribute, include and import children are
 * handled by five helper containers built over the same node, while complexType and simpleType
 * children go through the inherited child helpers. Form defaults, target namespace, version and
 * language are plain attributes on the node. The static setNamespace rewrites the shared prefix
 * and the qualified-name fields of the package's element classes. The lookups in this class read
 * those fields at call time, so setNamespace must run before schemas are built or searched under a
 * new prefix.
 */
package p.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p.xml.XmlAttribute;
import p.xml.XmlElement;

public class Schema 
extends XmlnsComponent
implements
    ElementContainer,
    GroupContainer,
    AttributeContainer
{
    /**
     * SCHEMA_NAME stays fixed, while QUALIFIED_SCHEMA_NAME is public and mutable so setNamespace
     * can rebuild it.
     */
    static final String SCHEMA_NAME = "schema";
    public static String QUALIFIED_SCHEMA_NAME = prefix + SCHEMA_NAME;

    protected static final String ATTRIBUTE_FORM_DEFAULT = "attributeFormDefault";
    protected static final String ELEMENT_FORM_DEFAULT = "elementFormDefault";
    /**
     * These are the only two values the form-default setters write, and the getters treat any
     * other stored value as invalid.
     */
    protected static final String QUALIFIED = "qualified";
    protected static final String UNQUALIFIED = "unqualified";
    
    protected static final String TARGET_NAMESPACE = "targetNamespace";
    protected static final String VERSION = "version";
    /**
     * Written verbatim as the attribute name, xml: prefix included.
     */
    protected static final String XML_LANG = "xml:lang";
    
    /**
     * Helpers for the five delegated child kinds; each is given this schema's node in the
     * constructor and is never reassigned.
     */
    private AttributeContainer attributeContainer;
    private ElementContainer elementContainer;
    private GroupContainer groupContainer;
    private IncludeContainer includeContainer;
    private ImportContainer importContainer;
    
    
    
    /**
     * The helpers are built before any member can be called, so the delegating methods never see a
     * null helper.
     */
    Schema(XmlElement node) {
        super(node);
        attributeContainer = new AttributeContainerImpl(node);
        elementContainer = new ElementContainerImpl(node);
        groupContainer = new GroupContainerImpl(node);
        includeContainer = new IncludeContainerImpl(node);
        importContainer = new ImportContainerImpl(node);
    }
    
    
    /**
     * Always writes an explicit value, so false stores unqualified rather than removing the
     * attribute.
     */
    public void setAttributeFormDefault(boolean qualified) {
        String form = qualified ? QUALIFIED : UNQUALIFIED;
        getNode().setAttribute(ATTRIBUTE_FORM_DEFAULT, form);
    }
    
    
    /**
     * Reads the attribute and repairs it as a side effect. Example: qualified gives true,
     * unqualified or absent gives false, and a value such as Qualified, which fails the
     * case-sensitive equals, is removed from the node before false is returned.
     */
    public boolean isAttributeFormDefault() {
        String form = getNode().getAttribute(ATTRIBUTE_FORM_DEFAULT);
        if (form == null)
            return false;
        if (form.equals(QUALIFIED))
            return true;
        if (form.equals(UNQUALIFIED))
            return false;
        // After removal, a later read finds the attribute absent and returns false with no further
        // change.
        getNode().removeAttribute(ATTRIBUTE_FORM_DEFAULT);
        return false;
    }
    
    
    /**
     * Mirrors setAttributeFormDefault for the elementFormDefault attribute.
     */
    public void setElementFormDefault(boolean qualified) {
        String form = qualified ? QUALIFIED : UNQUALIFIED;
        getNode().setAttribute(ELEMENT_FORM_DEFAULT, form);
    }
    
    
    /**
     * Same rules as isAttributeFormDefault: only the exact string qualified yields true, and an
     * unrecognized value is deleted.
     */
    public boolean isElementFormDefault() {
        String form = getNode().getAttribute(ELEMENT_FORM_DEFAULT);
        if (form == null)
            return false;
        if (form.equals(QUALIFIED))
            return true;
        if (form.equals(UNQUALIFIED))
            return false;
        getNode().removeAttribute(ELEMENT_FORM_DEFAULT);
        return false;
    }
    
    
    // IN:  none
    // OUT: snapshot array of <prefix,uri> String pairs for namespace 
    //      declarations
    public StringPair[] getNamespaceDeclarations() {
        // Scans every attribute of the node and keeps two shapes. Example: xmlns:xs with value U
        // becomes the pair (xs, U), since substring(6) drops the six characters of xmlns:, and a
        // bare xmlns becomes (null, U) for the default namespace.
        List list = new ArrayList();
        for (Iterator i=getNode().attributes(); i.hasNext(); ) {
            XmlAttribute attr = (XmlAttribute)i.next();
            String name = attr.getName();
            if (name.startsWith("xmlns:"))
                list.add(new StringPair(name.substring(6), attr.getValue()));
            else if ("xmlns".equals(name))
                list.add(new StringPair(null, attr.getValue()));
        }
        // Sized to the list, so an element with no namespace declarations yields an empty array,
        // never null.
        return (StringPair[])list.toArray(new StringPair[list.size()]);
    }
    
    
    public void setTargetNamespace(String targetNamespace) {
        // Stored verbatim, and nothing here checks the form of the value.
        getNode().setAttribute(TARGET_NAMESPACE, targetNamespace);
    }
    
    
    public String getTargetNamespace() {
        // Returns whatever getAttribute gives when the attribute is absent; no default namespace
        // is supplied.
        return getNode().getAttribute(TARGET_NAMESPACE);
    }
    
    
    public void setVersion(String version) {
        getNode().setAttribute(VERSION, version);
    }
    
    
    public String getVersion() {
        return getNode().getAttribute(VERSION);
    }
    
    
    public void setLanguage(String language) {
        getNode().setAttribute(XML_LANG, language);
    }
    
    
    /**
     * Returns the raw xml:lang value, with no check of the language tag.
     */
    public String getLanguage() {
        return getNode().getAttribute(XML_LANG);
    }
    
    
    /**
     * From here on, the element, include, import and attribute members forward unchanged to their
     * helpers, so their create, index and lookup rules live there.
     */
    public ElementDecl getElement() {
        return elementContainer.getElement();
    }
    
    
    public ElementDecl getElement(boolean create) {
        return elementContainer.getElement(create);
    }
    
    
    public void addElement(ElementDecl element) {
        elementContainer.addElement(element);
    }
    
    
    public void removeElement(ElementDecl element) {
        elementContainer.removeElement(element);
    }
    
    
    public int indexOfElement(ElementDecl element) {
        return elementContainer.indexOfElement(element);
    }
    
    
    public int countElements() {
        return elementContainer.countElements();
    }
    
    
    public ElementDecl getElement(int index) {
        return elementContainer.getElement(index);
    }
    
    
    public ElementDecl findElementByName(String name) {
        return elementContainer.findElementByName(name);
    }
    
    
    public Iterator iterateElements() {
        return elementContainer.iterateElements();
    }
    
    
    /**
     * Passes straight through, so whether this no-argument form creates an include child is
     * decided by the helper.
     */
    public IncludeDecl getInclude() {
        return includeContainer.getInclude();
    }
    
    
    public IncludeDecl getInclude(boolean create) {
        return includeContainer.getInclude(create);
    }
    
    
    public void addInclude(IncludeDecl include) {
        includeContainer.addInclude(include);
    }
    
    
    public void removeInclude(IncludeDecl include) {
        includeContainer.removeInclude(include);
    }
    
    
    public int indexOfInclude(IncludeDecl include) {
        return includeContainer.indexOfInclude(include);
    }
    
    
    public int countIncludes() {
        return includeContainer.countIncludes();
    }
    
    
    /**
     * Exposes the helper's indexed getInclude under the name getIncludeAt.
     */
    public IncludeDecl getIncludeAt(int index) {
        return includeContainer.getInclude(index);
    }
    
    
    public Iterator iterateIncludes() {
        return includeContainer.iterateIncludes();
    }
    
    
    public ImportDecl getImport() {
        return importContainer.getImport();
    }
    
    
    public ImportDecl getImport(boolean create) {
        return importContainer.getImport(create);
    }
    
    
    public void addImport(ImportDecl import_) {
        importContainer.addImport(import_);
    }
    
    
    public void removeImport(ImportDecl import_) {
        importContainer.removeImport(import_);
    }
    
    
    public int indexOfImport(ImportDecl import_) {
        return importContainer.indexOfImport(import_);
    }
    
    
    public int countImports() {
        return importContainer.countImports();
    }
    
    
    /**
     * Same renaming as getIncludeAt, here for the helper's indexed getImport.
     */
    public ImportDecl getImportAt(int index) {
        return importContainer.getImport(index);
    }
    
    
    public Iterator iterateImports() {
        return importContainer.iterateImports();
    }
    
    
    public Attribute getAttribute() {
        return attributeContainer.getAttribute();
    }
    
    
    /**
     * Attribute members follow the helper's naming, such as getOrAddAttribute and attributeCount,
     * rather than the get and count pattern used elsewhere in this class.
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
    
    
    public AttributeGroup getAttributeGroupAt(int index) {
        return attributeContainer.getAttributeGroupAt(index);
    }
    
    
    public AttributeGroup findAttributeGroupByName(String name) {
        return attributeContainer.findAttributeGroupByName(name);
    }
    
    
    public int attributeGroupCount() {
        return attributeContainer.attributeGroupCount();
    }
    
    
    public Iterator attributeGroupIterator() {
        return attributeContainer.attributeGroupIterator();
    }
    
    
    // *** ComplexType *** 
    public ComplexType getComplexType() {
        // Defaults to create=true, so this call adds a new complexType child.
        return getComplexType(true);
    }
    
    
    /**
     * Looks the child up by the current COMPLEX_TYPE_QNAME and casts the result to ComplexType.
     */
    public ComplexType getComplexType(boolean create) {
        return (ComplexType)
            getOrCreateChild(ComplexType.COMPLEX_TYPE_QNAME, create);
    }
    
    
    public void addComplexType(ComplexType complexType) {
        addChild(complexType);
    }
    
    
    public void removeComplexType(ComplexType complexType) {
        removeChild(complexType);
    }
    
    
    public int indexOfComplexType(ComplexType complexType) {
        return indexOfChild(ComplexType.COMPLEX_TYPE_QNAME, complexType);
    }
    
    
    public int countComplexTypes() {
        return countChildren(ComplexType.COMPLEX_TYPE_QNAME);
    }
    
    
    public ComplexType getComplexTypeAt(int index) {
        return (ComplexType) getChild(ComplexType.COMPLEX_TYPE_QNAME, index);
    }
    
    
    /**
     * Linear scan in child order that stops at the first match, because the loop condition also
     * tests matchingC. Example: with types A, B, B, asking for B returns the second child and
     * never inspects the third; no match, or no complexType children at all, returns null.
     */
    public ComplexType getComplexTypeByName(String name) {
        ComplexType matchingC = null;
        for (Iterator i=iterateComplexTypes(); i.hasNext() && matchingC==null; ) {
            ComplexType ct = (ComplexType)i.next();
            // Calling equals on the argument means a null name throws NullPointerException as soon
            // as any complexType exists, while a null from getName simply fails to match.
            if (name.equals(ct.getName()))
                matchingC = ct;
        }
        return matchingC;
    }
    
    
    /**
     * getComplexTypeByName iterates through this method, so the search sees the same children, in
     * the same order, as callers iterating here.
     */
    public Iterator iterateComplexTypes() {
        return getChildren(ComplexType.COMPLEX_TYPE_QNAME).iterator();
    }
    
    
    // *** SimpleType *** 
    public SimpleType getSimpleType() {
        // Defaults to create=true, as getComplexType() does, so a new simpleType child is added.
        return getSimpleType(true);
    }
    
    
    /**
     * Matched against the current SIMPLE_TYPE_QNAME, so results follow setNamespace.
     */
    public SimpleType getSimpleType(boolean create) {
        return (SimpleType)
            getOrCreateChild(SimpleType.SIMPLE_TYPE_QNAME, create);
    }
    
    
    public void addSimpleType(SimpleType simpleType) {
        addChild(simpleType);
    }
    
    
    public void removeSimpleType(SimpleType simpleType) {
        removeChild(simpleType);
    }
    
    
    public int indexOfSimpleType(SimpleType simpleType) {
        return indexOfChild(SimpleType.SIMPLE_TYPE_QNAME, simpleType);
    }
    
    
    public int countSimpleTypes() {
        return countChildren(SimpleType.SIMPLE_TYPE_QNAME);
    }
    
    
    public SimpleType getSimpleTypeAt(int index) {
        return (SimpleType)
            getChild(SimpleType.SIMPLE_TYPE_QNAME, index);
    }
    
    
    /**
     * Same first-match scan as getComplexTypeByName, run over simpleType children, and a null name
     * throws on the first candidate.
     */
    public SimpleType getSimpleTypeByName(String name) {
        SimpleType matchingC = null;
        for (Iterator i=iterateSimpleTypes(); i.hasNext() && matchingC==null; ) {
            SimpleType st = (SimpleType)i.next();
            if (name.equals(st.getName()))
                matchingC = st;
        }
        return matchingC;
    }
    
    
    public Iterator iterateSimpleTypes() {
        return getChildren(SimpleType.SIMPLE_TYPE_QNAME).iterator();
    }
    
    
    /**
     * Group members forward to groupContainer, the same helper type that ModelGroupBase uses.
     */
    public GroupRef getGroup() {
        return groupContainer.getGroup();
    }
    
    
    public GroupRef getGroup(boolean create) {
        return groupContainer.getGroup(create);
    }
    
    
    public void addGroup(GroupRef group) {
        groupContainer.addGroup(group);
    }
    
    
    public void removeGroup(GroupRef group) {
        groupContainer.removeGroup(group);
    }
    
    
    public int indexOfGroup(GroupRef group) {
        return groupContainer.indexOfGroup(group);
    }
    
    
    public int countGroups() {
        return groupContainer.countGroups();
    }
    
    
    public GroupRef getGroup(int index) {
        return groupContainer.getGroup(index);
    }
    
    
    public GroupRef findGroupByName(String name) {
        return groupContainer.findGroupByName(name);
    }
    
    
    public Iterator iterateGroups() {
        return groupContainer.iterateGroups();
    }
    
    
    /**
     * Static and global: the prefix and qualified-name fields it changes are shared by every
     * instance in the process, so switching while schemas are in use changes how all of them match
     * children.
     */
    public static void setNamespace(String namespace) {
        
        // Only proceed if the namespace is non-null and DIFFERS
        //  from the namespace which is currently set.
        if ((namespace == null) || (namespace.equals(getPrefix())))
            return;
        
        // The namespace is concatenated as-is, so it must carry its own separator. Example:
        // passing xs: makes ElementDecl.ELEMENT_QNAME equal xs:element, while passing xs would
        // give xselement.
        Component.setPrefix(namespace);
        
        // Each assignment rebuilds one class's field from its local name. A qualified-name field
        // left out of this list keeps its old prefix while getPrefix reports the new one, so
        // lookups by the two disagree.
        IncludeDecl.INCLUDE_QNAME = namespace + "include";
        ImportDecl.IMPORT_QNAME = namespace + "import";
        All.ALL_QNAME = namespace + All.ALL;
        Attribute.ATTRIBUTE_QNAME = namespace + "attribute";
        AttributeGroup.ATTRIBUTE_GROUP_QNAME = namespace + "attributeGroup";
        Choice.CHOICE_QNAME = namespace + "choice";
        ComplexContent.COMPLEX_CONTENT_QNAME = namespace + "complexContent";
        Extension.EXTENSION_QNAME = namespace + "extension";
        // ComplexContentRestriction, SimpleContentRestriction and Restriction all map to
        // "restriction", and Extension and SimpleContentExtension both map to "extension". Each class
        // keeps its own field, so every one of them is reassigned.
        ComplexContentRestriction.RESTRICTION_QNAME = namespace + "restriction";
        SimpleContentExtension.QUALIFIED_EXTENSION = namespace + SimpleContentExtension.EXTENSION;
        SimpleContentRestriction.QUALIFIED_RESTRICTION = namespace + SimpleContentRestriction.RESTRICTION;
        ComplexType.COMPLEX_TYPE_QNAME = namespace + "complexType";
        ElementDecl.ELEMENT_QNAME = namespace + "element";
        EnumerationFacet.ENUMERATION_QNAME = namespace + "enumeration";
        GroupRef.GROUP_QNAME = namespace + "group";
        LengthFacet.LENGTH_QNAME = namespace + "length";
        // Some classes name the field qualifiedName or QUALIFIED_ something instead of _QNAME; the
        // names differ, but each field is rebuilt the same way.
        MinLength.qualifiedName = namespace + "minLength";
        MaxLengthFacet.MAX_LENGTH_QNAME = namespace + "maxLength";
        MinInclusive.qualifiedName = namespace + "minInclusive";
        MaxInclusiveFacet.MAX_INCLUSIVE_QNAME = namespace + "maxInclusive";
        MinExclusive.qualifiedName = namespace + "minExclusive";
        MaxExclusiveFacet.MAX_EXCLUSIVE_QNAME = namespace + "maxExclusive";
        TotalDigits.QUALIFIED_TOTAL_DIGITS = namespace + TotalDigits.TOTAL_DIGITS;
        FractionDigitsFacet.FRACTION_DIGITS_QNAME = namespace + "fractionDigits";
        WhiteSpace.QUALIFIED_WHITE_SPACE = namespace + WhiteSpace.WHITE_SPACE;
        ListType.LIST_QNAME = namespace + "list";
        Pattern.qualifiedName = namespace + "pattern";
        Restriction.qualifiedName = namespace + "restriction";
        // This class's own root name is rebuilt too, and needs no class qualifier because it is a
        // static field of Schema.
        QUALIFIED_SCHEMA_NAME = namespace + SCHEMA_NAME;
        Sequence.SEQUENCE_QNAME = namespace + Sequence.SEQUENCE;
        SimpleContent.SIMPLE_CONTENT_QNAME = namespace + SimpleContent.SIMPLE_CONTENT;
        SimpleType.SIMPLE_TYPE_QNAME = namespace + SimpleType.SIMPLE_TYPE;
        Union.QUALIFIED_UNION = namespace + Union.UNION;
        Annotation.QUALIFIED_ANNOTATION = namespace + Annotation.ANNOTATION;
        AppInfo.QUALIFIED_APPINFO = namespace + AppInfo.APPINFO;
        Documentation.DOCUMENTATION_QNAME = namespace + "documentation";
        UniqueDecl.UNIQUE_QNAME = namespace + UniqueDecl.UNIQUE;
        KeyDecl.KEY_QNAME = namespace + KeyDecl.KEY_TAG;
        KeyRefDecl.KEYREF_QNAME = namespace + KeyRefDecl.KEYREF_TAG;
        IdentityField.FIELD_QNAME = namespace + IdentityField.FIELD_TAG;
        Selector.QUALIFIED_SELECTOR = namespace + Selector.SELECTOR;
    }
}

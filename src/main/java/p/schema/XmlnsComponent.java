package p.schema;

/**
 * The XmlnsComponent class represents schema components that allow xmlns
 * attributes.
 *
 */

public class XmlnsComponent extends Component {
    /**
     * The xmlns attribute prefix.
     */
    protected static final String XMLNS_ATTR = "xmlns";
    /**
     * Same text as XMLNS_ATTR; this copy is the one used for the prefix tests and the namespace
     * map.
     */
    private static final String XMLNS_NAME = "xmlns";

    /**
     * Constructor.
     * @param node the node to use for this XmlnsComponent.
     */
    protected XmlnsComponent(p.xml.XmlElement node) {
        super(node);
    }

    //---------- id

    /**
     * Set the id attribute for this element.
     * @param id the new id for this element.
     */
    public void setId(String id) {
        // An id that fails the check, an empty one included, is dropped silently and the old id
        // is kept.
        if (isValidIdentifier(id)) {
            getNode().setAttribute("id", id);
        }
    }

    /**
     * The id attribute for this element.
     * @return the id attribute for this element.
     */
    private String getId() {
        // Returns "" rather than null when no id is set.
        return getNode().getAttributeOrDefault("id", "");
    }

    //---------- annotation

    /**
     * Create a new annotation, and add it to this element.
     * @return the new annotation.
     */
    public Annotation newAnnotation() {
        return (Annotation)newChild(Annotation.QUALIFIED_ANNOTATION);
    }

    /**
     * Get the annotation on this element, if any.
     * @return the annotation, if any.
     */
    public Annotation getAnnotation() {
        return (Annotation)getChild(Annotation.QUALIFIED_ANNOTATION, 0);
    }

    //---------- attribute

    /**
     * Set the value of the specified xmlns attribute on this element.
     * @param attrName the name of the xmlns attribute to set: either "xmlns", or
     * "xmlns:" prefix. If attrName is not an xmnls attribute name,
     * this method does nothing.
     * @param value the new value of the attribute.
     */
    public void setAttribute(String attrName, String value) {
        // A plain prefix test, so "xmlnsFoo" passes as well as "xmlns" and "xmlns:a"; other names
        // are ignored.
        if (!attrName.startsWith(XMLNS_NAME)) return;
        getNode().setAttribute(attrName, value);
    }

    /**
     * Get the value of an xmlns attribute.
     * @param attrName the name of the xmlns attribute to get. If attrName
     * is not an xmlns attribute name, this method returns null.
     * @return the value of the xmlns attribute.
     */
    public String getAttribute(String attrName) {
        // Same loose prefix test as setAttribute; a non-xmlns name returns null without touching
        // the node.
        if (!attrName.startsWith(XMLNS_NAME)) return null;
        return getNode().getAttribute(attrName);
    }

    /**
     * Get a map of the namespaces declared in this element.
     * @return a map of the namespaces declared in this element.
     */
    public AttributeMap getNamespaces() {
        return new AttributeMap(getNode(), XMLNS_NAME);
    }

    /**
     * Test if the specified name is an acceptable id name.
     * Valid id names start with a Java identifier start character,
     * and consist of Java identifier characters, '.', '-' and '_'.
     * @param name the name to test.
     * @return true if name is an acceptable id name,
     * otherwise return false.
     */
    protected static boolean isValidIdentifier(String name) {
        // An empty name is not valid; a null one throws NullPointerException.
        if (name.length() > 0 && java.lang.Character.isJavaIdentifierStart(name.charAt(0))) {
            int length = name.length();
            for (int i = 1; i < length; ++i) {
                if (!isNameChar(name.charAt(i))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Test if a name character is acceptable.
     * Acceptable characters are Java identifier characters, '.', '-' and '_'.
     * @param ch the name character to test.
     * @return true if ch is acceptable character, otherwise return false.
     */
    protected static boolean isNameChar(char ch) {
        // Java identifier parts already include '_'; the switch adds '.' and '-'.
        if (java.lang.Character.isJavaIdentifierPart(ch)) return true;
        switch (ch) {
            case '.':
            case '-':
            case '_':
                return true;
        }
        return false;
    }

    /**
     * Test if the specified name is an acceptable xmlns declaration name.
     * @param name the name to test.
     * @return true if name is an acceptable xmlns declaration name,
     * otherwise return false.
     */
    protected static boolean isXmlnsName(String name) {
        return isPrefixedXmlns(name) || isDefaultXmlns(name);
    }

    /**
     * Test if the specified name is an acceptable xmlns prefix declaration name.
     * @param name the name to test.
     * @return true if name is an acceptable xmlns prefix declaration name,
     * otherwise return false.
     */
    protected static boolean isPrefixedXmlns(String name) {
        boolean ret = false;
        if (name.startsWith("xmlns:")) {
            // The part after "xmlns:" must itself be a valid identifier, so "xmlns:" alone is not
            // one.
            ret = isValidIdentifier(name.substring(XMLNS_NAME.length() + 1));
        }
        return ret;
    }

    /**
     * Test if the specified name is the default xmlns declaration name.
     * @param name the name to test.
     * @return true if name is the default xmlns declaration name,
     * otherwise return false.
     */
    protected static boolean isDefaultXmlns(String name) {
        // Only the exact name "xmlns" counts; "xmlns:" does not.
        return XMLNS_NAME.equals(name);
    }
}

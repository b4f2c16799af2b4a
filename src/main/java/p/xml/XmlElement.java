package p.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * An element of an XML document, wrapping a DOM element. Names are compared as written, prefix
 * included, e.g. "xs:element".
 */
public class XmlElement extends XmlNode {

    XmlElement(Element elem) {
        super(elem);
    }

    private Element getElement() {
        return (Element)node;
    }

    /**
     * @return the name as written, prefix included.
     */
    public String getName() {
        return getElement().getTagName();
    }

    /**
     * @return the parent element, or null if this element is the root or not attached.
     */
    public XmlElement getParent() {
        Node parent = node.getParentNode();
        // The root's parent is the Document, not an Element, so the root also gives null.
        return (parent instanceof Element) ? new XmlElement((Element)parent) : null;
    }

    public XmlDocument getOwnerDocument() {
        // Each call makes a new wrapper over the same DOM document.
        return new XmlDocument(node.getOwnerDocument());
    }

    /**
     * @return the number of child elements; text and comments are not counted.
     */
    public int getChildCount() {
        return childList(null).size();
    }

    /**
     * Append a node as the last child; a node that is attached elsewhere moves here.
     */
    public void appendChild(XmlNode child) {
        // A node from another document, or an ancestor of this element, makes the DOM throw a
        // DOMException.
        node.appendChild(child.node);
    }

    public void removeChild(XmlElement child) {
        // The DOM throws a DOMException when child is not a direct child of this element.
        node.removeChild(child.node);
    }

    public int countChildren(String qname) {
        return childList(qname).size();
    }

    /**
     * @return the child element with that name at that index among them, or null.
     */
    public XmlElement getChild(String qname, int index) {
        List children = childList(qname);
        // A negative or too large index gives null rather than throwing.
        return (index >= 0 && index < children.size()) ? (XmlElement)children.get(index) : null;
    }

    /**
     * @return the index of child among the child elements with that name, or -1.
     */
    public int indexOfChild(String qname, XmlElement child) {
        // The list holds new wrappers, so a match depends on XmlNode's equals comparing the
        // wrapped nodes.
        return childList(qname).indexOf(child);
    }

    /**
     * @return the child elements with that name, in document order.
     */
    public Iterator iterateChildren(String qname) {
        // The iterator runs over a copied list, so the DOM may change during iteration.
        // Iterator.remove changes only the copy.
        return childList(qname).iterator();
    }

    /**
     * @return all child elements, in document order.
     */
    public Iterator childElements() {
        return childList(null).iterator();
    }

    /**
     * The child elements with the given name, or all of them for a null name.
     */
    @SuppressWarnings("unchecked")
    private List childList(String qname) {
        // A fresh list each call, which costs one pass over all child nodes.
        List list = new ArrayList();
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE
                    && (qname == null || qname.equals(n.getNodeName()))) {
                list.add(new XmlElement((Element)n));
            }
        }
        return list;
    }

    /**
     * @return the XmlAttribute items of this element.
     */
    @SuppressWarnings("unchecked")
    public Iterator attributes() {
        List list = new ArrayList();
        NamedNodeMap attrs = node.getAttributes();
        // The DOM keeps attributes in no set order, so this order need not match the source.
        for (int i = 0; i < attrs.getLength(); i++) {
            list.add(new XmlAttribute((org.w3c.dom.Attr)attrs.item(i)));
        }
        return list.iterator();
    }

    /**
     * @return the value of the attribute, or null if it is absent.
     */
    public String getAttribute(String name) {
        // DOM getAttribute gives "" for a missing attribute; this check turns that into null.
        return hasAttribute(name) ? getElement().getAttribute(name) : null;
    }

    public String getAttributeOrDefault(String name, String def) {
        return hasAttribute(name) ? getElement().getAttribute(name) : def;
    }

    /**
     * @return the attribute, or null if it is absent.
     */
    public XmlAttribute getAttributeNode(String name) {
        org.w3c.dom.Attr attr = getElement().getAttributeNode(name);
        return (attr == null) ? null : new XmlAttribute(attr);
    }

    public boolean hasAttribute(String name) {
        return getElement().hasAttribute(name);
    }

    /**
     * Set an attribute; a null value removes it.
     */
    public void setAttribute(String name, String value) {
        if (value == null) {
            removeAttribute(name);
        }
        else {
            getElement().setAttribute(name, value);
        }
    }

    /**
     * Set an attribute to "true" or "false".
     */
    public void setBooleanAttribute(String name, boolean value) {
        setAttribute(name, String.valueOf(value));
    }

    public void setIntAttribute(String name, int value) {
        setAttribute(name, String.valueOf(value));
    }

    /**
     * @return the attribute as an int, or def if it is absent or not an int.
     */
    public int getIntAttribute(String name, int def) {
        XmlAttribute attr = getAttributeNode(name);
        // A value of "x" or "1.5", for example, gives def, as does a missing attribute.
        return (attr == null) ? def : attr.getIntValue(def);
    }

    public void removeAttribute(String name) {
        getElement().removeAttribute(name);
    }

    /**
     * Remove all children of this element.
     */
    public void clearContent() {
        while (node.getFirstChild() != null) {
            // Attributes are not children, so they stay. Text, comments and elements all go.
            node.removeChild(node.getFirstChild());
        }
    }

    /**
     * Append a text node.
     */
    public void addText(String text) {
        // The text is stored raw; characters such as "<" are escaped only when written out.
        node.appendChild(node.getOwnerDocument().createTextNode(text));
    }

    /**
     * @return the XmlText children of this element, CDATA sections included.
     */
    @SuppressWarnings("unchecked")
    public Iterator textNodes() {
        List list = new ArrayList();
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            // CDATASection extends Text, so CDATA sections pass this test. White-space-only text
            // is kept too.
            if (n instanceof Text) {
                list.add(new XmlText((Text)n));
            }
        }
        return list.iterator();
    }

    /*
     * Source positions: a DOM keeps none, so each of these is -1 (unknown).
     */
    public int getStartIndex() {
        return -1;
    }

    public int getEndIndex() {
        return -1;
    }

    public int getRangeSize() {
        return -1;
    }

    public int getFlags() {
        return -1;
    }

    public int getMarkIndex() {
        return -1;
    }

    public int getLimit() {
        return -1;
    }
}

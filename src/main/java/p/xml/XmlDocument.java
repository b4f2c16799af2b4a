package p.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An XML document, wrapping a DOM document.
 */
public class XmlDocument extends XmlNode {

    public XmlDocument(Document doc) {
        super(doc);
    }

    private Document getDocument() {
        // The cast holds because the only constructor takes a Document.
        return (Document)node;
    }

    /**
     * @return the root element, or null if there is none.
     */
    public XmlElement getDocumentElement() {
        Element root = getDocument().getDocumentElement();
        return (root == null) ? null : new XmlElement(root);
    }

    /**
     * @param qname the element name, prefix included.
     * @return the child of this document with that name, or null.
     */
    public XmlElement getChildElement(String qname) {
        // A document has at most one element child, so this matches only the root, and only if its
        // name is qname.
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && qname.equals(n.getNodeName())) {
                return new XmlElement((Element)n);
            }
        }
        return null;
    }

    /**
     * Get the child of this document with the given name or, if there is none, make a new element
     * of that name owned by this document.
     * @param qname the element name, prefix included.
     * @param create set to true to append a new element to this document; when false a new
     * element is left unattached.
     * @return the existing or new element, never null.
     */
    public XmlElement getOrAddChildElement(String qname, boolean create) {
        XmlElement child = getChildElement(qname);
        if (child == null) {
            // The element is made even when create is false. The qname is used as written, with no
            // namespace.
            child = new XmlElement(getDocument().createElement(qname));
            if (create) {
                // If the document already has a root of another name, this append throws a
                // DOMException.
                appendChild(child);
            }
        }
        return child;
    }

    /**
     * Append a node to this document. A document holds only one root element, so appending a
     * second one throws a DOMException.
     */
    public void appendChild(XmlNode child) {
        node.appendChild(child.node);
    }
}

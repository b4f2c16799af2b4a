package app.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An XML document; empty (no root element) until parsed or given a root.
 */
public class XmlDocument {

    final Document document;

    XmlDocument(Document document) {
        this.document = document;
    }

    /**
     * Returns the root element, or null for an empty document.
     */
    public XmlElement getRootElement() {
        Element root = document.getDocumentElement();
        // A document fresh from XmlParser has no root, hence the null check.
        return root == null ? null : new XmlElement(root);
    }

    public XmlElement getRoot() {
        return getRootElement();
    }

    /**
     * Makes a new element of that name the root, in place of any root before it.
     */
    public XmlElement addElement(String name) {
        Element root = document.createElement(name);
        // A DOM document takes only one root element, so an existing root is replaced rather than
        // added to, and its subtree is dropped.
        if (document.getDocumentElement() != null) {
            document.replaceChild(root, document.getDocumentElement());
        } else {
            document.appendChild(root);
        }
        return new XmlElement(root);
    }
}

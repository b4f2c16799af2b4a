package p.xml;

/**
 * A text node of an XML element.
 */
public class XmlText extends XmlNode {

    XmlText(org.w3c.dom.Text text) {
        super(text);
    }

    /**
     * For a DOM text node the node value is its character data.
     */
    public String getText() {
        return node.getNodeValue();
    }
}

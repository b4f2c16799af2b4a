package p.xml;

/**
 * An attribute of an XML element.
 */
public class XmlAttribute extends XmlNode {

    XmlAttribute(org.w3c.dom.Attr attr) {
        super(attr);
    }

    /**
     * @return the name as written, prefix included, e.g. "xmlns:xs".
     */
    public String getName() {
        return node.getNodeName();
    }

    public String getValue() {
        return node.getNodeValue();
    }

    /**
     * @return true if the value is a decimal int.
     */
    public boolean isInteger() {
        try {
            // The value is trimmed first, so " 42 " is an int. "4.2", "" and "3000000000" (beyond
            // int range) are not.
            Integer.parseInt(getValue().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * @return the value as an int; call only when isInteger() is true.
     */
    public int getIntValue() {
        // Throws NumberFormatException for any value that isInteger rejects.
        return Integer.parseInt(getValue().trim());
    }

    /**
     * @param def the value to return when the value is not an int.
     * @return the value as an int, or def.
     */
    public int getIntValue(int def) {
        // A valid value is parsed twice. def covers every value that isInteger rejects.
        return isInteger() ? getIntValue() : def;
    }
}

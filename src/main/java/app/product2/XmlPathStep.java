package app.product2;

/**
 * One step of an element path: a child element name, optionally with an attribute value the child
 * must carry.
 */
class XmlPathStep {

    final String elementName;
    final String attributeName;
    final String attributeValue;

    /**
     * Both attribute fields stay null, so any child with this element name qualifies.
     */
    XmlPathStep(String elementName) {
        this(elementName, null, null);
    }

    XmlPathStep(String elementName, String attributeName, String attributeValue) {
        this.elementName = elementName;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
}

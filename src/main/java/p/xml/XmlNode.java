package p.xml;

/**
 * A node of an XML document, wrapping the DOM node it stands for.
 */
public abstract class XmlNode {

    /**
     * The wrapped DOM node.
     */
    final org.w3c.dom.Node node;

    XmlNode(org.w3c.dom.Node node) {
        this.node = node;
    }

    /**
     * Two wrappers are equal when they wrap the same DOM node.
     */
    @Override
    public boolean equals(Object other) {
        // Compares by identity rather than DOM isEqualNode, so two wrappers made separately for
        // one node are equal.
        return other instanceof XmlNode && ((XmlNode)other).node == node;
    }

    /**
     * Kept in step with equals: the identity hash of the wrapped node, so equal wrappers hash
     * alike.
     */
    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}

/*
 * Wraps one DOM element and reads or edits it through names and strings. Child and text lookups
 * rescan the direct children on every call and return a fresh list of new wrappers, a snapshot of
 * the tree at call time. Typed attribute getters trim and parse the string from getAttribute, and
 * typed setters write String.valueOf through setAttribute. getString, getLong, getBoolean,
 * setString, setLong and setBoolean are aliases of the attribute methods.
 */
package app.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element of an XmlDocument. Values set by name are attributes; a null value leaves the
 * attribute out.
 */
public class XmlElement {

    private final Element element;

    XmlElement(Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getTagName();
    }

    /**
     * Returns the n-th child element of that name, or null.
     */
    public XmlElement getChild(String name, int n) {
        List<XmlElement> children = children(name);
        // Index n counts from 0 among same-named children only; with children a, b, a,
        // getChild("a", 1) returns the third child and getChild("a", 2) returns null.
        return n < children.size() ? children.get(n) : null;
    }

    /**
     * Returns the child elements of that name; never null.
     */
    public Iterator<XmlElement> getChildren(String name) {
        return children(name).iterator();
    }

    public XmlElement addElement(String name) {
        // The child is created through the owner document so it belongs to the same tree, then
        // appended after any existing children.
        Element child = element.getOwnerDocument().createElement(name);
        element.appendChild(child);
        return new XmlElement(child);
    }

    /**
     * Counts the text nodes of this element that hold more than white space.
     */
    public int getContentCount() {
        return contents().size();
    }

    public XmlValue getContent(int index) {
        List<XmlValue> contents = contents();
        // Indexes match getContentCount: for <a> x <b/> y</a>, index 0 holds " x " untrimmed,
        // index 1 holds " y", and index 2 gives null.
        return index < contents.size() ? contents.get(index) : null;
    }

    public String getAttribute(String name) {
        // DOM getAttribute returns an empty string for an absent attribute, so hasAttribute is
        // checked first to return null instead.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public String getAttribute(String name, String defaultValue) {
        return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
    }

    public int getIntAttribute(String name, int defaultValue) {
        String value = getAttribute(name);
        // A present value is trimmed and parsed, so " 42 " gives 42, while a non-numeric value
        // throws NumberFormatException instead of falling back to the default.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    public long getLongAttribute(String name, long defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : Long.parseLong(value.trim());
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = getAttribute(name);
        // Only "true" in any case, after trimming, reads as true; "yes" or "1" read as false, and
        // only an absent attribute yields the default.
        return value == null ? defaultValue : "true".equalsIgnoreCase(value.trim());
    }

    public boolean isAttributeTrue(String name) {
        return getBooleanAttribute(name, false);
    }

    public void setAttribute(String name, String value) {
        if (value == null) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value);
        }
    }

    public void setIntAttribute(String name, int value) {
        setAttribute(name, String.valueOf(value));
    }

    public void setBooleanAttribute(String name, boolean value) {
        setAttribute(name, String.valueOf(value));
    }

    public String getString(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    public long getLong(String name, long defaultValue) {
        return getLongAttribute(name, defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return getBooleanAttribute(name, defaultValue);
    }

    public void setString(String name, String value) {
        setAttribute(name, value);
    }

    public void setLong(String name, long value) {
        setAttribute(name, String.valueOf(value));
    }

    public void setBoolean(String name, boolean value) {
        setBooleanAttribute(name, value);
    }

    @Override
    public String toString() {
        return "<" + getName() + ">";
    }

    private List<XmlElement> children(String name) {
        List<XmlElement> result = new ArrayList<XmlElement>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Only direct children that are elements with an exactly equal tag name count; text,
            // comments and deeper descendants are skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName())) {
                result.add(new XmlElement((Element) node));
            }
        }
        return result;
    }

    private List<XmlValue> contents() {
        List<XmlValue> result = new ArrayList<XmlValue>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Text and CDATA nodes both count; nodes of only white space, such as indentation, are
            // left out, but kept values are not trimmed.
            if ((node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
                    && node.getNodeValue().trim().length() > 0) {
                result.add(new XmlValue(node.getNodeValue()));
            }
        }
        return result;
    }
}

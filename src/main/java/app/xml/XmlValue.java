package app.xml;

/**
 * The character data of one text node of an element.
 */
public class XmlValue {

    private final String text;

    XmlValue(String text) {
        // The text is kept as read, untrimmed and with its white space.
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

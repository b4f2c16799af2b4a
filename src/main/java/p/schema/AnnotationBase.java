package p.schema;

import java.util.Iterator;

/**
 * Shared base for annotation elements: a source attribute plus text content.
 */
public abstract class AnnotationBase extends Component {

	/* xs:annotation attributes */
	protected static final String SOURCE_ATTR = "source";

	/* xs:documentation/xs:appinfo attributes */
	protected static final String CONTENT_ATTR = "content";

	protected AnnotationBase(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the 'source' attribute */
	public void setSource(String source) {
		getNode().setAttribute(SOURCE_ATTR, source);
	}

	/**
	 * Get the 'source' attribute.
	 * 
	 * @return the source URI or <code>null</code>
	 */
	public String getSource() {
		return getNode().getAttribute(SOURCE_ATTR);
	}

	/** Replace the text content of this element. */
	public void setContent(String content) {
		// Clearing first makes this a replacement; without it the new text would be appended after
		// the old.
		getNode().clearContent();
		getNode().addText(content);
	}

	/** Get the text contents of the element, one line per text node. */
	public String getContent() {
		StringBuffer sb = new StringBuffer();
		// Text nodes are joined with the platform line separator, e.g. "a" and "b" give "a\nb" on
		// Unix; with no text nodes the result is empty.
		Iterator it = getNode().textNodes();
		while (it.hasNext()) {
			p.xml.XmlText txt = (p.xml.XmlText) it.next();
			sb.append(txt.getText());
			if (it.hasNext()) {
				sb.append(System.getProperty("line.separator"));
			}
		}
		return sb.toString();
	}
}

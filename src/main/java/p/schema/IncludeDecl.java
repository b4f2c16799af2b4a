/*
 * Wraps an include element of a schema and keeps its schemaLocation attribute on the node itself.
 * IncludeContainerImpl finds these children by INCLUDE_QNAME.
 */
package p.schema;

public class IncludeDecl extends XmlnsComponent {
	static final String INCLUDE_TAG = "include";

	public static String INCLUDE_QNAME = prefix + INCLUDE_TAG;

	protected static final String SCHEMA_LOCATION_ATTR = "schemaLocation";

	IncludeDecl(p.xml.XmlElement elem) {
		super(elem);
	}

	public void setSchemaLocation(String loc) {
		getNode().setAttribute(SCHEMA_LOCATION_ATTR, loc);
	}

	public String getSchemaLocation() {
		return getNode().getAttribute(SCHEMA_LOCATION_ATTR);
	}
}

/*
 * Wraps an import element of a schema. Its schemaLocation and namespace are read and written
 * directly on the node, so the object itself holds no state.
 */
package p.schema;

public class ImportDecl extends XmlnsComponent {
	static final String IMPORT_TAG = "import";

	/**
	 * This is the shared prefix followed by the tag, and it is the name that ImportContainerImpl
	 * uses to look up and count import children.
	 */
	public static String IMPORT_QNAME = prefix + IMPORT_TAG;

	protected static final String SCHEMA_LOCATION_ATTR = "schemaLocation";

	protected static final String NAMESPACE_ATTR = "namespace";

	ImportDecl(p.xml.XmlElement elem) {
		super(elem);
	}

	public void setSchemaLocation(String loc) {
		getNode().setAttribute(SCHEMA_LOCATION_ATTR, loc);
	}

	public String getSchemaLocation() {
		return getNode().getAttribute(SCHEMA_LOCATION_ATTR);
	}

	public void setNamespace(String ns) {
		getNode().setAttribute(NAMESPACE_ATTR, ns);
	}

	public String getNamespace() {
		return getNode().getAttribute(NAMESPACE_ATTR);
	}
}

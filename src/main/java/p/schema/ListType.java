package p.schema;

/**
 * A list derivation whose item type is named by the itemType attribute.
 */
public class ListType extends SimpleTypeModel {
	static final String LIST_TAG = "list";

	public static String LIST_QNAME = prefix + LIST_TAG;

	/* xs:list attributes */
	protected static final String ITEM_TYPE_ATTR = "itemType";

	ListType(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the 'itemType' attribute. */
	public void setItemType(String val) {
		// The name is stored as given, without resolving it to a type.
		getNode().setAttribute(ITEM_TYPE_ATTR, val);
	}

	/**
	 * Get the 'itemType' attribute.
	 * 
	 * @return itemType value
	 */
	public String getItemType() {
		// Null when the attribute is absent.
		return getNode().getAttribute(ITEM_TYPE_ATTR);
	}

}

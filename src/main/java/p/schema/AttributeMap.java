package p.schema;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A non-modifiable map of the attributes on an XML element whose names start
 * with a given prefix.
 */
public class AttributeMap {

	/**
	 * Keys are full attribute names, prefix included, and values are attribute value strings; only
	 * the constructor and put write to it.
	 */
	private final HashMap entries = new HashMap();

	AttributeMap(p.xml.XmlElement elem, String prefix) {
		// A null prefix becomes the empty string, which every name starts with, so the map then
		// holds all attributes.
		if (prefix == null) {
			prefix = "";
		}

		// iterate over all the attributes and insert those that start
		// with this map's prefix.

		for (Iterator it = elem.attributes(); it.hasNext();) {
			p.xml.XmlAttribute attr = (p.xml.XmlAttribute) it.next();
			String name = attr.getName();
			if (name.startsWith(prefix)) {
				// The map is filled once here, so later changes to the element's attributes are
				// not seen.
				this.put(name, attr.getValue());
			}
		}
	}

	/**
	 * Internal function to add an attribute.
	 */
	private void put(String key, String value) {
		entries.put(key, value);
	}

	public int size() {
		return entries.size();
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public String get(String key) {
		return (String) entries.get(key);
	}

	/** Get the first key mapped to the given value, or <code>null</code>. */
	public String findKey(String val) {
		// HashMap order is unspecified, so when several keys share a value, which one is "first"
		// is not fixed; a null val throws.
		String ret = null;
		for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (val.equals(entry.getValue())) {
				ret = (String) entry.getKey();
				break;
			}
		}
		return ret;
	}

	public boolean containsKey(String key) {
		return entries.containsKey(key);
	}

	public boolean containsValue(String value) {
		return entries.containsValue(value);
	}

	public Iterator keys() {
		return entries.keySet().iterator();
	}

	public Iterator values() {
		return entries.values().iterator();
	}

}

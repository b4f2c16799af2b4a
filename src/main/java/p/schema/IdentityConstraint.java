package p.schema;

import java.util.Iterator;

/**
 * Base for key, keyref and unique: a name, a single selector and a list of fields.
 */
public abstract class IdentityConstraint extends XmlnsComponent {

	protected static final String NAME_ATTR = "name";

	/**
	 * Create a new IdentityConstraint object. This object cannot be created
	 * directly, it has to be created using the newChild method of
	 * Component.
	 */
	IdentityConstraint(p.xml.XmlElement elem) {
		super(elem);
	}

	/** Set the 'name' attribute */
	public void setName(String name) {
		getNode().setAttribute(NAME_ATTR, name);
	}

	/**
	 * Get the 'name' attribute.
	 * 
	 * @return the name
	 */
	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}

	/** Check whether the name attribute is present */
	public boolean hasName() {
		return getNode().hasAttribute(NAME_ATTR);
	}

	/** Create a new selector, there can be only one. */
	public Selector getSelector() {
		// getSelector creates a new selector and throws if one already exists; use findSelector to
		// read the existing one.
		if (hasSelector()) {
			throw new UnsupportedOperationException(
					"Only allow one Selector in Identity Constraint");
		}
		return (Selector) newChild(Selector.QUALIFIED_SELECTOR);
	}

	/** Check whether this IdentityConstraint has a selector Component. */
	public boolean hasSelector() {
		return countChildren(Selector.QUALIFIED_SELECTOR) > 0;
	}

	/** Get the selector of this identityConstraint. */
	public Selector findSelector() {
		// Null when there is no selector.
		return (Selector) getChild(Selector.QUALIFIED_SELECTOR, 0);
	}

	/**
	 * Remove the selector component of this identity constraint.
	 */
	public boolean removeSelector() {
		Selector selector = findSelector();
		if (selector != null) {
			removeChild(selector);
		}
		// Returns true only if a selector was there and has been removed.
		return selector != null;
	}

	public IdentityField getField() {
		return getField(true);
	}

	/**
	 * Makes a new field, added as a child only if autoCreate is set; never null.
	 */
	public IdentityField getField(boolean autoCreate) {
		return (IdentityField) getOrCreateChild(IdentityField.FIELD_QNAME,
				autoCreate);
	}

	public void addField(IdentityField field) {
		addChild(field);
	}

	public void removeField(IdentityField field) {
		removeChild(field);
	}

	public int indexOfField(IdentityField field) {
		return indexOfChild(IdentityField.FIELD_QNAME, field);
	}

	public int countFields() {
		return countChildren(IdentityField.FIELD_QNAME);
	}

	public IdentityField getField(int index) {
		return (IdentityField) getChild(IdentityField.FIELD_QNAME, index);
	}

	public Iterator iterateFields() {
		return getChildren(IdentityField.FIELD_QNAME).iterator();
	}

}

package p.schema;

import java.util.Iterator;

/**
 * The element's attributes are read and written straight on the XML node, and the identity
 * constraint methods are delegated to a ContentModelImpl built on the same node.
 */
public class ElementDecl extends XmlnsComponent implements ContentModel {
	static final String ELEMENT_TAG = "element";

	public static String ELEMENT_QNAME = prefix + ELEMENT_TAG;

	protected static final String ABSTRACT_ATTR = "abstract";

	protected static final String DEFAULT_ATTR = "default";

	protected static final String FIXED_ATTR = "fixed";

	protected static final String FORM_ATTR = "form";

	protected static final String QUALIFIED_VALUE = "qualified";

	protected static final String UNQUALIFIED_VALUE = "unqualified";

	protected static final String MAX_OCCURS_ATTR = "maxOccurs";

	protected static final String MIN_OCCURS_ATTR = "minOccurs";

	protected static final String UNBOUNDED_VALUE = "unbounded";

	protected static final String NILLABLE_ATTR = "nillable";

	protected static final String BLOCK_ATTR = "block";

	protected static final String FINAL_ATTR = "final";

	protected static final String NAME_ATTR = "name";

	protected static final String REF_ATTR = "ref";

	protected static final String TYPE_ATTR = "type";

	protected static final String SUBSTITUTION_GROUP_ATTR = "substitutionGroup";

	public static final String WILDCARD_ALL = "#all";

	public static final String SUBSTITUTION_VALUE = "substitution";

	public static final String EXTENSION_VALUE = "extension";

	public static final String RESTRICTION_VALUE = "restriction";

	public static final String ALL_DERIVATIONS = "#all";

	public static final String EXTENSION_DERIVATION = "extension";

	public static final String RESTRICTION_DERIVATION = "restriction";

	private ContentModel m_model;

	ElementDecl(p.xml.XmlElement elem) {
		super(elem);

		// The delegate wraps the same XmlElement, so keys, keyrefs and uniques it adds become
		// children of this declaration's node.
		m_model = new ContentModelImpl(elem);
	}

	/** Set the abstract attribute of this element. */
	public void setAbstract(boolean abstr) {
		getNode().setBooleanAttribute(ABSTRACT_ATTR, abstr);
	}

	/** Test whether this element is abstract. */
	public boolean isAbstract() {
		// A getter with a side effect: a value other than "true", "1", "false" or "0" is deleted
		// from the node, so reading can change the document.
		p.xml.XmlElement elem = getNode();
		String val = elem.getAttribute(ABSTRACT_ATTR);
		// A missing attribute reads as false, like an explicit "false".
		if (val == null) {
			return false;
		} else if ("true".equals(val) || "1".equals(val)) {
			return true;
		} else if ("false".equals(val) || "0".equals(val)) {
			return false;
		} else {
			// if we get here we have a bogus value in the XML file.
			// remove it and return false.
			elem.removeAttribute(ABSTRACT_ATTR);
			return false;
		}
	}

	/** Test whether this element has the abstract attribute */
	public boolean hasAbstract() {
		return getNode().hasAttribute(ABSTRACT_ATTR);
	}

	/** Set the default value of this element. */
	public void setDefault(String def) {
		getNode().setAttribute(DEFAULT_ATTR, def);
	}

	/** Get the default of this element. */
	public String getDefault() {
		return getNode().getAttribute(DEFAULT_ATTR);
	}

	/** Set the fixed attribute of this element. */
	public void setFixed(String fixed) {
		getNode().setAttribute(FIXED_ATTR, fixed);
	}

	/** Get the fixed attribute of this element. */
	public String getFixed() {
		return getNode().getAttribute(FIXED_ATTR);
	}

	/**
	 * Set the qualified/unqualified state for children of this element.
	 * 
	 * @param qualified
	 *            <code>true</code> for {@link #QUALIFIED_VALUE},
	 *            <code>false</code> for {@link #UNQUALIFIED_VALUE}
	 */
	public void setForm(boolean qualified) {
		String val = qualified ? QUALIFIED_VALUE : UNQUALIFIED_VALUE;
		getNode().setAttribute(FORM_ATTR, val);
	}

	/** Test whether the form attribute is qualified. */
	public boolean isForm() {
		// Only "qualified" gives true; a missing attribute gives false, and any value other than
		// the two known ones is removed from the node.
		p.xml.XmlElement elem = getNode();
		String val = elem.getAttribute(FORM_ATTR);
		if (val == null) {
			return false;
		} else if (QUALIFIED_VALUE.equals(val)) {
			return true;
		} else if (UNQUALIFIED_VALUE.equals(val)) {
			return false;
		} else {
			// if we get here we have a bogus value in the XML file.
			// remove it and return false.
			elem.removeAttribute(FORM_ATTR);
			return false;
		}
	}

	/** Check whether the form attribute is present. */
	public boolean hasForm() {
		return getNode().hasAttribute(FORM_ATTR);
	}

	/**
	 * Set the maxOccurs attribute of this particle.
	 * 
	 * @param max
	 *            the new maxOccurs value, which must be a non-negative
	 *            number
	 */
	public void setMaxOccurs(int max) {
		// Negative values are rejected because getMaxOccurs uses -1 to mean unbounded and treats
		// any other negative as invalid.
		if (max < 0) {
			throw new RuntimeException(
					"value of max occurs MUST be non negative integer");
		}
		// Writing a number replaces an earlier "unbounded" value, since both use the same
		// attribute.
		getNode().setIntAttribute("maxOccurs", max);
	}

	/**
	 * Set the maxOccurs attribute of this particle to be unbounded. This
	 * means that the particle may occur an arbitrary number of times.
	 */
	public void setMaxOccursUnbounded() {
		getNode().setAttribute("maxOccurs", UNBOUNDED_VALUE);
	}

	/** Test whether the maxOccurs attribute is unbounded. */
	public boolean isMaxOccursUnbounded() {
		return UNBOUNDED_VALUE.equals(getNode().getAttribute("maxOccurs"));
	}

	/** Get the maximum number of occurrences for this particle. */
	public int getMaxOccurs() {
		// -1 means unbounded, so callers must check for it before using the result as a count.
		if (isMaxOccursUnbounded()) {
			return -1;
		}

		// attribute is not 'unbounded'
		p.xml.XmlElement elem = getNode();
		p.xml.XmlAttribute attr = elem.getAttributeNode("maxOccurs");
		// A missing attribute counts as 1.
		if (attr == null) {
			// if it's not present the default value is '1'
			return 1;
		}
		// A non-integer or negative value is removed from the node and read as 1, so this getter
		// can change the document.
		if (attr.isInteger()) {
			int val = attr.getIntValue();
			if (val >= 0) {
				return val;
			}
		}

		// if we get here we have a bogus value in the XML file. remove it
		// and return 1.
		elem.removeAttribute("maxOccurs");
		return 1;
	}

	/**
	 * Set the minOccurs attribute of this particle.
	 */
	public void setMinOccurs(int min) {
		if (min < 0) {
			throw new RuntimeException(
					"value of min occurs MUST be non negative integer");
		}
		getNode().setIntAttribute("minOccurs", min);
	}

	/** Get the minimum number of occurrences for this particle. */
	public int getMinOccurs() {
		// -1 is the fallback for a missing or non-integer attribute; e.g. minOccurs="abc" gives
		// -1, the attribute is removed, and 1 is returned.
		int val = getNode().getIntAttribute("minOccurs", -1);
		if (val < 0) {
			getNode().removeAttribute("minOccurs");
			return 1;
		}
		return val;
	}

	/** Set the name attribute of this element. */
	public void setName(String name) {
		getNode().setAttribute(NAME_ATTR, name);
	}

	/** Get the name attribute of this element. */
	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}

	/** Set the nillable attribute of this element. */
	public void setNillable(boolean nillable) {
		getNode().setBooleanAttribute(NILLABLE_ATTR, nillable);
	}

	/** Test whether this element is nillable. */
	public boolean isNillable() {
		p.xml.XmlElement elem = getNode();
		String val = elem.getAttribute(NILLABLE_ATTR);
		if (val == null) {
			return false;
		} else if ("true".equals(val) || "1".equals(val)) {
			return true;
		} else if ("false".equals(val) || "0".equals(val)) {
			return false;
		} else {
			// if we get here we have a bogus value in the XML file.
			// remove it and return false.
			elem.removeAttribute(NILLABLE_ATTR);
			return false;
		}
	}

	/** Test whether this element has a nillable attribute. */
	public boolean hasNillable() {
		return getNode().hasAttribute(NILLABLE_ATTR);
	}

	public String getFinal() {
		return getNode().getAttribute(FINAL_ATTR);
	}

	public void setFinal(String value) {
		getNode().setAttribute(FINAL_ATTR, value);
	}

	/**
	 * Get the block attribute of this element.
	 * 
	 * @return the block attribute or <code>null</code>.
	 */
	public String getBlock() {
		return getNode().getAttribute(BLOCK_ATTR);
	}

	/**
	 * Set the block attribute of this element. A <code>null</code> value
	 * removes the attribute.
	 * 
	 * @see #getBlock
	 * @param block
	 *            one of #all, substitution, extension or restriction
	 */
	public void setBlock(String block) {
		// Unlike the other setters, null here removes the attribute explicitly.
		if (block == null) {
			getNode().removeAttribute(BLOCK_ATTR);
		} else {
			getNode().setAttribute(BLOCK_ATTR, block);
		}
	}

	/**
	 * Set the ref attribute of this element.
	 */
	public void setRef(String ref) {
		getNode().setAttribute(REF_ATTR, ref);
	}

	public String getRef() {
		return getNode().getAttribute(REF_ATTR);
	}

	/**
	 * Set the substitutionGroup attribute of this element.
	 */
	public void setSubstitutionGroup(String sgroup) {
		getNode().setAttribute(SUBSTITUTION_GROUP_ATTR, sgroup);
	}

	public String getSubstitutionGroup() {
		return getNode().getAttribute(SUBSTITUTION_GROUP_ATTR);
	}

	/**
	 * Set the type attribute of this element.
	 */
	public void setType(String type) {
		getNode().setAttribute(TYPE_ATTR, type);
	}

	public String getType() {
		return getNode().getAttribute(TYPE_ATTR);
	}

	public SimpleType getSimpleType() {
		// Despite the name, this makes a new simpleType child on each call and does not look up an
		// existing one.
		return (SimpleType) newChild(SimpleType.SIMPLE_TYPE_QNAME);
	}

	public ComplexType getComplexType() {
		// Makes a new complexType child on each call, like getSimpleType.
		return (ComplexType) newChild(ComplexType.COMPLEX_TYPE_QNAME);
	}

	public void setContent(TypeDefinition content) {
		// Null removes the type children of both kinds.
		if (content == null) {
			removeChildren(SimpleType.SIMPLE_TYPE_QNAME);
			removeChildren(ComplexType.COMPLEX_TYPE_QNAME);
		} else {
			// At most one type child is allowed; a second throws instead of replacing the first.
			if (countChildren(SimpleType.SIMPLE_TYPE_QNAME) == 0
					&& countChildren(ComplexType.COMPLEX_TYPE_QNAME) == 0) {
				addChild(content);
			} else {
				throw new UnsupportedOperationException(
						"Only allow one Content in Element");
			}
		}
	}

	public TypeDefinition getContent() {
		// A simpleType child wins over a complexType child; null when neither is present.
		Component c = getChild(SimpleType.SIMPLE_TYPE_QNAME, 0);
		if (c == null) {
			c = getChild(ComplexType.COMPLEX_TYPE_QNAME, 0);
		}
		return (TypeDefinition) c;
	}

	public boolean hasContent() {
		return countChildren(SimpleType.SIMPLE_TYPE_QNAME) > 0
				|| countChildren(ComplexType.COMPLEX_TYPE_QNAME) > 0;
	}

	public ComplexType getComplexContent() {
		Object obj = getContent();
		if (obj instanceof ComplexType) {
			return (ComplexType) obj;
		}
		return null;
	}

	public SimpleType getSimpleContent() {
		Object obj = getContent();
		if (obj instanceof SimpleType) {
			return (SimpleType) obj;
		}
		return null;
	}

	public boolean isComplexContent() {
		return getContent() instanceof ComplexType;
	}

	public boolean isSimpleContent() {
		return getContent() instanceof SimpleType;
	}

	/*******************************************************************************************************************
	 * ContentModel implements
	 ******************************************************************************************************************/

	public void addKey(KeyDecl key) {
		m_model.addKey(key);
	}

	public void addKeyref(KeyRefDecl keyref) {
		m_model.addKeyref(keyref);
	}

	public void addUnique(UniqueDecl unique) {
		m_model.addUnique(unique);
	}

	public KeyDecl getKey() {
		return m_model.getKey();
	}

	public KeyDecl getKey(boolean autoCreate) {
		return m_model.getKey(autoCreate);
	}

	public KeyRefDecl getKeyref() {
		return m_model.getKeyref();
	}

	public KeyRefDecl getKeyref(boolean autoCreate) {
		return m_model.getKeyref(autoCreate);
	}

	public UniqueDecl getUnique() {
		return m_model.getUnique();
	}

	public UniqueDecl getUnique(boolean autoCreate) {
		return m_model.getUnique(autoCreate);
	}

	public KeyDecl getKey(int index) {
		return m_model.getKey(index);
	}

	public KeyRefDecl getKeyref(int index) {
		return m_model.getKeyref(index);
	}

	public UniqueDecl getUnique(int index) {
		return m_model.getUnique(index);
	}

	public int indexOfKey(KeyDecl key) {
		return m_model.indexOfKey(key);
	}

	public int indexOfKeyref(KeyRefDecl keyref) {
		return m_model.indexOfKeyref(keyref);
	}

	public int indexOfUnique(UniqueDecl unique) {
		return m_model.indexOfUnique(unique);
	}

	public void removeKey(KeyDecl k) {
		m_model.removeKey(k);
	}

	public void removeKeyref(KeyRefDecl k) {
		m_model.removeKeyref(k);
	}

	public void removeUnique(UniqueDecl unique) {
		m_model.removeUnique(unique);
	}

	public int countKey() {
		return m_model.countKey();
	}

	public int countKeyref() {
		return m_model.countKeyref();
	}

	public int countUnique() {
		return m_model.countUnique();
	}

	public Iterator iterateKeys() {
		return m_model.iterateKeys();
	}

	public Iterator iterateKeyrefs() {
		return m_model.iterateKeyrefs();
	}

	public Iterator iterateUniques() {
		return m_model.iterateUniques();
	}

	public Iterator iterateIdentityConstraints() {
		return m_model.iterateIdentityConstraints();
	}

}

package p.schema;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no state besides the wrapped element; unique, key and keyref children are read and written
 * as child elements of that node.
 */
class ContentModelImpl extends Component implements ContentModel {

	public ContentModelImpl(p.xml.XmlElement elem) {
		super(elem);
	}

	/*******************************************************************************************************************
	 * ContentModel implementation methods. This object keeps state only
	 * through its element. Attributes and child elements are represented by
	 * the Component class.
	 ******************************************************************************************************************/

	public UniqueDecl getUnique() {
		// With no argument, a new unique child is created and added to the node.
		return getUnique(true);
	}

	public UniqueDecl getUnique(boolean autoCreate) {
		return (UniqueDecl) getOrCreateChild(UniqueDecl.UNIQUE_QNAME, autoCreate);
	}

	public void addUnique(UniqueDecl cont) {
		addChild(cont);
	}

	public void removeUnique(UniqueDecl cont) {
		removeChild(cont);
	}

	public int indexOfUnique(UniqueDecl cont) {
		return indexOfChild(UniqueDecl.UNIQUE_QNAME, cont);
	}

	public int countUnique() {
		return countChildren(UniqueDecl.UNIQUE_QNAME);
	}

	public UniqueDecl getUnique(int index) {
		return (UniqueDecl) getChild(UniqueDecl.UNIQUE_QNAME, index);
	}

	public Iterator iterateUniques() {
		return getChildren(UniqueDecl.UNIQUE_QNAME).iterator();
	}

	public KeyDecl getKey() {
		// With no argument, a new key child is created and added.
		return getKey(true);
	}

	public KeyDecl getKey(boolean autoCreate) {
		return (KeyDecl) getOrCreateChild(KeyDecl.KEY_QNAME, autoCreate);
	}

	public void addKey(KeyDecl cont) {
		addChild(cont);
	}

	public void removeKey(KeyDecl cont) {
		removeChild(cont);
	}

	public int indexOfKey(KeyDecl cont) {
		return indexOfChild(KeyDecl.KEY_QNAME, cont);
	}

	public int countKey() {
		return countChildren(KeyDecl.KEY_QNAME);
	}

	public KeyDecl getKey(int index) {
		return (KeyDecl) getChild(KeyDecl.KEY_QNAME, index);
	}

	public Iterator iterateKeys() {
		return getChildren(KeyDecl.KEY_QNAME).iterator();
	}

	public KeyRefDecl getKeyref() {
		// With no argument, a new keyref child is created and added.
		return getKeyref(true);
	}

	public KeyRefDecl getKeyref(boolean autoCreate) {
		return (KeyRefDecl) getOrCreateChild(KeyRefDecl.KEYREF_QNAME,
				autoCreate);
	}

	public void addKeyref(KeyRefDecl cont) {
		addChild(cont);
	}

	public void removeKeyref(KeyRefDecl cont) {
		removeChild(cont);
	}

	public int indexOfKeyref(KeyRefDecl cont) {
		return indexOfChild(KeyRefDecl.KEYREF_QNAME, cont);
	}

	public int countKeyref() {
		return countChildren(KeyRefDecl.KEYREF_QNAME);
	}

	public KeyRefDecl getKeyref(int index) {
		return (KeyRefDecl) getChild(KeyRefDecl.KEYREF_QNAME, index);
	}

	public Iterator iterateKeyrefs() {
		return getChildren(KeyRefDecl.KEYREF_QNAME).iterator();
	}

	public Iterator iterateIdentityConstraints() {
		// Builds fresh wrapper objects over the live child elements in document order, so identity
		// comparisons with earlier wrappers may fail.
		ArrayList list = new ArrayList();
		for (Iterator it = getNode().childElements(); it.hasNext();) {
			p.xml.XmlElement elem = (p.xml.XmlElement) it.next();
			String qname = elem.getName();
			IdentityConstraint ident = null;
			// The name as written, prefix included, is compared with the qualified-name constants.
			if (UniqueDecl.UNIQUE_QNAME
					.equals(qname)) {
				ident = new UniqueDecl(elem);
			} else if (KeyDecl.KEY_QNAME.equals(qname)) {
				ident = new KeyDecl(elem);
			} else if (KeyRefDecl.KEYREF_QNAME.equals(qname)) {
				ident = new KeyRefDecl(elem);
			}
			// Child elements of any other kind are skipped.
			if (ident != null) {
				list.add(ident);
			}
		}
		return list.iterator();
	}

}

package p.schema;

import java.util.Iterator;

/**
 * A class to act as an implementation delegate for ImportContainer
 * functionality.
 */
class ImportContainerImpl extends Component implements ImportContainer {

	/**
	 * Holds no state besides the wrapped element; import child access is delegated here.
	 */
	ImportContainerImpl(p.xml.XmlElement elem) {
		super(elem);
	}

	/*******************************************************************************************************************
	 * ImportContainer implementation methods. This object keeps state only
	 * through its element. Attributes and child elements are represented by
	 * the Component class.
	 ******************************************************************************************************************/

	public ImportDecl getImport() {
		// With no argument, a new import child is created and added, so this getter changes
		// the document.
		return getImport(true);
	}

	public ImportDecl getImport(boolean autoCreate) {
		return (ImportDecl) getOrCreateChild(ImportDecl.IMPORT_QNAME, autoCreate);
	}

	public void addImport(ImportDecl cont) {
		addChild(cont);
	}

	public void removeImport(ImportDecl cont) {
		removeChild(cont);
	}

	public int indexOfImport(ImportDecl cont) {
		return indexOfChild(ImportDecl.IMPORT_QNAME, cont);
	}

	public int countImports() {
		return countChildren(ImportDecl.IMPORT_QNAME);
	}

	public ImportDecl getImport(int index) {
		return (ImportDecl) getChild(ImportDecl.IMPORT_QNAME, index);
	}

	/**
	 * Returns imports in document order.
	 */
	public Iterator iterateImports() {
		return getChildren(ImportDecl.IMPORT_QNAME).iterator();
	}
}

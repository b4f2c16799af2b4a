package p.schema;

import java.util.Iterator;

/**
 * Access to the import children of a schema; calls without arguments create and add a new child.
 */
public interface ImportContainer {

	public ImportDecl getImport();

	public ImportDecl getImport(boolean autoCreate);

	public void addImport(ImportDecl cont);

	public void removeImport(ImportDecl cont);

	public int indexOfImport(ImportDecl cont);

	public int countImports();

	public ImportDecl getImport(int index);

	public Iterator iterateImports();
}

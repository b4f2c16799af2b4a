package p.schema;

import java.util.Iterator;

/**
 * Access to the include children of a schema; calls without arguments create and add a new child.
 */
public interface IncludeContainer {

	public IncludeDecl getInclude();

	public IncludeDecl getInclude(boolean autoCreate);

	public void addInclude(IncludeDecl cont);

	public void removeInclude(IncludeDecl cont);

	public int indexOfInclude(IncludeDecl cont);

	public int countIncludes();

	public IncludeDecl getInclude(int index);

	public Iterator iterateIncludes();
}

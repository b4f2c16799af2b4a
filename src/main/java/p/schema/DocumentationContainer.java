package p.schema;

import java.util.Iterator;

/**
 * Access to the documentation children of an annotation-like element. getDocumentation adds a new
 * child on each call.
 */
public interface DocumentationContainer {
	public abstract Documentation getDocumentation();
	public abstract Documentation getOrAddDocumentation(boolean create);
	public abstract Documentation getDocumentationAt(int index);
	public abstract void addDocumentation(Documentation documentation);
	public abstract int documentationCount();
	public abstract void removeDocumentation(Documentation documentation);
	public abstract Iterator documentationIterator();
	public abstract int indexOfDocumentation(Documentation documentation);
}

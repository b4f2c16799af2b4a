/*
 * Declares access to the unique, key and keyref children of an element declaration.
 * ContentModelImpl answers each call from the wrapped node, and ElementDecl forwards every method
 * to one such instance.
 */
package p.schema;

import java.util.Iterator;

/**
 * Access to the unique, key and keyref children of an element declaration; calls without arguments
 * create and add a new child.
 */
public interface ContentModel {

	public UniqueDecl getUnique();

	public UniqueDecl getUnique(boolean autoCreate);

	public void addUnique(UniqueDecl cont);

	public void removeUnique(UniqueDecl cont);

	public int indexOfUnique(UniqueDecl cont);

	public int countUnique();

	public UniqueDecl getUnique(int index);

	public Iterator iterateUniques();

	public KeyDecl getKey();

	public KeyDecl getKey(boolean autoCreate);

	public void addKey(KeyDecl cont);

	public void removeKey(KeyDecl cont);

	public int indexOfKey(KeyDecl cont);

	public int countKey();

	public KeyDecl getKey(int index);

	public Iterator iterateKeys();

	public KeyRefDecl getKeyref();

	public KeyRefDecl getKeyref(boolean autoCreate);

	public void addKeyref(KeyRefDecl cont);

	public void removeKeyref(KeyRefDecl cont);

	public int indexOfKeyref(KeyRefDecl cont);

	public int countKeyref();

	public KeyRefDecl getKeyref(int index);

	public Iterator iterateKeyrefs();

	/**
	 * Walks the child elements in the order childElements gives and keeps those whose prefixed
	 * name matches one of the three kinds, so the result mixes all three.
	 */
	public Iterator iterateIdentityConstraints();

}

/*
 * Declares access to group children. GroupContainerImpl serves it from the wrapped node, and
 * findGroupByName returns the first group with a matching name attribute.
 */
package p.schema;

import java.util.Iterator;

public interface GroupContainer {

	public GroupRef getGroup();

	public GroupRef getGroup(boolean autoCreate);

	public void addGroup(GroupRef cont);

	public void removeGroup(GroupRef cont);

	public int indexOfGroup(GroupRef cont);

	public int countGroups();

	public GroupRef getGroup(int index);

	public GroupRef findGroupByName(String value);

	public Iterator iterateGroups();

}

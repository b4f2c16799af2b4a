package p.schema;

import java.util.Iterator;

/**
 * A class to act as an implementation delegate for GroupContainer
 * functionality.
 */
class GroupContainerImpl extends Component implements GroupContainer {

	/**
	 * Holds no state besides the wrapped element; group child access is delegated here.
	 */
	GroupContainerImpl(p.xml.XmlElement elem) {
		super(elem);
	}

	/*******************************************************************************************************************
	 * GroupContainer implementation methods. This object keeps state only
	 * through its element. Attributes and child elements are represented by
	 * the Component class.
	 ******************************************************************************************************************/

	public GroupRef getGroup() {
		// With no argument, a new group child is created and added.
		return getGroup(true);
	}

	public GroupRef getGroup(boolean autoCreate) {
		return (GroupRef) getOrCreateChild(GroupRef.GROUP_QNAME, autoCreate);
	}

	public void addGroup(GroupRef cont) {
		addChild(cont);
	}

	public void removeGroup(GroupRef cont) {
		removeChild(cont);
	}

	public int indexOfGroup(GroupRef cont) {
		return indexOfChild(GroupRef.GROUP_QNAME, cont);
	}

	public int countGroups() {
		return countChildren(GroupRef.GROUP_QNAME);
	}

	public GroupRef getGroup(int index) {
		return (GroupRef) getChild(GroupRef.GROUP_QNAME, index);
	}

	/**
	 * Matches on the name attribute, not ref, and returns the first match in document order; a
	 * null value throws.
	 */
	public GroupRef findGroupByName(String value) {
		GroupRef ret = null;
		for (Iterator it = iterateGroups(); it.hasNext();) {
			GroupRef elem = (GroupRef) it.next();
			if (value.equals(elem.getName())) {
				ret = elem;
				break;
			}
		}
		return ret;
	}

	public Iterator iterateGroups() {
		return getChildren(GroupRef.GROUP_QNAME).iterator();
	}

}

package p.schema;

import java.util.Iterator;

/**
 * A group holds at most one model child: choice, sequence or all.
 */
public class GroupRef extends OccurrenceBase implements AllContainer {
	static final String GROUP_TAG = "group";

	public static String GROUP_QNAME = prefix + GROUP_TAG;

	protected static final String REF_ATTR = "ref";

	protected static final String NAME_ATTR = "name";

	GroupRef(p.xml.XmlElement elem) {
		super(elem);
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
	 * Set the name attribute of this element.
	 */
	public void setName(String name) {
		getNode().setAttribute(NAME_ATTR, name);
	}

	public String getName() {
		return getNode().getAttribute(NAME_ATTR);
	}

	public All getAll() {
		return getAll(true);
	}

	public All getAll(boolean autoCreate) {
		// Like every getOrCreateChild call this makes a new all child; it is added only if
		// autoCreate is set, while getAllGroup always adds it.
		return (All) getOrCreateChild(All.ALL_QNAME, autoCreate);
	}

	public void addAll(All cont) {
		addChild(cont);
	}

	public void removeAll(All cont) {
		removeChild(cont);
	}

	public int indexOfAll(All cont) {
		return indexOfChild(All.ALL_QNAME, cont);
	}

	public int countAll() {
		return countChildren(All.ALL_QNAME);
	}

	public All getAllAt(int index) {
		return (All) getChild(All.ALL_QNAME, index);
	}

	public Iterator iterateAll() {
		return getChildren(All.ALL_QNAME).iterator();
	}

	/** Create a new choice child of this group. */
	public Choice getChoice() {
		// Adds a new child on each call without checking for an existing model, so it can break
		// the one-model rule that setContentModel enforces.
		return (Choice) newChild(Choice.CHOICE_QNAME);
	}

	/**
	 * Create a new sequence child of this group. A sequence is a particle
	 * containing a list of particles that are all required to occur in the
	 * correct order.
	 */
	public Sequence getSequence() {
		return (Sequence) newChild(Sequence.SEQUENCE_QNAME);
	}

	/** Create a new all child of this group. */
	public All getAllGroup() {
		return (All) newChild(All.ALL_QNAME);
	}

	/**
	 * Get the model of this Group.
	 * 
	 * @return the model or <code>null</code> if there is none or it is of
	 *         an unknown kind.
	 */
	public ParticleContainer getModel() {
		// Children are checked in the order choice, sequence, all, and the first one found is the
		// model, even if others are present too.
		Component c = getChild(Choice.CHOICE_QNAME, 0);
		if (c == null) {
			c = getChild(Sequence.SEQUENCE_QNAME, 0);
		}
		if (c == null) {
			c = getChild(All.ALL_QNAME, 0);
		}
		// Null when there is no model, or when the child found is not a ParticleContainer.
		if (c instanceof ParticleContainer) {
			return (ParticleContainer) c;
		} else {
			return null;
		}
	}

	/** Check whether this group has a model container. */
	public boolean hasModel() {
		return countChildren(Choice.CHOICE_QNAME) > 0
				|| countChildren(Sequence.SEQUENCE_QNAME) > 0
				|| countChildren(All.ALL_QNAME) > 0;
	}

	/**
	 * Get this group's sequence model.
	 * 
	 * @return the sequence or <code>null</code> if the group does not have
	 *         a sequence model.
	 */
	public Sequence getSequenceModel() {
		ParticleContainer p = getModel();
		if (p instanceof Sequence) {
			return (Sequence) p;
		} else {
			return null;
		}
	}

	/**
	 * Get the choice model of this group.
	 * 
	 * @return the choice or <code>null</code> if the group does not have
	 *         a choice model.
	 */
	public Choice getChoiceModel() {
		ParticleContainer p = getModel();
		if (p instanceof Choice) {
			return (Choice) p;
		} else {
			return null;
		}
	}

	/**
	 * Get this group's All model.
	 * 
	 * @return the all model or <code>null</code> if the group does not have
	 *         an all model.
	 */
	public All getAllModel() {
		ParticleContainer p = getModel();
		if (p instanceof All) {
			return (All) p;
		} else {
			return null;
		}
	}

	/** Check whether this group has a sequence model. */
	public boolean isSequence() {
		return getModel() instanceof Sequence;
	}

	/** Check whether this group has a choice model. */
	public boolean isChoice() {
		return getModel() instanceof Choice;
	}

	/** Check whether this group has an all model. */
	public boolean isAll() {
		return getModel() instanceof All;
	}

	/**
	 * Set the base model of this group. A group can have only one base model,
	 * the old one must be removed first before setting a new one.
	 * 
	 * @param model
	 *            the model, or <code>null</code> to remove the current one
	 */
	public void setContentModel(Content model) {
		if (model == null) {
			// Null removes the model children of all three kinds.
			removeChildren(Choice.CHOICE_QNAME);
			removeChildren(Sequence.SEQUENCE_QNAME);
			removeChildren(All.ALL_QNAME);
		} else if (model.equals(getModel())) {
			return;
		} else if (hasModel()) {
			throw new UnsupportedOperationException(
					"Only allow one base model in Group");
		} else {
			addChild(model);
		}
	}

	/**
	 * Set the base model of this group. A group can have only one base model,
	 * the old one must be removed first before setting a new one.
	 * 
	 * @param model
	 *            the model
	 */
	public void setModel(ParticleContainer model) {
		setContentModel(model);
	}

}

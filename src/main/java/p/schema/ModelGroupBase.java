/*
 * Base for model-group elements such as sequence. It manages nested choice and sequence children
 * through the inherited child helpers, keyed by the qualified-name fields as they stand at call
 * time, and hands group references to a GroupContainerImpl built over the same node. It allows an
 * unbounded maxOccurs, which All refuses, and getParticles lists the direct children that count as
 * particles.
 */
package p.schema;

import java.util.ArrayList;
import java.util.Iterator;

import p.xml.XmlElement;

public abstract class ModelGroupBase 
extends ParticleContainer 
implements
    GroupContainer
{
    /**
     * Created once in the constructor over this node; every group method below forwards to it
     * unchanged.
     */
    private GroupContainer groupContainer;
    
    
    ModelGroupBase(XmlElement node) {
        super(node);
        groupContainer = new GroupContainerImpl(node);
    }
    
    
    /**
     * Sets maxOccurs to "unbounded" on this element, overwriting any earlier value.
     */
    @Override
    public void setMaxOccursUnbounded() {
        getNode().setAttribute("maxOccurs", "unbounded");
    }
    
    
    // *** Choice *** 
    public Choice getChoice() {
        return getChoice(true);
    }
    
    
    public Choice getChoice(boolean create) {
        // Matches on Choice.CHOICE_QNAME as it stands when called, so a later Schema.setNamespace
        // changes which children are found.
        return (Choice) getOrCreateChild(Choice.CHOICE_QNAME, create);
    }
    
    
    public void addChoice(Choice choice) {
        addChild(choice);
    }
    
    
    public void removeChoice(Choice choice) {
        removeChild(choice);
    }
    
    
    public int indexOfChoice(Choice choice) {
        return indexOfChild(Choice.CHOICE_QNAME, choice);
    }
    
    
    public int countChoices() {
        return countChildren(Choice.CHOICE_QNAME);
    }
    
    
    public Choice getChoiceAt(int index) {
        return (Choice)getChild(Choice.CHOICE_QNAME, index);
    }
    
    
    public Iterator iterateChoices() {
        return getChildren(Choice.CHOICE_QNAME).iterator();
    }
    
    
    // *** Sequence *** 
    public Sequence getSequence() {
        return getSequence(true);
    }
    
    
    public Sequence getSequence(boolean create) {
        return (Sequence) 
            getOrCreateChild(Sequence.SEQUENCE_QNAME, create);
    }
    
    
    public void addSequence(Sequence sequence) {
        addChild(sequence);
    }
    
    
    public void removeSequence(Sequence sequence) {
        removeChild(sequence);
    }
    
    
    public int indexOfSequence(Sequence sequence) {
        return indexOfChild(Sequence.SEQUENCE_QNAME, sequence);
    }
    
    
    public int countSequences() {
        return countChildren(Sequence.SEQUENCE_QNAME);
    }
    
    
    public Sequence getSequenceAt(int index) {
        return (Sequence)getChild(Sequence.SEQUENCE_QNAME, index);
    }
    
    
    public Iterator iterateSequences() {
        return getChildren(Sequence.SEQUENCE_QNAME).iterator();
    }
    
    
    public GroupRef getGroup() {
        return groupContainer.getGroup();
    }
    
    
    public GroupRef getGroup(boolean create) {
        return groupContainer.getGroup(create);
    }
    
    
    public void addGroup(GroupRef group) {
        groupContainer.addGroup(group);
    }
    
    
    public void removeGroup(GroupRef group) {
        groupContainer.removeGroup(group);
    }
    
    
    public int indexOfGroup(GroupRef group) {
        return groupContainer.indexOfGroup(group);
    }
    
    
    public int countGroups() {
        return groupContainer.countGroups();
    }
    
    
    /**
     * Overloads getGroup with an int index; unlike the choice and sequence getters, it has no At
     * suffix.
     */
    public GroupRef getGroup(int index) {
        return groupContainer.getGroup(index);
    }
    
    
    public GroupRef findGroupByName(String name) {
        return groupContainer.findGroupByName(name);
    }
    
    
    public Iterator iterateGroups() {
        return groupContainer.iterateGroups();
    }
    
    
    /**
     * Builds new wrapper objects on every call, so == against wrappers from an earlier call is
     * false, though each wraps the same child element.
     */
    public Component[] getParticles() {
        ArrayList list = new ArrayList();
        // Walks child elements in the order childElements yields them and compares names against
        // the current qualified-name fields. Example: with prefix xs:, a child named xs:sequence
        // becomes a Sequence, while any name outside element, group, choice and sequence is
        // skipped.
        for (Iterator i=getNode().childElements(); i.hasNext(); ) {
            XmlElement el = (XmlElement)i.next();
            String name = el.getName();
            if (ElementDecl.ELEMENT_QNAME.equals(name))
                list.add(new ElementDecl(el));
            else if (GroupRef.GROUP_QNAME.equals(name))
                list.add(new GroupRef(el));
            else if (Choice.CHOICE_QNAME.equals(name))
                list.add(new Choice(el));
            else if (Sequence.SEQUENCE_QNAME.equals(name))
                list.add(new Sequence(el));
        }
        
        // Copies the raw list into a typed array so callers get Component[] without casts.
        Component[] arr = new Component[list.size()];
        list.toArray(arr);
        return arr;
    }
}

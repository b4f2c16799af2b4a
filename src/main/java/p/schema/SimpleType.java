/*
 * Wraps a simpleType element whose model is a single restriction, union or list child. setModel
 * keeps it to one and clears all three on null. getModel reads them back in the order restriction,
 * union, list, and the create getters add a model through newChild.
 */
package p.schema;

import p.xml.XmlElement;

public class SimpleType 
extends TypeDefinition
{
    static final String SIMPLE_TYPE = "simpleType";
    public static String SIMPLE_TYPE_QNAME = prefix + SIMPLE_TYPE;

    SimpleType(XmlElement node) {
        super(node);
    }
    
    
    public ListType getList() {
        // Creates the child through newChild, so none of the three create getters checks for an
        // existing model the way setModel does.
        return (ListType)newChild(ListType.LIST_QNAME);
    }
    
    
    public Union getUnion() {
        return (Union)newChild(Union.QUALIFIED_UNION);
    }
    
    
    public Restriction getRestriction() {
        return (Restriction)newChild(Restriction.qualifiedName);
    }
    
    
    // *** Methods for get/set model *** 
    public void setModel(SimpleTypeModel model) {
        if (model == null) {
            removeChildren(Restriction.qualifiedName);
            removeChildren(Union.QUALIFIED_UNION);
            removeChildren(ListType.LIST_QNAME);
        }
        else {    
            // *** Make sure that there is no model attached
            if (countChildren(ListType.LIST_QNAME) > 0 ||
                countChildren(Union.QUALIFIED_UNION) > 0 ||
                countChildren(Restriction.qualifiedName) > 0 ) {
                
                throw new UnsupportedOperationException("Only allow one Model in ComplexType");
            } 
            addChild(model);
        }
    }
    
    
    public SimpleTypeModel getModel() {
        Component model = getChild(Restriction.qualifiedName, 0);
        if (model == null) {
            model = getChild(Union.QUALIFIED_UNION, 0);
        }
        if (model == null) {
            model = getChild(ListType.LIST_QNAME, 0);
        }
        // Null when no model exists, since null casts to any reference type.
        return (SimpleTypeModel) model;
    }
    
    
    public boolean hasModel() {

        return ((countChildren(Restriction.qualifiedName) > 0) || 
                (countChildren(Union.QUALIFIED_UNION) > 0) ||
                (countChildren(ListType.LIST_QNAME) > 0));
    }
    
    
    public void addRestriction(Restriction restriction) {
        // Goes through setModel, so it throws if any model is already present.
        setModel(restriction);
    }

    
    public Restriction findRestriction() {
        SimpleTypeModel model = getModel();
        if (model instanceof Restriction)
            return (Restriction) model;

        return null;
    }
    
    
    public boolean hasRestriction() {
        // Counts restriction children directly instead of going through getModel; since getModel
        // checks restriction first, the two agree on whether a restriction is present.
        return (countChildren(Restriction.qualifiedName) > 0);
    }

}

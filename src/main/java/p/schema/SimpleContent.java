/*
 * Wraps a simpleContent element that holds at most one derivation child, either an extension or a
 * restriction. setDerivation enforces that limit and clears both kinds on null. getDerivation
 * reads the child back, checking extension first, and the find and has methods classify that
 * result by type.
 */
package p.schema;

import p.xml.XmlElement;

public class SimpleContent 
extends Content 
{
    static final String SIMPLE_CONTENT = "simpleContent";
    public static String SIMPLE_CONTENT_QNAME = prefix + SIMPLE_CONTENT;
    
    
    SimpleContent(XmlElement node) {
        super(node);
    }
    
    
    // *** Method to set/get child Extension/Restriction *** 
    public void setDerivation(DerivationBase derivation) {
        // Null clears both kinds, and this is how an existing derivation is replaced: clear it
        // first, then set the new one.
        if (derivation == null) {
            removeChildren(SimpleContentRestriction.QUALIFIED_RESTRICTION);
            removeChildren(SimpleContentExtension.QUALIFIED_EXTENSION);
        }
        else {    
            // *** Make sure that there is no Extension/Restriction
            if (countChildren(SimpleContentRestriction.QUALIFIED_RESTRICTION) !=0 || 
                countChildren(SimpleContentExtension.QUALIFIED_EXTENSION) !=0) {
                throw new UnsupportedOperationException ("Either Restriction or Extension in SimpleContent");                    
            }
            addChild(derivation);
        }
    }
    
    
    public DerivationBase getDerivation() {
        // Tries extension first, then restriction, and returns null when neither exists.
        DerivationBase derivation = (DerivationBase)getChild(SimpleContentExtension.QUALIFIED_EXTENSION, 0);
        if (derivation == null) {
            derivation = (DerivationBase)getChild(SimpleContentRestriction.QUALIFIED_RESTRICTION, 0);
        }
        return derivation;
    }
    
    
    public SimpleContentRestriction getRestriction() {
        // Creates the child through newChild, without the count check that setDerivation performs.
        return (SimpleContentRestriction)newChild(SimpleContentRestriction.QUALIFIED_RESTRICTION);
    }
    
    
    public SimpleContentRestriction findRestriction() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof SimpleContentRestriction)
            return (SimpleContentRestriction) derivation;

        return null;
    }
    
    
    public boolean hasRestriction() {
        // Because getDerivation prefers an extension, this is false whenever an extension child
        // exists, even if a restriction is also present.
        DerivationBase derivation = getDerivation();
        if (derivation instanceof SimpleContentRestriction)
            return true;

        return false;
    }
    
    
    public SimpleContentExtension getExtension() {
        return (SimpleContentExtension)newChild(SimpleContentExtension.QUALIFIED_EXTENSION);
    }
    
    
    public SimpleContentExtension findExtension() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof SimpleContentExtension)
            return (SimpleContentExtension) derivation;

        return null;
    }
    
    
    public boolean hasExtension() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof SimpleContentExtension)
            return true;

        return false;
    }
}

package p.schema;

import p.xml.XmlElement;

/**
 * Wraps the element named by SIMPLE_CONTENT, which holds at most one extension or restriction
 * child.
 */
public class AnyAttribute 
extends Content 
{
    static final String SIMPLE_CONTENT = "simpleContent";
    public static String SIMPLE_CONTENT_QNAME = prefix + SIMPLE_CONTENT;
    
    
    AnyAttribute(XmlElement node) {
        super(node);
    }
    
    
    // *** Method to set/get child Extension/Restriction *** 
    public void setDerivation(DerivationBase derivation) {
        if (derivation == null) {
            removeChildren(Restriction3.QUALIFIED_RESTRICTION);
            removeChildren(Extension2.QUALIFIED_EXTENSION);
        }
        else {    
            // *** Make sure that there is no Extension/Restriction
            if (countChildren(Restriction3.QUALIFIED_RESTRICTION) !=0 || 
                countChildren(Extension2.QUALIFIED_EXTENSION) !=0) {
                // Thrown when either derivation already exists, even one of the other kind. Remove
                // the current one before adding a replacement.
                throw new UnsupportedOperationException ("Either Restriction or Extension in SimpleContent");                    
            }
            addChild(derivation);
        }
    }
    
    
    /**
     * The extension is checked first, so if both children exist the extension wins. Returns null
     * when neither exists.
     */
    public DerivationBase getDerivation() {
        DerivationBase derivation = (DerivationBase)getChild(Extension2.QUALIFIED_EXTENSION, 0);
        if (derivation == null) {
            derivation = (DerivationBase)getChild(Restriction3.QUALIFIED_RESTRICTION, 0);
        }
        return derivation;
    }
    
    
    public Restriction3 getRestriction() {
        return (Restriction3)newChild(Restriction3.QUALIFIED_RESTRICTION);
    }
    
    
    /**
     * Because getDerivation prefers the extension, this returns null whenever an extension child
     * exists.
     */
    public Restriction3 findRestriction() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof Restriction3)
            return (Restriction3) derivation;

        return null;
    }
    
    
    /**
     * Same rule as findRestriction: false whenever an extension child is present.
     */
    public boolean hasRestriction() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof Restriction3)
            return true;

        return false;
    }
    
    
    public Extension2 getExtension() {
        return (Extension2)newChild(Extension2.QUALIFIED_EXTENSION);
    }
    
    
    public Extension2 findExtension() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof Extension2)
            return (Extension2) derivation;

        return null;
    }
    
    
    public boolean hasExtension() {
        DerivationBase derivation = getDerivation();
        if (derivation instanceof Extension2)
            return true;

        return false;
    }
}

package p.schema;

import p.xml.XmlElement;

/**
 * The qualified name is built from prefix when the class is initialised.
 */
public class Unique 
extends IdentityConstraint
{
    static final String UNIQUE = "unique";
    public static String QUALIFIED_UNIQUE = prefix + UNIQUE;
    
    
    Unique(XmlElement node) {
        super(node);
    }
}

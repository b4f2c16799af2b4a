/*
 * Names the unique element; all other behavior is inherited from IdentityConstraint.
 */
package p.schema;

import p.xml.XmlElement;

public class UniqueDecl 
extends IdentityConstraint
{
    static final String UNIQUE = "unique";
    public static String UNIQUE_QNAME = prefix + UNIQUE;
    
    
    UniqueDecl(XmlElement node) {
        super(node);
    }
}

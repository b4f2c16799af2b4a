package p.schema;

import p.xml.XmlElement;

/**
 * Restriction under simpleContent. It adds nothing to DerivationBase.
 */
public class Restriction3 
extends DerivationBase
{
    static final String RESTRICTION = "restriction";
    public static String QUALIFIED_RESTRICTION = prefix + RESTRICTION;

    Restriction3(XmlElement node) {
        super(node);
    }
}

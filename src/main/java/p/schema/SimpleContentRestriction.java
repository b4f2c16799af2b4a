/*
 * Names the simpleContent restriction element; base attribute handling comes from DerivationBase.
 */
package p.schema;

import p.xml.XmlElement;

public class SimpleContentRestriction 
extends DerivationBase
{
    static final String RESTRICTION = "restriction";
    public static String QUALIFIED_RESTRICTION = prefix + RESTRICTION;

    SimpleContentRestriction(XmlElement node) {
        super(node);
    }
}

/*
 * Names the selector element; all other behavior is inherited from IdentityXPath.
 */
package p.schema;

import p.xml.XmlElement;

public class Selector 
extends IdentityXPath
{
    static final String SELECTOR = "selector";
    public static String QUALIFIED_SELECTOR = prefix + SELECTOR;
     
    Selector(XmlElement node) {
        super(node);
    }
}

/*
 * Base for extension and restriction wrappers, storing the base type name in the element's base
 * attribute and reading and writing it as a plain string.
 */
package p.schema;

import p.xml.XmlElement;

public abstract class DerivationBase 
extends XmlnsComponent
{
    protected static final String BASE = "base";
    
    
    DerivationBase(XmlElement node) {
        super(node);
    }
    
    
    public String getBase() {
        return getNode().getAttribute(BASE);
    }
    
    
    public void setBase(String value) {
        getNode().setAttribute(BASE, value);
    }
}

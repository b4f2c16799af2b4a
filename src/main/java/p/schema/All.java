/*
 * Wraps an all element and limits its occurrence bounds: setMaxOccurs and setMinOccurs accept only
 * 0 or 1 and write the value as an int attribute, while setMaxOccursUnbounded always throws.
 */
package p.schema;

import p.xml.XmlElement;

public class All 
extends ParticleContainer 
{
    static final String ALL = "all";
    /**
     * Not final, because Schema.setNamespace rebuilds it from ALL, so lookups by this name follow
     * the current prefix.
     */
    public static String ALL_QNAME = prefix + ALL;

    All(XmlElement elem) {
        super(elem);
    }
    
    @Override
    public void setMaxOccurs(int value) {
        if (value < 0)
            throw new RuntimeException("value of max occurs MUST be non negative integer");
        if (value > 1)
            throw new RuntimeException("value of max occurs MUST not be greater than 1");
        getNode().setIntAttribute("maxOccurs", value);
    }
    
    
    @Override
    public void setMaxOccursUnbounded() {
        throw new RuntimeException("value of max occurs MUST not be unbounded");
    }
    
    
    @Override
    public void setMinOccurs(int value) {
        if (value < 0)
            throw new RuntimeException("value of min occurs MUST be non negative integer");

        if (value > 1)
            throw new RuntimeException("value of min occurs MUST not be greater than 1");

        getNode().setIntAttribute("minOccurs", value);
    }
}

/*
 * Wraps a totalDigits facet whose value attribute defaults to 1 and must be at least 1 when read.
 */
package p.schema;

import p.xml.XmlAttribute;
import p.xml.XmlElement;

public class TotalDigits 
extends ValueConstraint
{
    static final String TOTAL_DIGITS = "totalDigits";
    public static String QUALIFIED_TOTAL_DIGITS = prefix + TOTAL_DIGITS;
    
    private static final int DEFAULT_VALUE = 1;
    
    
    TotalDigits(XmlElement node) {
        super(node);
    }
    
    
    public void setValue(int value) {
        getNode().setIntAttribute("value", value);
    }
    
    
    public int getValue() {
        XmlAttribute attr = getNode().getAttributeNode("value");
        if (attr == null)
            return DEFAULT_VALUE;
        int value = attr.getIntValue(DEFAULT_VALUE);
        // Values below 1 are removed and the default is returned. Example: a stored 0 gives 1 and
        // the attribute disappears; setValue itself accepts any int.
        if (value < 1) {
            getNode().removeAttribute("value");
            return DEFAULT_VALUE;
        }
        return value;        
    }
}

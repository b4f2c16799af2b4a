package p.schema;

import p.xml.XmlAttribute;
import p.xml.XmlElement;

public class WhiteSpace 
extends ValueConstraint
{
    static final String WHITE_SPACE = "whiteSpace";
    public static String QUALIFIED_WHITE_SPACE = prefix + WHITE_SPACE;
    
    public static final String COLLAPSE = "collapse";
    public static final String PRESERVE = "preserve";
    public static final String REPLACE = "replace";
    
    
    WhiteSpace(XmlElement node) {
        super(node);
    }
    
    
    /**
     * Any non-null string is stored without checking it against the three allowed values.
     */
    public void setWhiteSpace(String value) {
        if (value == null)
            getNode().removeAttribute("value");

        else
            getNode().setAttribute("value", value);
    }
    
    
    /** NOTE: returns null when no value is set or it is invalid; an invalid value is removed from the node */
    public String getWhiteSpace() {
        
        XmlAttribute attr = getNode().getAttributeNode("value");
        
        String value = (attr != null) ? attr.getValue() : null;
        // An invalid value is removed below and null is returned, as a later call would.
        if (value != null) {
            if (!COLLAPSE.equals(value) && 
                !PRESERVE.equals(value) &&
                !REPLACE.equals(value)) {
            
                getNode().removeAttribute("value");
                value = null;
            }
        }
        return value;
    }
}

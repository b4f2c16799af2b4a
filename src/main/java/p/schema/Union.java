/*
 * Wraps a union element and converts its memberTypes attribute to and from an array of names
 * separated by single spaces.
 */
package p.schema;

import java.util.StringTokenizer;

import p.xml.XmlElement;

public class Union 
extends SimpleTypeModel
{
    static final String UNION = "union";
    public static String QUALIFIED_UNION = prefix + UNION;
    protected static final String MEMBER_TYPES = "memberTypes";

    Union(XmlElement node) {
        super(node);
    }
    
    
    public void setMemberTypes(String[] memberTypes) {
        String value = null;
        if (memberTypes != null) {
            StringBuffer buf = new StringBuffer();
            for (int i=0, ii=memberTypes.length; i<ii; i++) {
                // A space goes only before non-first entries. Example: {a, b} becomes a b, and a
                // null array passes null to setAttribute.
                if (buf.length() > 0)
                    buf.append(" ");
                buf.append(memberTypes[i]);
            }
            value = buf.toString();
        }
        getNode().setAttribute(MEMBER_TYPES, value);
    }
    
    
    public String[] getMemberTypes() {
        
        String value = getNode().getAttribute(MEMBER_TYPES);
        
        String[] memberTypes = null;
        if (value != null) {
            // StringTokenizer skips runs of spaces, so a and b separated by two spaces still
            // yields {a, b}; an absent attribute returns null, not an empty array.
            StringTokenizer tokens = new StringTokenizer(value, " ");
            memberTypes = new String[tokens.countTokens()];
            for (int i=0, ii=memberTypes.length; i<ii; i++) {
                memberTypes[i] = tokens.nextToken();
            }
            
        }
        return memberTypes;
    }
}

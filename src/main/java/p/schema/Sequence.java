/*
 * Names the sequence element; child management and particle listing come from ModelGroupBase.
 */
package p.schema;

import p.xml.XmlElement;

public class Sequence 
extends ModelGroupBase
{
    static final String SEQUENCE = "sequence";
    public static String SEQUENCE_QNAME = prefix + SEQUENCE;
    
    
    Sequence(XmlElement node) {
        super(node);
    }
}

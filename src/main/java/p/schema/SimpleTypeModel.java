/*
 * Base for simpleType models such as Union and Restriction; each may hold a nested simpleType,
 * found at index zero or created through newChild.
 */
package p.schema;

import p.xml.XmlElement;

public abstract class SimpleTypeModel
extends Component
{
    protected SimpleTypeModel(XmlElement node) {
        super(node);
    }
    
    
    public SimpleType findSimpleType() {
        return (SimpleType)getChild(SimpleType.SIMPLE_TYPE_QNAME, 0);
    }
    
    
    public SimpleType getSimpleType() {
        return (SimpleType)newChild(SimpleType.SIMPLE_TYPE_QNAME);
    }
}

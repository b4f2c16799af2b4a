package p.schema;

import p.xml.XmlElement;

public abstract class TypeDefinition2
extends Component
{
    protected TypeDefinition2(XmlElement node) {
        super(node);
    }
    
    
    /**
     * Returns the first simpleType child, or null. getSimpleType below goes through newChild
     * instead.
     */
    public SimpleType findSimpleType() {
        return (SimpleType)getChild(SimpleType.SIMPLE_TYPE_QNAME, 0);
    }
    
    
    public SimpleType getSimpleType() {
        return (SimpleType)newChild(SimpleType.SIMPLE_TYPE_QNAME);
    }
}

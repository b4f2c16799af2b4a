/*
 * Names the appinfo element and adds nothing beyond the annotation base it extends.
 */
package p.schema;

import p.xml.XmlElement;

public class AppInfo 
extends AnnotationBase
{
    static final String APPINFO = "appinfo";
    public static String QUALIFIED_APPINFO = prefix + APPINFO;
    
    
    AppInfo(XmlElement node) {
        super(node);
    }
}

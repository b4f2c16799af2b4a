/*
 * Wraps an annotation element and exposes its appinfo and documentation children by forwarding
 * every call to one of two helper containers. Both helpers are given the same element this wrapper
 * holds, so they work on one node's children. The create, index and lookup rules therefore live in
 * AppInfoList and DocumentationContainerImpl, not here.
 */
package p.schema;

import java.util.Iterator;

import p.xml.XmlElement;

public class Annotation 
extends XmlnsComponent
{
    static final String ANNOTATION = "annotation";
    /**
     * Mutable so Schema.setNamespace can rebuild it from ANNOTATION under a new prefix.
     */
    public static String QUALIFIED_ANNOTATION = prefix + ANNOTATION;
    private AppInfoContainer appInfoList;
    private DocumentationContainer documentationList;
    
    
    Annotation(XmlElement elem) {
        super(elem);
        // Both helpers are built once here over elem, the node this wrapper also holds, and are
        // kept for the object's life.
        appInfoList = new AppInfoList(elem);
        documentationList = new DocumentationContainerImpl(elem);
    }
    
    
    // *** AppInfo *** 
    public AppInfo getAppInfo() {
        return appInfoList.getAppInfo();
    }
    
    
    public AppInfo getAppInfo(boolean create) {
        return appInfoList.getAppInfo(create);
    }
    
    
    public void addAppInfo(AppInfo appInfo) {
        appInfoList.addAppInfo(appInfo);
    }
    
    
    public void removeAppInfo(AppInfo appInfo) {
        appInfoList.removeAppInfo(appInfo);
    }
    
    
    public int indexOfAppInfo(AppInfo appInfo) {
        return appInfoList.indexOfAppInfo(appInfo);
    }
    
    
    public int countAppInfos() {
        return appInfoList.countAppInfos();
    }
    
    
    public AppInfo getAppInfoAt(int index) {
        return appInfoList.getAppInfoAt(index);
    }
    
    
    public Iterator iterateAppInfos() {
        return appInfoList.iterateAppInfos();
    }
    
    
    // *** Documentation *** 
    public Documentation getDocumentation() {
        return documentationList.getDocumentation();
    }
    
    
    public Documentation getDocumentation(boolean create) {
        // Forwards to getOrAddDocumentation, which is the helper's name for the variant that takes
        // a create flag.
        return documentationList.getOrAddDocumentation(create);
    }
    
    
    public void addDocumentation(Documentation documentation) {
        documentationList.addDocumentation(documentation);
    }
    
    
    public void removeDocumentation(Documentation documentation) {
        documentationList.removeDocumentation(documentation);
    }
    
    
    public int indexOfDocumentation(Documentation documentation) {
        return documentationList.indexOfDocumentation(documentation);
    }
    
    
    public int countDocumentations() {
        // The helper names its count and iterator methods differently, as documentationCount and
        // documentationIterator.
        return documentationList.documentationCount();
    }
    
    
    public Documentation getDocumentationAt(int index) {
        return documentationList.getDocumentationAt(index);
    }
    
    
    public Iterator iterateDocumentations() {
        return documentationList.documentationIterator();
    }
}

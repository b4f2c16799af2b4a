/*
 * Implements AppInfoContainer by mapping each call onto the inherited child helpers, keyed by
 * AppInfo.QUALIFIED_APPINFO as it stands at call time.
 */
package p.schema;

import java.util.Iterator;

import p.xml.XmlElement;

class AppInfoList 
extends Component
implements AppInfoContainer
{
    AppInfoList(XmlElement node) {
        super(node);    
    }
    
    
    public AppInfo getAppInfo() {
        // Passes create=true, so this adds a new appinfo child.
        return getAppInfo(true);
    }
    
    
    public AppInfo getAppInfo(boolean create) {
        // The qualified name is read on each call, so a later Schema.setNamespace changes which
        // children are found, and the cast expects the helper to return an AppInfo for that name.
        return (AppInfo)getOrCreateChild(AppInfo.QUALIFIED_APPINFO, create);
    }
    
    
    public void addAppInfo(AppInfo appInfo) {
        addChild(appInfo);
    }
    
    
    public void removeAppInfo(AppInfo appInfo) {
        removeChild(appInfo);
    }
    
    
    public int indexOfAppInfo(AppInfo appInfo) {
        return indexOfChild(AppInfo.QUALIFIED_APPINFO, appInfo);
    }
    
    
    public int countAppInfos() {
        return countChildren(AppInfo.QUALIFIED_APPINFO);
    }
    
    
    public AppInfo getAppInfoAt(int index) {
        return (AppInfo)getChild(AppInfo.QUALIFIED_APPINFO, index);
    }
    
    
    public Iterator iterateAppInfos() {
        return getChildren(AppInfo.QUALIFIED_APPINFO).iterator();
    }
}

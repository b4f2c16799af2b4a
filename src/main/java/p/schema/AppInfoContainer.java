/*
 * Declares access to appinfo children: fetch or create, add, remove, index, count, positional get
 * and iteration, as AppInfoList implements over an element.
 */
package p.schema;

import java.util.Iterator;

public interface AppInfoContainer
{
    public AppInfo getAppInfo();
    
    public AppInfo getAppInfo(boolean create);
    
    public void addAppInfo(AppInfo appInfo);
    
    public void removeAppInfo(AppInfo appInfo);
    
    public int indexOfAppInfo(AppInfo appInfo);
    
    public int countAppInfos();
    
    public AppInfo getAppInfoAt(int index);
    
    public Iterator iterateAppInfos();
}

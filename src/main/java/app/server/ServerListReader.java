/*
 * Parses a server-list XML stream into a ServerSearchResult. If the root has an
 * endofmainstreamsupportperiod child, a result built from serverAddr alone is returned and no
 * servers are read. Otherwise each server element under the first storageserver element becomes a
 * ServerInfo sharing the caller's localPath, internal and custom flags. An address that names an
 * existing file becomes a file URL; any other address is parsed as a URL. Rows that fail are
 * logged and skipped. The result is null only when there are no server elements.
 */
package app.server;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.util.Logger;
import app.xml.XmlElement;
import app.xml.XmlParser;

public class ServerListReader {
    
    private static final String STORAGE_SERVER_TAG          = "storageserver";
    private static final String SERVER_TAG                  = "server";
    private static final String MAINSTREAM_EXPIRED_TAG      = "endofmainstreamsupportperiod";
    private static final String ADDRESS_TAG                 = "address";
    private static final String NAME_TAG                    = "name";
    private static final String DESC_TAG                    = "desc";
    
    private ServerListReader() {}
    
    public static ServerSearchResult parseServers(
                    InputStream in, String localPath, boolean internalServer, boolean customServer,
                    String serverAddr, boolean isLocal) {
        
        XmlParser xp = new XmlParser();
        XmlElement documentElement = xp.parseStream(in).getRootElement();
        
        // Checked before storageserver is read, so an expired list needs no server elements.
        if(documentElement.getChild(MAINSTREAM_EXPIRED_TAG, 0)!=null)
            return new ServerSearchResult(serverAddr);
        
        Iterator serversIter= documentElement.getChild(STORAGE_SERVER_TAG,0).getChildren(SERVER_TAG);
        
        if(serversIter!=null && serversIter.hasNext()) {
            
            Collection<ServerInfo> serverList = new ArrayList<ServerInfo>();
            
            while(serversIter.hasNext()) {
                
                XmlElement serverRow = (XmlElement)serversIter.next();
                
                try {
                    
                    String address = serverRow.getAttribute(ADDRESS_TAG);
                    URL url = null;
                    // The file check comes first, so an address that exists on disk is treated as
                    // a local server. Errors here are ignored and URL parsing is tried instead.
                    try {
                        File f = new File(address);
                        if(f.exists())
                            url = f.toURL();
                    } catch(Exception e) {}
                    
                    String name = serverRow.getAttribute(NAME_TAG);
                    String desc = serverRow.getAttribute(DESC_TAG);
                    
                    ServerInfo serverInfo;
                    
                    if(url!=null) {
                        serverInfo = ServerInfo.createFromFile(localPath, internalServer, customServer,
                                        url,address,name,desc,true);
                    } else {
                        // A MalformedURLException here is caught below; only this row is skipped
                        // and the loop continues.
                        serverInfo = ServerInfo.createFromFile(localPath, internalServer, customServer,
                                        new URL(address),address,name,desc,false);
                    }
                    
                    serverList.add(serverInfo);
                    
                } catch(Exception e) {
                    Logger.warn(
                            "Unknow server: "+serverRow.getAttribute(ADDRESS_TAG));
                    Logger.infoException(e);
                }
            }
            
            // If every row failed, this returns a result with an empty array rather than null.
            return new ServerSearchResult(isLocal,
                            serverList.toArray(new ServerInfo[serverList.size()]));
            
        } else
            return null;
    }
    
}

/*
 * Immutable description of one update server: its URL and raw address, display name and
 * description, flags for internal, custom and file-based servers, and the local server-list path
 * it came from. Instances are made only through four factories that fix these combinations.
 * createFromFile passes every value through. createFromUrl and createFromAddress parse the address
 * as a URL and mark it as not from a file. createFromLocalUrl takes a ready URL and marks it as
 * from a file. Only createFromFile can set localPath or customServer; the others leave them null
 * and false.
 */
package app.server;

import java.net.MalformedURLException;
import java.net.URL;

import app.util.Logger;

public class ServerInfo {
    
    private final String            localPath;
    private final boolean           internalServer;
    private final boolean           customServer;
    private final URL               url;
    private final String            address;
    private final String            name;
    private final String            description;
    private final boolean           fromFile;
    
    /**
     * ServerListReader uses this for every server row of a parsed list.
     */
    public static ServerInfo createFromFile(
                    String localPath, boolean internalServer, boolean customServer,
                    URL url, String address, String name, String description,
                    boolean fromFile) {
        return new ServerInfo(localPath,internalServer,customServer,
                        url,address,name,description,fromFile);
    }
    
    public static ServerInfo createFromUrl(
                    String address, String name, String description, boolean internalServer)
                    throws MalformedURLException {
        // new URL throws MalformedURLException when the address has no known protocol, so an
        // address like "host/update" fails here.
        return new ServerInfo(null,internalServer,false,
                        new URL(address),address,name,description,false);
    }
    
    public static ServerInfo createFromAddress(String address, boolean internalServer)
                    throws MalformedURLException {
        // Uses fixed name and description text, since only an address is known.
        return new ServerInfo(null,internalServer,false,new URL(address),address,
                        "Specified Server","Specified Server: "+address,false);
    }
    
    public static ServerInfo createFromLocalUrl(URL url, String address, boolean internalServer) {
        return new ServerInfo(null,internalServer,false,url,address,
                        "Specified Server","Specified Server: "+address,true);
    }
    
    private ServerInfo(String localPath, boolean internalServer, boolean customServer,
                    URL url, String address, String name, String description,
                    boolean fromFile) {
        this.localPath          = localPath;
        this.internalServer     = internalServer;
        this.customServer       = customServer;
        this.url                = url;
        this.address            = address;
        this.name               = name;
        this.description        = description;
        this.fromFile           = fromFile;
    }
    
    public String getLocalPath() {
        return localPath;
    }
    public boolean isInternalServer() {
        return internalServer;
    }
    public boolean isCustomServer() {
        return customServer;
    }
    public URL getUrl() {
        return url;
    }
    public URL getInfoUrl() {
        if(url!=null) try {
            return new URL(url.toExternalForm()+"/resources/"+"vpupdateinfo.xml");
        } catch(Exception e) {
            Logger.debugException(e);
        }
        return url;
    }
    
    public String getAddress() {
        return address;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    public boolean isFromFile() {
        return fromFile;
    }
}

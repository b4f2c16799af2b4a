package app.core;

import java.io.File;

import app.licenseserver.ProxySettings;
import app.server.ServerInfo;
import app.util.Logger;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * The installed build's settings file, resources/buildinfo.xml: product id and version, language,
 * proxy and update server. The getters load the file on first use.
 */
public class BuildInfo {

    private final File file;
    private XmlParser parser;
    private ProxySettings proxySettings;

    public BuildInfo(File installDir) {
        file = new File(new File(installDir,"resources"),"buildinfo.xml");
    }

    /**
     * A missing file gives empty values and no proxy.
     */
    public void load() {
        parser = new XmlParser();
        if(file.exists())
            parser.parseFile(file);
        // A missing or empty file still gets a root element, so root() never returns null.
        if(parser.getDocument().getRootElement()==null)
            parser.getDocument().addElement("buildInfo");
        XmlElement proxy = root().getChild("ProxyInfo",0);
        // Without a ProxyInfo element, a default ProxySettings is used.
        proxySettings = proxy==null ? new ProxySettings() : ProxySettings.readFrom(proxy);
    }

    public void save() {
        // root() loads the file first if needed, so proxySettings is set before it is written.
        XmlElement root = root();
        XmlElement proxy = root.getChild("ProxyInfo",0);
        // The first ProxyInfo element is reused, so repeated saves never add more.
        if(proxy==null)
            proxy = root.addElement("ProxyInfo");
        ProxySettings.writeTo(proxySettings,proxy);
        // Creates the resources folder when the install has none yet.
        file.getParentFile().mkdirs();
        parser.save(file,true);
    }

    public void close() {
        // The next getter reloads the file from disk, and unsaved changes are lost.
        parser = null;
        proxySettings = null;
    }

    public String getProductId() {
        return root().getString("productId",null);
    }

    public String getProductVersion() {
        return root().getString("productVersion",null);
    }

    public ProxySettings getProxySettings() {
        // Called only to load the file, so proxySettings is filled.
        root();
        return proxySettings;
    }

    public LocaleSettings getLocaleSettings() {
        return new LocaleSettings(root().getString("language",null));
    }

    /**
     * An address naming an existing folder is a local server. Null when none is recorded or the
     * address is no URL.
     */
    public ServerInfo getServerInfo() {
        XmlElement server = root().getChild("server",0);
        if(server==null)
            return null;
        String address = server.getString("address",null);
        try {
            // A server element without an address throws here and ends in the catch, which returns
            // null.
            File f = new File(address);
            if(f.isDirectory())
                return ServerInfo.createFromLocalUrl(f.toURI().toURL(),address,false);
            return ServerInfo.createFromUrl(address,server.getString("name",null),null,false);
        } catch(Exception e) {
            Logger.debugException(e);
            return null;
        }
    }

    private XmlElement root() {
        if(parser==null)
            load();
        return parser.getDocument().getRootElement();
    }
}

package app.update;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * The files an update created or moved, with their type (1 = installed, 2 = moved on upgrade),
 * kept in a registry file so an uninstall can find them. A path registered twice is one entry.
 */
public class FileRegistry {

    /**
     * Keeps insertion order, so the file is written in the order the paths were first registered.
     */
    private final Map<String,Integer> files = new LinkedHashMap<String,Integer>();

    public void register(File f) {
        registerAs(f,1);
    }

    public void registerAs(File f, int type) {
        // Keyed by absolute path. A file registered again keeps its first position but takes the
        // latest type.
        files.put(f.getAbsolutePath(),Integer.valueOf(type));
    }

    /**
     * Adds the entries to those already in the registry file.
     */
    public void save(File registryFile) {
        Map<String,Integer> all = new LinkedHashMap<String,Integer>();
        if(registryFile.exists()) {
            Iterator iter = new XmlParser().parseFile(registryFile).getRootElement().getChildren("file");
            while(iter.hasNext()) {
                XmlElement row = (XmlElement)iter.next();
                // A stored row without a type reads as 1, installed.
                all.put(row.getString("path",null),Integer.valueOf((int)row.getLong("type",1)));
            }
        }
        // This run's entries override stored ones for the same path.
        all.putAll(files);
        XmlParser xp = new XmlParser();
        XmlElement root = xp.getDocument().addElement("files");
        for(Map.Entry<String,Integer> e : all.entrySet()) {
            XmlElement row = root.addElement("file");
            row.setString("path",e.getKey());
            row.setLong("type",e.getValue().intValue());
        }
        // Creates the parent folders so the first save works when no registry exists yet.
        registryFile.getParentFile().mkdirs();
        xp.save(registryFile,true);
    }
}

package app.install;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.product2.ProductDefinition;
import app.registry.ProductRegistry;
import app.update.PathMapping;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * What an install folder says about itself: the installed build, its launcher set and the paths
 * an upgrade moves.
 */
public class InstallInfo {

    private InstallInfo() {}

    /**
     * The version and display name recorded in resources/buildinfo.xml; null without that file.
     */
    public static InstalledBuild getInstalledBuild(File baseDir) {
        // This returns null rather than throwing, so callers can treat a folder without build info
        // as having no recorded build.
        File f = new File(new File(baseDir,"resources"),"buildinfo.xml");
        if(!f.exists())
            return null;
        XmlElement root = new XmlParser().parseFile(f).getRootElement();
        // The given default makes a missing productVersion or displayName come back as null.
        return new InstalledBuild(root.getString("productVersion",null),
                        root.getString("displayName",null));
    }

    public static ProductDefinition getLauncherSet(File baseDir, char edition) {
        // The edition char, as a one-character string, is the code the registry looks up.
        return ProductRegistry.find(baseDir,String.valueOf(edition));
    }

    /**
     * The mapping rows of resources/pathmappings.xml; empty without that file. Every edition and
     * version uses the same rows.
     */
    public static Collection<PathMapping> getPathMappings(File baseDir, char edition, String newVersion) {
        Collection<PathMapping> mappings = new ArrayList<PathMapping>();
        File f = new File(new File(baseDir,"resources"),"pathmappings.xml");
        if(f.exists()) {
            Iterator iter = new XmlParser().parseFile(f).getRootElement().getChildren("mapping");
            while(iter.hasNext()) {
                XmlElement row = (XmlElement)iter.next();
                // Rows keep file order, and a row missing source or target keeps null in that
                // slot.
                mappings.add(new PathMapping(row.getString("source",null),
                                row.getString("target",null)));
            }
        }
        return mappings;
    }
}

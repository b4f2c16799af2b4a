/*
 * Turns an update-information XML stream into NewVersion objects, one per NewVersion child of the
 * root, in document order. A version is marked old when supports44Models is set and its text
 * starts with a major number from 1 to 5. Old versions show the plain version string; others get a
 * display name from ProductNames for the first product flag that is set. textData and
 * utilityProduct are passed unchanged to every result.
 */
package app.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.branding.ProductNames;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * Reads the new versions listed in an update information stream.
 */

public class NewVersionReader {
    
    private NewVersionReader() {}
    
    public static NewVersion[] parseNewVersions(InputStream in,
                    boolean supports44Models, boolean vpUmlProduct,
                    boolean quatevioProduct, boolean lordaraProduct,
                    String textData, boolean utilityProduct) {

        XmlParser xp = new XmlParser();
        XmlElement documentElement = xp.parseStream(in).getRootElement();
        Collection<NewVersion> versions = new ArrayList<NewVersion>();
        Iterator versionsIter= documentElement.getChildren("NewVersion");
        while(versionsIter.hasNext()) {
            XmlElement newVersion = (XmlElement)versionsIter.next();
        	String version = newVersion.getString("version",null);
        	String updateURL = newVersion.getString("updateURL",null);
        	boolean old = false;
        	// Prefix matching on "N.": with supports44Models, "5.2" is old, but "10.1" is not,
        	// because it does not start with "1.".
        	if(supports44Models && (version.startsWith("5.") || version.startsWith("4.") || version.startsWith("3.") || version.startsWith("2.") || version.startsWith("1.")))
        		old = true;
        	// The product flags are checked in order VP-UML, Quatevio, Lordara; if none is set the
        	// plain version is shown.
        	String text = old ? version : vpUmlProduct ? ProductNames.getDisplayName("VP-UML",version) : 
        		quatevioProduct ? ProductNames.getDisplayName("Quatevio",version) :
        		lordaraProduct ? ProductNames.getDisplayName("Lordara",version) : version;
        	versions.add(new NewVersion(old,version,text,updateURL,textData,utilityProduct));
        }
		// Array sized exactly to the collected versions; empty when the root has no NewVersion
		// children.
		NewVersion[] newVersions = new NewVersion[versions.size()];
		versions.toArray(newVersions);
		return newVersions;
    }
}

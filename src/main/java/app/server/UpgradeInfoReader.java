/*
 * Reads the maintenance expiry date and the user's latest version from an XML stream into an
 * UpgradeInfo. Each value is the first content node of the first root child with that name.
 * Missing elements, empty elements and unparsable dates become null. The whole document is logged
 * at debug level.
 */
package app.server;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.Logger;
import app.xml.XmlElement;
import app.xml.XmlParser;
import app.xml.XmlValue;

public class UpgradeInfoReader {

	public static UpgradeInfo readUpgradeInfo(InputStream in)
	{
        XmlParser xp = new XmlParser();
        XmlElement documentElement = xp.parseStream(in).getRootElement();

        Date maintenanceExpireDate = readDate(documentElement,"maintenanceExpireDate");
        String userLatestVersion = readString(documentElement,"userLatestVersion");

        Logger.debug("Reading upgrade version: "+xp.toXmlString(true));

        UpgradeInfo upg = new UpgradeInfo(maintenanceExpireDate,userLatestVersion);
        return upg;
	}
	
	private static Date readDate(XmlElement documentRoot, String name)
	{
        String value = readString(documentRoot,name);
        if(value!=null)
        	try {
        		// Parsed as yyyy-MM-dd at local midnight in the default time zone.
        		// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
        		// of failing, and text after the date is ignored.
        		return new SimpleDateFormat("yyyy-MM-dd").parse(value);
        	} catch (Exception e) {
        		Logger.debugException(e);
        	}
        return null;
	}

	private static String readString(XmlElement documentRoot, String name)
	{
		XmlElement productInfo = documentRoot.getChild(name,0);
		// An element with no content yields null rather than an empty string.
		if(productInfo!=null && productInfo.getContentCount()>0) {
			XmlValue nameInfo = productInfo.getContent(0);
			if(nameInfo!=null) {
				return nameInfo.getText();
			}
		}
		return null;
	}
}

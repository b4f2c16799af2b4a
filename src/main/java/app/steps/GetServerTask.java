/*
 * Downloads the chosen server's file list into the temp directory and parses it. It then stores in
 * the update setup the copy, the list's build attribute and one entry per update row. run returns
 * false only when no server is set. Download or parse errors propagate as exceptions, which a step
 * sequence counts as a failed step.
 */
package app.steps;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.UpdateSetup;
import app.server.ServerFileLocator;
import app.server.ServerInfo;
import app.task.Step;
import app.update.model.UpdateEntry;
import app.util.Logger;
import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * Reads the chosen server's file list, keeping a copy in the temp directory for the state.
 */
public class GetServerTask implements Step {

    public boolean run() throws Exception {
        ServerInfo server = UpdateSetup.getServer();
        if(server==null) {
            Logger.warn("No update server");
            return false;
        }
        File copy = new File(UpdateSetup.getTempDir(),"vpupdateinfo.xml");
        ServerFileLocator.download(server.getInfoUrl(),copy);
        XmlElement root = new XmlParser().parseFile(copy).getRootElement();
        // Reached only after a successful parse, so a copy that fails to parse is never recorded.
        UpdateSetup.setServerXml(copy);
        // A missing build attribute gives the empty string, not null.
        UpdateSetup.setBuild(root.getString("build",""));
        UpdateSetup.setServerEntries(parseEntries(root));
        Logger.info("Build "+UpdateSetup.getBuild()+" lists "+UpdateSetup.getServerEntries().length+" files");
        return true;
    }

    /**
     * The update rows of a file list.
     */
    public static UpdateEntry[] parseEntries(XmlElement root) {
        List<UpdateEntry> entries = new ArrayList<UpdateEntry>();
        Iterator iter = root.getChildren("update");
        while(iter.hasNext()) {
            XmlElement row = (XmlElement)iter.next();
            // Missing attributes fall back to defaults: name, path and hash to null, size and date
            // to 0, excluded to false.
            entries.add(new UpdateEntry(
                            row.getString("name",null),
                            row.getString("path",null),
                            row.getString("hash",null),
                            row.getLong("size",0),
                            row.getLong("date",0),
                            row.getBoolean("excluded",false)));
        }
        return entries.toArray(new UpdateEntry[entries.size()]);
    }
}

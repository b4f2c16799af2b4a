package app.local;

import java.io.File;

import app.model.UpdateSetup;
import app.steps.GetServerTask;
import app.task.Step;
import app.xml.XmlParser;

/**
 * Reads the installed file list, so files the server no longer lists can be deleted. Without
 * one the installed files stay unknown.
 */
public class FillLocalFilesTask implements Step {

    public boolean run() throws Exception {
        File f = new File(new File(UpdateSetup.getUpdatePath(),"resources"),"vpupdateinfo.xml");
        // Without the file, local entries stay as setUpdatePath left them, which is null, or
        // unknown.
        if(f.exists())
            UpdateSetup.setLocalEntries(GetServerTask.parseEntries(new XmlParser().parseFile(f).getRootElement()));
        // A missing list is not a failure, so the run goes on.
        return true;
    }
}

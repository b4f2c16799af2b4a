/*
 * Saves and restores auto-update state as an XML file under the install directory at
 * AutoUpdateMain.STATE_FILE_PATH. Both writers build an "autoUpdate" root at the same path.
 * writeUpdateState records a finished download with complete=true and its update and delete
 * entries. writeDownloadState records a partial download with complete=false and its in-progress
 * files. Each reader parses the file again and returns null when it is absent. readUpdateState
 * rebuilds entries, readLocalState returns only directories and server identity, and
 * readDownloadState lists files already on disk. deleteState removes the file, and also the temp
 * directory when canDelete was written.
 */
package app.autoupdate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.core.AppContext;
import app.update.model.UpdateEntry;
import app.update.model.UpdateEntryStatus;
import app.server.ServerInfo;
import app.util.FileHasher;
import app.xml.XmlElement;
import app.xml.XmlParser;

public class AutoUpdateState {
    
    /**
     * serverXmlFile and newInstallerJar are dereferenced unconditionally, so they must not be
     * null. serverInfo may be null, in which case no server attributes are written and
     * readLocalState falls back to null, null and false.
     */
    public static void writeUpdateState(ServerInfo serverInfo, String build,
                    String tempDir, boolean canDelete, File serverXmlFile,
                    File newInstallerJar, UpdateEntry[] updates,
                    UpdateEntry[] deletes) {
        
        XmlParser xp = new XmlParser();
        XmlElement root = xp.getDocument().addElement("autoUpdate");
        root.setString("build",build);
        // complete=true makes readDownloadState read the "updates" list instead of "downloadings".
        root.setBoolean("complete",true);
        root.setString("tempDir",tempDir);
        // Only deleteState reads this flag, to decide whether tempDir is removed along with the
        // state file.
        root.setBoolean("canDelete",canDelete);
        root.setString("serverXml",serverXmlFile.getAbsolutePath());
        if(serverInfo!=null) {
            root.setString("serversUrl",serverInfo.getLocalPath());
            root.setString("serverAddress",serverInfo.getAddress());
            root.setBoolean("isInternalUpdateServer",serverInfo.isInternalServer());
        }
        root.setString("newInstallerJar",newInstallerJar.getAbsolutePath());
        // A null or empty array writes no "updates" element at all, and the readers treat a
        // missing element as no entries.
        int n = updates==null ? 0 : updates.length;
        if(n>0) {
            XmlElement list = root.addElement("updates");
            for(int i=0; i<n; i++) {
                UpdateEntry entry = updates[i];
                XmlElement entryXml = list.addElement("update");
                entryXml.setString("name",entry.getName());
                entryXml.setString("path",entry.getPath());
                entryXml.setString("hash",entry.getHash());
                entryXml.setLong("size",entry.getSize());
                entryXml.setLong("date",entry.getDate());
                entryXml.setBoolean("excluded",entry.isExcluded());
                // getStatus creates the status on first use, so it is never null here.
                entryXml.setString("downloaded",entry.getStatus().getDownloaded());
                entryXml.setString("target",entry.getStatus().getTarget());
                // oldHash is written only when set, so readUpdateState can tell which entries
                // carry a hash of the file they replace.
                if(entry.getStatus().getOldHash()!=null)
                    entryXml.setString("oldHash",entry.getStatus().getOldHash());
            }
        }
        // Delete entries use the same attribute layout as updates, under "deletes"/"delete".
        n = deletes==null ? 0 : deletes.length;
        if(n>0) {
            XmlElement list = root.addElement("deletes");
            for(int i=0; i<n; i++) {
                UpdateEntry entry = deletes[i];
                XmlElement entryXml = list.addElement("delete");
                entryXml.setString("name",entry.getName());
                entryXml.setString("path",entry.getPath());
                entryXml.setString("hash",entry.getHash());
                entryXml.setLong("size",entry.getSize());
                entryXml.setLong("date",entry.getDate());
                entryXml.setBoolean("excluded",entry.isExcluded());
                entryXml.setString("downloaded",entry.getStatus().getDownloaded());
                entryXml.setString("target",entry.getStatus().getTarget());
                if(entry.getStatus().getOldHash()!=null)
                    entryXml.setString("oldHash",entry.getStatus().getOldHash());
            }
        }
        
        // Same path that every reader and deleteState resolve.
        xp.save(new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH),true);
    }
    
    /**
     * Does not check "complete". A file from writeDownloadState has no "updates" or "deletes", so
     * the result then holds only tempDir and serverXml.
     */
    public static UpdateState readUpdateState()
    {
        File stateFile = new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH);
        if(!stateFile.exists())
            return null;
        XmlParser xp = new XmlParser();
        XmlElement root = xp.parseFile(stateFile).getRootElement();
        UpdateState res = new UpdateState();
        res.setTempDir(root.getAttribute("tempDir"));
        res.setServerXml(root.getAttribute("serverXml"));
        XmlElement updates = root.getChild("updates",0);
        if(updates!=null) {
            Iterator iter = updates.getChildren("update");
            while(iter.hasNext()) {
                XmlElement updateXml = (XmlElement)iter.next();
                // Missing attributes default to null, 0 or false.
                UpdateEntry update = new UpdateEntry(
                        updateXml.getString("name",null),
                        updateXml.getString("path",null),
                        updateXml.getString("hash",null),
                        updateXml.getLong("size",0),
                        updateXml.getLong("date",0),
                        updateXml.getBoolean("excluded",false));
                UpdateEntryStatus status = update.getStatus();
                status.setDownloaded(updateXml.getString("downloaded",null));
                status.setTarget(updateXml.getString("target",null));
                status.setOldHash(updateXml.getString("oldHash",null));
                // Without oldHash the entry is a plain update. With it, the current target is
                // hashed and compared: oldHash "A" against a file now hashing to "B" files the
                // entry as changed, while a match files it as a plain update. Any exception while
                // hashing, including a null target making new File throw, also falls back to a
                // plain update.
                if(status.getOldHash()==null) {
                    res.addUpdate(update);
                } else {
                    try {
                        String fileHash = FileHasher.hash(new File(status.getTarget()));
                        if(!status.getOldHash().equals(fileHash)) {
                            res.addChangedUpdate(update);
                        } else {
                            res.addUpdate(update);
                        }
                    } catch(Exception e) {
                        res.addUpdate(update);
                    }
                }
            }
        }
        // oldHash is restored for deletes but never compared; every delete entry is added.
        updates = root.getChild("deletes",0);
        if(updates!=null) {
            Iterator iter = updates.getChildren("delete");
            while(iter.hasNext()) {
                XmlElement updateXml = (XmlElement)iter.next();
                UpdateEntry update = new UpdateEntry(
                        updateXml.getString("name",null),
                        updateXml.getString("path",null),
                        updateXml.getString("hash",null),
                        updateXml.getLong("size",0),
                        updateXml.getLong("date",0),
                        updateXml.getBoolean("excluded",false));
                UpdateEntryStatus status = update.getStatus();
                status.setDownloaded(updateXml.getString("downloaded",null));
                status.setTarget(updateXml.getString("target",null));
                status.setOldHash(updateXml.getString("oldHash",null));
                res.addDelete(update);
            }
        }
        return res;
    }
    
    /**
     * Reads only header attributes and no entry lists, so it works on files from either writer.
     */
    public static LocalUpdateState readLocalState() {
        
        File stateFile = new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH);
        if(!stateFile.exists())
            return null;
        XmlParser xp = new XmlParser();
        XmlElement root = xp.parseFile(stateFile).getRootElement();
        LocalUpdateState res = new LocalUpdateState();
        res.setTempDir(root.getAttribute("tempDir"));
        res.setServerXml(root.getAttribute("serverXml"));
        
        // Without server attributes these default to null, null and false.
        res.setServer(root.getString("serversUrl",null),root.getString("serverAddress",null),
                        root.getBoolean("isInternalUpdateServer",false));
        
        return res;
    }
    
    
    /**
     * Unlike writeUpdateState it writes no canDelete, so deleteState on a file from here removes
     * only the state file and keeps the temp directory.
     */
    public static void writeDownloadState(ServerInfo serverInfo, String build,
                    String tempDir, File serverXmlFile,
                    File newInstallerJar, DownloadingEntry[] downloadings) {
        
        XmlParser xp = new XmlParser();
        XmlElement root = xp.getDocument().addElement("autoUpdate");
        root.setString("build",build);
        root.setBoolean("complete",false);
        root.setString("tempDir",tempDir);
        root.setString("serverXml",serverXmlFile.getAbsolutePath());
        if(serverInfo!=null) {
            root.setString("serversUrl",serverInfo.getLocalPath());
            root.setString("serverAddress",serverInfo.getAddress());
            root.setBoolean("isInternalUpdateServer",serverInfo.isInternalServer());
        }
        root.setString("newInstallerJar",newInstallerJar.getAbsolutePath());
        int n = downloadings==null ? 0 : downloadings.length;
        if(n>0) {
            XmlElement list = root.addElement("downloadings");
            for(int i=0; i<n; i++) {
                DownloadingEntry entry = downloadings[i];
                XmlElement entryXml = list.addElement("downloading");
                entryXml.setString("path",entry.path);
                entryXml.setString("downloaded",entry.downloaded);
            }
        }
        xp.save(new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH),true);
    }
    
    /**
     * Both branches keep only entries whose downloaded file still exists, so deleted temp files
     * are downloaded again. An entry without a downloaded value is skipped.
     */
    public static DownloadingEntry[] readDownloadState()
    {
        File stateFile = new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH);
        if(!stateFile.exists())
            return null;
        XmlParser xp = new XmlParser();
        XmlElement root = xp.parseFile(stateFile).getRootElement();
        // complete=false means the file came from writeDownloadState. Otherwise the "updates" list
        // from writeUpdateState is read, keeping only path and downloaded from each entry.
        if(!root.getBoolean("complete",false)) {
            Collection<DownloadingEntry> entries = new ArrayList<DownloadingEntry>();
            XmlElement updates = root.getChild("downloadings",0);
            if(updates!=null) {
                Iterator iter = updates.getChildren("downloading");
                while(iter.hasNext()) {
                    XmlElement updateXml = (XmlElement)iter.next();
                    String path = updateXml.getString("path",null);
                    String downloaded = updateXml.getString("downloaded",null);
                    if(path!=null && downloaded!=null && new File(downloaded).exists()) {
                        entries.add(new DownloadingEntry(path,downloaded));
                    }
                }
            }
            // Once the file exists the result is never null, though it may be empty when no
            // downloaded file survives.
            DownloadingEntry[] downloadings = new DownloadingEntry[entries.size()];
            entries.toArray(downloadings);
            return downloadings;
        } else {
            Collection<DownloadingEntry> entries = new ArrayList<DownloadingEntry>();
            XmlElement updates = root.getChild("updates",0);
            if(updates!=null) {
                Iterator iter = updates.getChildren("update");
                while(iter.hasNext()) {
                    XmlElement updateXml = (XmlElement)iter.next();
                    String path = updateXml.getString("path",null);
                    String downloaded = updateXml.getString("downloaded",null);
                    if(path!=null && downloaded!=null && new File(downloaded).exists()) {
                        entries.add(new DownloadingEntry(path,downloaded));
                    }
                }
            }
            DownloadingEntry[] downloadings = new DownloadingEntry[entries.size()];
            entries.toArray(downloadings);
            return downloadings;
        }
    }
    
    /**
     * canDelete defaults to false, so the temp directory is kept unless the state said otherwise;
     * the state file itself is deleted in either case.
     */
    public static void deleteState() {
        File stateFile = new File(AppContext.getInstance().getInstallDir(),AutoUpdateMain.STATE_FILE_PATH);
        if(stateFile.exists()) {
            XmlParser xp = new XmlParser();
            XmlElement root = xp.parseFile(stateFile).getRootElement();
            if(root.getBoolean("canDelete",false)) {
                String tempDirName = root.getString("tempDir",null);
                if(tempDirName!=null) {
                    File tempDir = new File(tempDirName);
                    if(tempDir.exists()) {
                        deleteRecursively(tempDir);
                    }
                }
            }
            stateFile.delete();
        }
    }
    
    /**
     * Depth-first, because File.delete removes a directory only when it is empty. For a plain file
     * listFiles returns null, so n is 0 and the file is deleted directly.
     */
    private static void deleteRecursively(File f)
    {
        File[] files = f.listFiles();
        int n = files==null ? 0 : files.length;
        for(int i=0; i<n; i++)
            deleteRecursively(files[i]);
        f.delete();
    }
    
}

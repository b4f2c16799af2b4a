/*
 * Describes one file in an update: name, relative path, hash, size, date, an exclusion flag, an
 * optional parent entry, and a status holding download details. isExcluded overrides the stored
 * flag for Windows-specific paths. Such files are excluded on other systems and included on
 * Windows, whatever was stored. The status is created on first access and the same instance is
 * returned afterwards, so values set through it stay with the entry.
 */
package app.update.model;

import app.util.LaunchMode;

public class UpdateEntry {

    private String                  name;
    private String                  path;
    private String                  hash;
    private long                    size;
    private long                    date;
    private boolean                 excluded;
    private UpdateEntry             parent;
    private UpdateEntryStatus       status;

    public UpdateEntry(String name, String path, String hash, long size, long date, boolean excluded) {
        this.name = name;
        this.path = path;
        this.hash = hash;
        this.size = size;
        this.date = date;
        this.excluded = excluded;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
    
    public String getHash() {
        return hash;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    /**
     * Prefix checks are case-sensitive and the .dll/.exe check is not. For binaries, only files
     * directly inside bin/vp_windows/ or bin/vp_windows/x64/ follow the platform rule.
     * "bin/vp_windows/x64/a.dll" does, but "bin/vp_windows/x64/sub/a.dll" and
     * "bin/vp_windows/lib/a.dll" fall through to the stored flag.
     */
    public boolean isExcluded() {
        if(path!=null) {
            if(path.startsWith("bin/vp_windows/svn") || 
               path.startsWith("bin/vp_windows/cvs")  ||
               path.startsWith("sde/sdevs")           ||
               path.startsWith("dbva/dbvavs")) {
            	return LaunchMode.isWindows() ? false : true;
            } else if(path.equals("bin/vp_windows/Aspose.Words.6393.lic") ||
                      path.equals("bundled/VisioSendToVP.msi")) {
            	return LaunchMode.isWindows() ? false : true;
            } else if(path.toLowerCase().endsWith(".dll") ||
                      path.toLowerCase().endsWith(".exe")) {
                if(path.startsWith("bin/vp_windows/x64/")) {
                    if(path.indexOf("/","bin/vp_windows/x64/".length())==-1) {
                    	return LaunchMode.isWindows() ? false : true;
                    }
                } else if(path.startsWith("bin/vp_windows/")) {
                    if(path.indexOf("/","bin/vp_windows/".length())==-1) {
                    	return LaunchMode.isWindows() ? false : true;
                    }
                }
            }
        }
        return excluded;
    }
    
    public void setParent(UpdateEntry parent) {
        this.parent = parent;
    }
    
    public UpdateEntry getParent() {
        return parent;
    }

    /**
     * Lazy creation means callers never see a null status; AutoUpdateState relies on this when it
     * restores downloaded, target and oldHash.
     */
    public UpdateEntryStatus getStatus() {
        if(status==null)
            status = new UpdateEntryStatus();
        return status;
    }
}

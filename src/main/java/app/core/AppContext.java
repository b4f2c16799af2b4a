package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.update.LordaraMode;
import app.update.QuatevioMode;
import app.update.UpdateTask;
import app.update.ViewerMode;

/**
 * The running update: its command line, install folder (-installDir, else the working folder)
 * and edition, and the file operations the products and steps share.
 */
public class AppContext {

    /**
     * One context per process. Each call to init replaces it.
     */
    private static AppContext instance;

    private final CommandLine startup;
    private final File installDir;
    private final BuildInfo buildInfo;
    private UpdateTask updateTask;

    private AppContext(CommandLine startup) {
        this.startup = startup;
        String dir = startup.getOption("installDir");
        // A relative -installDir is resolved against the working folder.
        this.installDir = new File(dir == null ? System.getProperty("user.dir") : dir);
        // This only records the file path. The file is read by the first getter that needs it.
        this.buildInfo = new BuildInfo(installDir);
    }

    public static void init(CommandLine startup) {
        instance = new AppContext(startup);
    }

    /**
     * Null before init.
     */
    public static AppContext getInstance() {
        return instance;
    }

    public CommandLine getStartup() {
        return startup;
    }

    public File getInstallDir() {
        return installDir;
    }

    /**
     * The installed build's settings; loaded on first use.
     */
    public BuildInfo getBuildInfo() {
        return buildInfo;
    }

    /**
     * The task of the running mode.
     */
    public UpdateTask getUpdateTask() {
        return updateTask;
    }

    public void setUpdateTask(UpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    public char getEdition() {
        return startup.getUpdateConfig().getEdition();
    }

    public String getProductCode() {
        // The edition as a one-character string, e.g. 'e' gives "e".
        return String.valueOf(getEdition());
    }

    /**
     * The kind of the running product: 'b' Quatevio, 'e' Lordara, 'd' the FenriLix viewer, else
     * null.
     */
    public Object getActiveProduct() {
        // Each call returns a new mode object.
        switch (getEdition()) {
            case 'b':
                return new QuatevioMode();
            case 'e':
                return new LordaraMode();
            case 'd':
                return new ViewerMode();
            default:
                return null;
        }
    }

    /**
     * Copies a file or a folder tree, creating the parent folders and replacing what is there.
     */
    public void copyFile(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            dst.mkdirs();
            File[] children = src.listFiles();
            // listFiles returns null on an I/O error, and then the folder is left empty.
            for (int i = 0; children != null && i < children.length; i++) {
                copyFile(children[i], new File(dst, children[i].getName()));
            }
        }
        else {
            if (dst.getParentFile() != null) {
                dst.getParentFile().mkdirs();
            }
            // REPLACE_EXISTING overwrites a file. A non-empty folder at dst still makes the copy
            // fail.
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes a file or a folder tree; false when it could not be deleted or did not exist.
     */
    public boolean deleteFile(File f) {
        // A link is deleted itself, not what it points to.
        File[] children = Files.isSymbolicLink(f.toPath()) ? null : f.listFiles();
        // Children go first, because File.delete removes only empty folders.
        for (int i = 0; children != null && i < children.length; i++) {
            deleteFile(children[i]);
        }
        return f.delete();
    }

    /**
     * Renames, or else copies and deletes, a file or a folder tree; true when it was moved.
     */
    public boolean moveFile(File src, File dst) {
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        // Rename is tried first. It can fail across file systems or when dst exists, and then the
        // code falls back to copy and delete.
        if (src.renameTo(dst)) {
            return true;
        }
        try {
            copyFile(src, dst);
        }
        catch (IOException e) {
            // A copy that fails partway leaves a partial dst and an untouched src.
            return false;
        }
        // False here means dst holds the copy but parts of src remain.
        return deleteFile(src);
    }
}

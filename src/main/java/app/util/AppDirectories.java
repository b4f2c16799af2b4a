package app.util;

import java.io.File;

/**
 * Per-user folders, under the user's home directory.
 */
public class AppDirectories {

    public static File getDirectory(String name) {
        // The name is taken relative to the user.home property; the folder is not created.
        return new File(System.getProperty("user.home"), name);
    }
}

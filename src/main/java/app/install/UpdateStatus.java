/*
 * One Properties map is wrapped here: load builds an instance from the file in the install's
 * resources folder, and store writes the map back to that same file. Errors on either side are
 * logged, not thrown, so a failed load still returns an empty status.
 */
package app.install;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import app.core.AppContext;
import app.util.Logger;

/**
 * The update status kept in resources/updatestatus.properties.
 */
public class UpdateStatus {

    /**
     * This map is all the state an instance holds; load fills it and store writes it.
     */
    private final Properties properties = new Properties();

    /**
     * The path is resolved on every call from the current install folder.
     */
    private static File file() {
        return new File(new File(AppContext.getInstance().getInstallDir(),"resources"),"updatestatus.properties");
    }

    /**
     * Empty when there is no status file yet.
     */
    public static UpdateStatus load() {
        UpdateStatus status = new UpdateStatus();
        File f = file();
        if(f.exists()) {
            try {
                InputStream in = new FileInputStream(f);
                try {
                    status.properties.load(in);
                } finally {
                    in.close();
                }
            } catch(Exception e) {
                Logger.log(e);
            }
        }
        return status;
    }

    public static void store(UpdateStatus status) {
        File f = file();
        try {
            // Creates the resources folder so the first store can create the file.
            f.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(f);
            try {
                // With a null comment, Properties writes only its timestamp line above the
                // entries.
                status.properties.store(out,null);
            } finally {
                out.close();
            }
        } catch(Exception e) {
            Logger.log(e);
        }
    }
}

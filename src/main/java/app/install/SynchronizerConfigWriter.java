package app.install;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import app.sync.SynchronizerConfig;

/**
 * Writes the update synchronizer's config file as properties; serverUrl is left out when no
 * server is known.
 */
public class SynchronizerConfigWriter {

    private SynchronizerConfigWriter() {}

    public static void write(SynchronizerConfig config) throws IOException {
        Properties props = new Properties();
        // Properties rejects null values, so serverUrl is set only when known.
        if(config.getServerUrl()!=null)
            props.setProperty("serverUrl",config.getServerUrl());
        File f = new File(config.getConfigPath());
        // A bare file name has no parent and is written relative to the working folder.
        if(f.getParentFile()!=null)
            f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        try {
            props.store(out,"Update Synchronizer");
        } finally {
            out.close();
        }
    }
}

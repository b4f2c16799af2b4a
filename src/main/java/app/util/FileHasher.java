/*
 * Computes the MD5 digest of a file's bytes and renders it as lowercase hex, two digits per byte,
 * so a 16-byte digest becomes a 32-character string.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes file contents the way the update file lists record them: lowercase hex MD5.
 */
public class FileHasher {

    private FileHasher() {}

    public static String hash(File f) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch(NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(f);
        try {
            byte[] buffer = new byte[10240];
            int r = in.read(buffer);
            // read returns -1 at end of file; only the r bytes actually read go into the digest.
            while(r>-1) {
                md.update(buffer,0,r);
                r = in.read(buffer);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        byte[] digest = md.digest();
        // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff.
        for(int i=0; i<digest.length; i++)
            sb.append(String.format("%02x",digest[i]&0xff));
        return sb.toString();
    }
}

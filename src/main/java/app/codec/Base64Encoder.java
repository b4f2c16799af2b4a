package app.codec;

import java.util.Base64;

/**
 * Base64 text of bytes (RFC 4648, with padding).
 */
public class Base64Encoder {

    /**
     * Empty input gives "", three bytes give four characters, and null throws.
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}

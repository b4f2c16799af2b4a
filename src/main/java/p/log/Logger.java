package p.log;

import java.util.logging.Level;

/**
 * Logs errors of the library through java.util.logging, under the logger name "p".
 */
public class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("p");

    public static void error(Throwable t) {
        // The message is the throwable's toString, or "null" when t is null.
        LOG.log(Level.SEVERE, String.valueOf(t), t);
    }
}

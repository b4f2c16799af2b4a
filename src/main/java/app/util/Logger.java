package app.util;

import java.io.PrintStream;

/**
 * Static log of the updater and its tools. Info and debug lines go to standard output, warnings
 * and errors to standard error, so a parent process reading a child's output sees both.
 */
public class Logger {

    /**
     * One switch for the whole process. While it is false, every method prints nothing.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String message) {
        print(System.out, message);
    }

    public static void log(Throwable t) {
        print(System.out, t);
    }

    public static void logException(Throwable t) {
        print(System.out, t);
    }

    public static void debug(String message) {
        print(System.out, message);
    }

    public static void debugException(Throwable t) {
        print(System.out, t);
    }

    public static void info(String message) {
        print(System.out, message);
    }

    public static void info(Throwable t) {
        print(System.out, t);
    }

    public static void infoException(Throwable t) {
        print(System.out, t);
    }

    public static void warn(String message) {
        print(System.err, message);
    }

    public static void severe(String message) {
        print(System.err, message);
    }

    public static void error(String message) {
        print(System.err, message);
    }

    public static void error(Throwable t) {
        print(System.err, t);
    }

    private static void print(PrintStream out, String message) {
        if (enabled) {
            // A null message prints as an empty line rather than the word null.
            out.println(message == null ? "" : message);
        }
    }

    private static void print(PrintStream out, Throwable t) {
        if (enabled) {
            // The stack trace goes to the level's stream, so error traces reach standard error.
            t.printStackTrace(out);
        }
    }
}

package app.util;

import java.io.PrintStream;

/**
 * Static log of the updater and its tools. Info and debug lines go to standard output, warnings
 * and errors to standard error, so a parent process reading a child's output sees both.
 */
public class Logger {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String message) {
        print(System.out, null, message);
    }

    public static void log(Throwable t) {
        print(System.out, null, t);
    }

    public static void logException(Throwable t) {
        print(System.out, null, t);
    }

    public static void debug(String message) {
        print(System.out, "DEBUG", message);
    }

    public static void debugException(Throwable t) {
        print(System.out, "DEBUG", t);
    }

    public static void info(String message) {
        print(System.out, null, message);
    }

    public static void info(Throwable t) {
        print(System.out, null, t);
    }

    public static void infoException(Throwable t) {
        print(System.out, null, t);
    }

    public static void warn(String message) {
        print(System.err, "WARN", message);
    }

    public static void severe(String message) {
        print(System.err, "SEVERE", message);
    }

    public static void error(String message) {
        print(System.err, "ERROR", message);
    }

    public static void error(Throwable t) {
        print(System.err, "ERROR", t);
    }

    private static void print(PrintStream out, String level, String message) {
        if (enabled) {
            out.println(level == null ? String.valueOf(message) : level + ": " + message);
        }
    }

    private static void print(PrintStream out, String level, Throwable t) {
        if (enabled) {
            if (level != null) {
                out.print(level + ": ");
            }
            t.printStackTrace(out);
        }
    }
}

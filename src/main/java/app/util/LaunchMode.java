package app.util;

/**
 * The platform a launcher variant belongs to, read from the os.name system property: the icon
 * variant is the Windows one, the underscore variant the Linux one, the space variant the macOS
 * one.
 */
public enum LaunchMode {
    ICON, UNDERSCORE, SPACE;

    public static LaunchMode iconVariant() {
        return ICON;
    }

    public static LaunchMode underscoreVariant() {
        return UNDERSCORE;
    }

    public static LaunchMode spaceVariant() {
        return SPACE;
    }

    public static boolean isWindows() {
        return osName().startsWith("windows");
    }

    public static boolean isLinux() {
        return osName().startsWith("linux");
    }

    public static boolean isMac() {
        return osName().startsWith("mac");
    }

    private static String osName() {
        // Lowercased and defaulting to empty, so the prefix checks ignore case. When os.name is
        // unset, all three checks return false.
        return System.getProperty("os.name", "").toLowerCase();
    }
}

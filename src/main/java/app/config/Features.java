package app.config;

import app.util.LaunchMode;

/**
 * What this platform supports.
 */
public class Features {

    /**
     * Eclipse integrations are not supported on macOS.
     */
    public static boolean eclipseSupported = !LaunchMode.isMac();
}

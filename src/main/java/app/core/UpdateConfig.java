/*
 * Reads each setting from the command line at the time of the call; nothing is cached. A flag
 * counts as set whenever its name appears, even when a value follows it. An option given without a
 * value reads as null, the same as one not given.
 */
package app.core;

/**
 * The update settings given on the command line. Strings are null when not given.
 */
public class UpdateConfig {

    private final CommandLine commandLine;

    UpdateConfig(CommandLine commandLine) {
        this.commandLine = commandLine;
    }

    public String getUpdatePath() {
        return commandLine.getOption("updatePath");
    }

    public boolean isInitServerList() {
        return commandLine.hasFlag("initServerList");
    }

    public String getServerUrl() {
        return commandLine.getOption("serverUrl");
    }

    public String getLocalServerPath() {
        return commandLine.getOption("localServerPath");
    }

    public String getServerAddress() {
        return commandLine.getOption("serverAddress");
    }

    public String getServerName() {
        return commandLine.getOption("serverName");
    }

    public boolean isLocalServer() {
        return commandLine.hasFlag("localServer");
    }

    public boolean isInternalServer() {
        return commandLine.hasFlag("internalServer");
    }

    public boolean isInternational() {
        return commandLine.hasFlag("international");
    }

    public String getTitle() {
        String title = commandLine.getOption("title");
        // "Product Update" is used when -title is absent or has no value.
        return title == null ? "Product Update" : title;
    }

    /**
     * The first character of -edition; 'a' when not given.
     */
    public char getEdition() {
        String edition = commandLine.getOption("edition");
        // Only the first character counts, so "-edition xyz" gives 'x'; an empty value reads as
        // null and gives 'a'.
        return edition == null ? 'a' : edition.charAt(0);
    }
}

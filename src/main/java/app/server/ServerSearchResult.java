package app.server;

/**
 * The update servers a search found, or, when the product's mainstream support period has ended,
 * only the address that was asked.
 */
public class ServerSearchResult {

    /** The first server found, or null. */
    public final ServerInfo server;
    /** The servers found, in order; empty when support has ended. */
    public final ServerInfo[] servers;
    public final boolean local;
    /** The address asked, when support has ended; else null. */
    public final String expiredAddress;

    public ServerSearchResult(String expiredAddress) {
        this.server = null;
        // An empty array rather than null, so callers can iterate without a check.
        this.servers = new ServerInfo[0];
        this.local = false;
        this.expiredAddress = expiredAddress;
    }

    public ServerSearchResult(boolean local, ServerInfo[] servers) {
        // servers must not be null. The first element, or null when the array is empty.
        this.server = servers.length > 0 ? servers[0] : null;
        this.servers = servers;
        this.local = local;
        this.expiredAddress = null;
    }
}

/*
 * Chooses the license server and proxy to use. resolveServers tries the local floating license
 * configuration, then a default-servers file in the working directory, then an empty repository,
 * and wraps the repository's server and proxy in a ServerSelection.
 */
package app.licenseserver;

import java.io.File;

import app.xml.XmlParser;

public class LicenseServerResolver {

    public static ServerSelection resolveServers(boolean resolveFirstServer) {
        LicenseServerRepository repo = LocalLicenseConfig.loadLocalConfig();
        if (repo == null) {
            // Backslashes become forward slashes so the directory joins cleanly with the '/' used
            // below.
            String currentDir = System.getProperty("user.dir").replace('\\', '/');
            File dataFile = new File(currentDir + "/" + ".vpDefaultServers.srs");
            if (dataFile.exists()) {
                XmlParser parser = new XmlParser();
                parser.load(dataFile);
                try {
                    repo = new LicenseServerRepository(parser.getDocument().getRootElement());
                } catch (Exception ex) {
                    repo = new LicenseServerRepository();
                }
            } else {
                repo = new LicenseServerRepository();
            }
        }

        ServerConfig firstServerConfig = repo.getServer();
        String protocol = firstServerConfig.getProtocol();
        String host = firstServerConfig.getHost();
        String port = firstServerConfig.getPort();
        String accessCode = firstServerConfig.getAccessCode();

        // With resolveFirstServer set, a missing host or port gives a selection with no address
        // but keeps the proxy. Otherwise an address is built even from empty values.
        if (resolveFirstServer && (host == null || host.length() <= 0 || port == null || port.length() <= 0)) {
            return new ServerSelection(null, repo.getProxyInfo());
        } else {
            return new ServerSelection(new ServerAddress(protocol, host, port, accessCode), repo.getProxyInfo());
        }

    }
}

/*
 * Fetches license keys from a license server over HTTP. fetchLicenses builds the servlet URL and a
 * form-encoded POST body from a ServerAddress, sets the proxy around the request through
 * ProxyConfigurator, and hands the response to readLicensesFromZip, which parses each ZIP entry
 * other than "header" as license XML. Failures are logged, not thrown, so the caller gets an empty
 * array when reading fails, and the proxy system properties are put back in every case.
 */
package app.licenseserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.license.LicenseInfo;
import app.util.Logger;

/**
 * The <code>LicenseFetcher</code> class is used to connect to license server
 * to fetch available licenses.
 */
public class LicenseFetcher {

    /**
     * Connects to license server and fetch available licenses.
     * @param serverAddress the server address
     * @param proxyInfo the proxy information
     * @return the available licenses
     */
    public static LicenseInfo[] fetchLicenses(ServerAddress serverAddress, ProxyInfo proxyInfo) {

        Collection licenses = new ArrayList();

        // prepare system url to fetch response
        StringBuffer sysUrl = new StringBuffer(64);
        sysUrl.append(serverAddress.getProtocol());
        sysUrl.append(serverAddress.getHost());
        // A null or empty port leaves the port out, so the scheme's default port is used.
        if (serverAddress.getPort() != null && serverAddress.getPort().length() > 0) {
            sysUrl.append(":");
            sysUrl.append(serverAddress.getPort());
        }
        sysUrl.append("/servlet/VPLicenseServiceController");


        // create post request data
        StringBuffer postData = new StringBuffer(64);
        // The body is assembled by hand, and values are appended as they are, not URL-encoded.
        postData.append("actionType=");
        postData.append("19");
        postData.append("&");
        postData.append("considerAccessCode");
        postData.append("=");
        postData.append(String.valueOf(true));
        // A null access code leaves out the parameter. An empty one, which the repository produces
        // when the attribute is missing, still sends "accessCode=".
        if (serverAddress.getAccessCode() != null) {
            postData.append("&");
            postData.append("accessCode");
            postData.append("=");
            postData.append(serverAddress.getAccessCode());
        }
        // Created before the try so the finally block can always call restoreProxy, which does
        // nothing if applyProxy never ran, for example when the URL is malformed.
        ProxyConfigurator proxyConfigurator = new ProxyConfigurator(proxyInfo);
        try {

            URL url = new URL(sysUrl.toString());
            URLConnection connection = url.openConnection();
            // Connections that are not HTTP, such as file URLs, skip setting the method.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setRequestMethod("POST");
            }
            // The proxy properties must be in place before the connection is made, which happens
            // implicitly at getOutputStream below.
            proxyConfigurator.applyProxy(connection);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            String data = postData.toString();
            // The header counts characters, while getBytes uses the platform charset; the two
            // agree for single-byte text such as these ASCII names and numbers.
            connection.setRequestProperty("Content-Length", String.valueOf(data.length()));
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data.getBytes());
                out.flush();
            } finally {
                out.close();
            }
            // The response is read only after the request stream is flushed and closed, which
            // completes the POST.
            InputStream in = connection.getInputStream();
            try {
                licenses.addAll(readLicensesFromZip(in));
            } finally {
                in.close();
            }

        } catch (Exception ex) {
            // Any exception, including an HTTP error status surfacing from getInputStream, is only
            // logged, and the method goes on to return what was collected.
            Logger.logException(ex);
        } finally {
            proxyConfigurator.restoreProxy();
        }

        // Never null: an empty array when nothing was read.
        return (LicenseInfo[]) licenses.toArray(new LicenseInfo[licenses.size()]);

    }

    /**
     * Collects licenses from the entries of the response ZIP. Each entry is buffered in full and
     * parsed with evaluation keys filtered out, and every license it yields is marked valid.
     */
    private static Collection readLicensesFromZip(InputStream in) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        try {
            ZipEntry entry = zin.getNextEntry();
            Collection result = new ArrayList();
            while (entry != null) {
                if (!"header".equals(entry.getName())) {
                    ByteArrayOutputStream bout = new ByteArrayOutputStream(10240);
                    byte[] buf = new byte[1024];
                    // ZipInputStream stops reads at the end of the current entry and returns -1
                    // there, so this loop copies exactly one entry.
                    int len = zin.read(buf);
                    while (len > 0) {
                        bout.write(buf, 0, len);
                        len = zin.read(buf);
                    }
                    LicenseInfo[] licenses = LicenseInfo.parseLicenses(new ByteArrayInputStream(bout.toByteArray()), true);
                    if (licenses != null) {
                        for (LicenseInfo i : licenses) {
                            i.setValid(true);
                            result.add(i);
                        }
                    }
                }
                entry = zin.getNextEntry();
            }
            return result;
        } finally {
            // Closing the ZIP stream also closes the response stream under it, which fetchLicenses
            // closes again in its own finally.
            zin.close();
        }
    }
}

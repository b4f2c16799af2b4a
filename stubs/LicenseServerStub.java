/*
 * Stand-in for the floating licence server, for local runs and tests only. The real licence
 * server can't be had, so this one answers every licence request with a refusal: it listens on
 * 127.0.0.1 at the port given as the only argument, takes POST /servlet/VPLicenseServiceController
 * and always replies HTTP 403 Forbidden. It never hands out a licence.
 *
 * Start it with the single-file launcher:  java stubs/LicenseServerStub.java 8765
 */

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LicenseServerStub {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/servlet/VPLicenseServiceController", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                while (in.read() >= 0) {
                    // the request is read and dropped
                }
                int status = "POST".equals(exchange.getRequestMethod()) ? 403 : 405;
                byte[] body = ("licence request refused by the stand-in licence server\n").getBytes("UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            }
        });
        server.start();
        System.out.println("Licence server stand-in listening on 127.0.0.1:" + port + " (refuses every request)");
    }
}

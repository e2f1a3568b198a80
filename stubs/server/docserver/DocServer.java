/*
 * Serves files from one folder over HTTP on the loopback address. The request path, URL-decoded
 * and without its leading slash, names a file in that folder. Only a GET of a name with no slash,
 * for a regular file inside the folder, gets 200 as application/pdf. Anything else gets 404 with
 * "not found".
 */
package docserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the document server, which the app names nowhere: serves the files of one folder
 * (stubs/docs) over HTTP on this machine, GET /<title>.pdf; 404 for anything else.
 * Start: java stubs/server/docserver/DocServer.java [port, default 8089] [folder, default stubs/docs]
 */
public class DocServer {

    public static HttpServer start(int port, final Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), StandardCharsets.UTF_8);
            Path file = folder.resolve(name).normalize();
            boolean found = "GET".equals(exchange.getRequestMethod()) && !name.contains("/")
                    && file.startsWith(folder) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", found ? "application/pdf" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/docs").toAbsolutePath().normalize();
        HttpServer server = start(port, folder);
        System.out.println("Serving " + folder + " on http://localhost:" + server.getAddress().getPort() + "/");
    }
}

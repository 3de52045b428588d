package guideserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the guide's web server, whose host can't be had here: serves the files of stubs/
 * (guide.json and its placeholder images) over HTTP on 127.0.0.1, at the port of the setting
 * guide.port (8089 when unset). The image links in guide.json name port 8089 and are pointed at
 * the port in use.
 */
public class GuideServer {

    public static final int PORT = Integer.getInteger("guide.port", 8089);
    public static final String GUIDE = "http://127.0.0.1:" + PORT + "/guide.json";

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (file.getName().endsWith(".json")) {
                body = new String(body, "UTF-8").replace("127.0.0.1:8089", "127.0.0.1:" + PORT).getBytes("UTF-8");
            }
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}

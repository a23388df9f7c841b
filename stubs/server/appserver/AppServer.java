// Stand-in for the app's server (compiled with the tests): a small HTTP server on this machine.
// GET serves the files of one folder (404 when absent); POST stores the body there as a new file
// and answers 200. It prints one line per request.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class AppServer {
    private final HttpServer server;
    private final File folder;
    private int posts;

    /** Serves folder on the port of the server setting, e.g. "http://127.0.0.1:8765". */
    public AppServer(String serverUrl, File folder) throws IOException {
        this.folder = folder;
        URI uri = URI.create(serverUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer = new byte[0];
        int status;
        if ("POST".equals(exchange.getRequestMethod())) {
            File stored;
            synchronized (this) {
                stored = new File(folder, "post-" + (++posts) + ".bin");
            }
            Files.write(stored.toPath(), exchange.getRequestBody().readAllBytes());
            status = 200;
            path = path + " -> " + stored.getName();
        } else {
            File file = new File(folder, path.substring(1));
            status = file.isFile() && !path.contains("..") ? 200 : 404;
            if (status == 200) {
                answer = Files.readAllBytes(file.toPath());
            }
        }
        System.out.println("server: " + exchange.getRequestMethod() + " " + path + " " + status);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    public void stop() {
        server.stop(0);
    }
}

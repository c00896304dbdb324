// Stand-in for the two servers the app talks to and that are not available here:
//  - the "app-manager" server answering the app's config request
//    (POST .../AppsManager/api/v1/get_app.php, form fields package_name and req), and
//  - the channel-list server (plain GETs of channels.json, icons, etc.).
// Everything it answers comes from files under a data directory; the text "{server}"
// inside served text files is replaced by this server's own base URL (no trailing slash).
// Listens on the loopback address only. JDK only; run with
//   java stubs/server/ReplacementServer.java [port] [dataDir]

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplacementServer {

    /** One received request, as kept in {@link #requests}. */
    public static final class Request {
        public final String method;
        public final String path;   // path plus "?query" if there was one
        public final String body;   // request body as UTF-8 text ("" if none)

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    /** Request log, newest last. Thread-safe. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;

    /** Starts serving at once. port 0 picks any free port. */
    public ReplacementServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** e.g. "http://127.0.0.1:54321/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            // collapse "//" so ".../api/" + "/v1/..." style joins still match
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Request r = new Request(method, path + (rawQuery == null ? "" : "?" + rawQuery), body);
            requests.add(r);
            System.out.println(r);

            if (path.endsWith("/get_app.php")) {
                Map<String, String> form = parseForm(body);
                String pkg = form.getOrDefault("package_name", "");
                if (!pkg.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*")) {
                    send(ex, 404, "text/plain", "unknown package".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                serveFile(ex, "apps/" + pkg + ".json");
            } else {
                serveFile(ex, path);
            }
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void serveFile(HttpExchange ex, String relPath) throws IOException {
        String rel = relPath.replaceFirst("^/+", "");
        Path file = dataDir.resolve(rel).normalize();
        if (rel.isEmpty() || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        byte[] bytes = Files.readAllBytes(file);
        if (name.endsWith(".json") || name.endsWith(".m3u8") || name.endsWith(".m3u")
                || name.endsWith(".txt") || name.endsWith(".xml") || name.endsWith(".html")) {
            String self = baseUrl().substring(0, baseUrl().length() - 1);
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{server}", self)
                    .getBytes(StandardCharsets.UTF_8);
        }
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        ReplacementServer s = new ReplacementServer(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Listening on " + s.baseUrl() + " serving " + s.dataDir);
    }
}

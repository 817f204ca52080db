// Stand-in for the tracking server: the program (HTTP on 127.0.0.1, JSON answers computed from the store).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the tracking server the app talks to (RestService, and AdNetService on the same
 * address). Each call is a form POST to the path named after the method; the answer is JSON shaped as
 * the app's POJO reads it, computed from the in-memory {@link Store} and the request. Files under the
 * data folder's images/ are served by GET. One endpoint per call, registered by the area classes.
 *
 * In-process: {@code new StubServer().start(0)} (0 = a free port), {@link #url()}, {@link #stop()}.
 * By itself: {@code main([port])}; it prints its address, the seeded accounts and every OTP it issues.
 */
public final class StubServer {

    /** Answers one call. */
    public interface Endpoint {
        JsonObject handle(Req req);
    }

    /** Answers a GET of a page (HTML), e.g. the payment page. */
    public interface Page {
        String html(Req req);
    }

    public static final int OK = 1001;
    public static final int NO_CHANGE = 1002;
    public static final int FAIL = 2001;
    public static final int INVALID = 2003;
    public static final int BLOCKED = 2005;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dataFile;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private Store store;
    private Path uploads;

    public StubServer() {
        this(defaultDataFile());
    }

    public StubServer(Path dataFile) {
        this.dataFile = dataFile;
        StartEndpoints.register(this);
        LoginEndpoints.register(this);
        AdEndpoints.register(this);
        AssetEndpoints.register(this);
        LiveEndpoints.register(this);
        ReportEndpoints.register(this);
        RouteEndpoints.register(this);
        JobEndpoints.register(this);
        ComplaintEndpoints.register(this);
        HomeEndpoints.register(this);
        VehicleEndpoints.register(this);
        AttendanceEndpoints.register(this);
        ReminderEndpoints.register(this);
        DailyEndpoints.register(this);
        HubEndpoints.register(this);
        FuelEndpoints.register(this);
        AccountEndpoints.register(this);
    }

    /** Adds the answer for a path (e.g. "/checkversion"). */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Adds a page for a path (e.g. "/payment"). */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Loads a fresh store from the data file and listens on 127.0.0.1 (port 0 = a free port). */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        store = Store.load(dataFile, System.currentTimeMillis());
        uploads = Files.createTempDirectory("stubserver-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The live store (lock it while reading it from another thread). */
    public Store store() {
        return store;
    }

    /** The folder (fresh at each start) where uploaded files go; served by GET under /uploads/. */
    public Path uploads() {
        return uploads;
    }

    /** Prints a line to stdout (the OTPs go there: the server stands in for the SMS gateway). */
    void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    /** The answer head shared by every call: {codeKey: code, message}. */
    public static JsonObject reply(String codeKey, int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty(codeKey, code);
        reply.addProperty("message", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
                serveFile(exchange, store.dataDir(), path.substring(1));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/uploads/")) {
                serveFile(exchange, uploads, path.substring("/uploads/".length()));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            Page page = pages.get(path);
            if (endpoint == null && page == null) {
                JsonObject none = reply("code", 404, "No such call: " + path);
                send(exchange, 404, "application/json; charset=UTF-8", GSON.toJson(none).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? url() : "http://" + host;
            if (page != null) {
                String html;
                synchronized (store) {
                    html = page.html(new Req(path, fields, base, store, this));
                }
                send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                answer = endpoint.handle(new Req(path, fields, base, store, this));
            }
            send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, Path dir, String path) throws IOException {
        Path root = dir.normalize();
        Path file = root.resolve(path).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=UTF-8", ("No file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The data file: -Dstubserver.data, else stubs/server/data/store.json found from the working
     * folder or from where these classes were loaded, walking up.
     */
    static Path defaultDataFile() {
        String given = System.getProperty("stubserver.data");
        if (given != null && !given.isEmpty()) {
            return Paths.get(given);
        }
        Path relative = Paths.get("stubs", "server", "data", "store.json");
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(relative))) {
                return dir.resolve(relative);
            }
        }
        try {
            Path classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path dir = classes; dir != null; dir = dir.getParent()) {
                if (Files.isRegularFile(dir.resolve(relative))) {
                    return dir.resolve(relative);
                }
            }
        } catch (Exception ignored) {
            // fall through to the relative path
        }
        return relative;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        StubServer server = new StubServer().start(port);
        server.log("Stand-in tracking server at " + server.url() + "  (data: " + server.dataFile.toAbsolutePath() + ")");
        server.log("Give the app this address on its host screen. Ctrl+C stops the server.");
        synchronized (server.store) {
            JsonObject host = server.store.object("host");
            server.log("Host: " + Store.str(host, "parentName") + " (parentID " + Store.str(host, "parentID")
                    + ", language " + Store.str(host, "langID") + ")");
            server.log("Accounts:");
            for (JsonObject user : server.store.table("users")) {
                JsonObject account = server.store.find("accounts", "accountID", Store.str(user, "accountID"));
                JsonObject country = server.store.find("countries", "id", Store.str(user, "countryID"));
                server.log(String.format("  %-22s password %-10s phone %s %s  (%s, user %s, account %s %s)",
                        Store.str(user, "email"), Store.str(user, "password"), Store.str(country, "smsCode"),
                        Store.str(user, "mobile"), Store.str(user, "userType"), Store.str(user, "userID"),
                        Store.str(user, "accountID"), Store.str(account, "accountName")));
            }
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}

// Stand-in for the tracking server: one request as the endpoints see it.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

/** The path, the form fields (and query parameters) of one request, the store, and the address it came to. */
public final class Req {

    public final String path;
    public final Store store;
    public final StubServer server;
    private final Map<String, String> fields;
    private final String base;

    Req(String path, Map<String, String> fields, String base, Store store, StubServer server) {
        this.path = path;
        this.fields = fields;
        this.base = base;
        this.store = store;
        this.server = server;
    }

    /** A field as sent, trimmed; "" when absent. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** True when the field was sent with a value. */
    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    /** The first of the names that was not sent with a value, or null when all were. */
    public String missing(String... names) {
        for (String name : names) {
            if (!has(name)) {
                return name;
            }
        }
        return null;
    }

    /** The address the request came to, e.g. http://127.0.0.1:8080 (from its Host header). */
    public String base() {
        return base;
    }

    /** A stored path (e.g. images/logo.png) as an address on this server; full addresses stay as they are. */
    public String url(String stored) {
        if (stored == null || stored.isEmpty() || stored.startsWith("http://") || stored.startsWith("https://")) {
            return stored;
        }
        return base + "/" + (stored.startsWith("/") ? stored.substring(1) : stored);
    }

    /** Writes the file sent (Base64) in the field to the uploads folder under the name; its path there, or "" when none was sent. */
    public String upload(String field, String name) {
        byte[] file;
        try {
            file = Base64.getDecoder().decode(get(field));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (file.length == 0) {
            return "";
        }
        try {
            Files.write(server.uploads().resolve(name), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "uploads/" + name;
    }
}

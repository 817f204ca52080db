// Stand-in for the tracking server: its in-memory store, loaded at start from data/store.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A generic store: every top-level entry of the data file is either a table (a JSON array of rows)
 * or an object. Strings written "@-90m", "@+2h", "@-1d" become times relative to the start, and the
 * table "legs" is expanded into "trackPoints" (see {@link Tracks}). Callers hold the store's lock.
 */
public final class Store {

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern RELATIVE = Pattern.compile("@([+-]\\d+)([mhd])");

    private final JsonObject root;
    private final Path dataDir;
    private final long startMillis;

    private Store(JsonObject root, Path dataDir, long startMillis) {
        this.root = root;
        this.dataDir = dataDir;
        this.startMillis = startMillis;
    }

    /** Reads the data file; times in it are placed relative to {@code startMillis}. */
    public static Store load(Path file, long startMillis) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        Store store = new Store(root, file.toAbsolutePath().getParent(), startMillis);
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            entry.setValue(store.resolveTimes(entry.getValue()));
        }
        Tracks.expand(store);
        return store;
    }

    private JsonElement resolveTimes(JsonElement value) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(value.getAsString());
            if (m.matches()) {
                long unit = m.group(2).equals("m") ? 60_000L : m.group(2).equals("h") ? 3_600_000L : 86_400_000L;
                return new JsonPrimitive(format(startMillis + Long.parseLong(m.group(1)) * unit));
            }
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveTimes(array.get(i)));
            }
        } else if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                entry.setValue(resolveTimes(entry.getValue()));
            }
        }
        return value;
    }

    /** The folder of the data file (images are served from it). */
    public Path dataDir() {
        return dataDir;
    }

    public long startMillis() {
        return startMillis;
    }

    /** The rows of a table; an absent table is created empty. */
    public List<JsonObject> table(String name) {
        JsonElement element = root.get(name);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            root.add(name, element);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : element.getAsJsonArray()) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** A top-level object; an absent one is created empty. */
    public JsonObject object(String name) {
        JsonElement element = root.get(name);
        if (element == null || !element.isJsonObject()) {
            element = new JsonObject();
            root.add(name, element);
        }
        return element.getAsJsonObject();
    }

    /** The first row whose field equals the value (as text), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals the value (as text). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Appends a row to a table and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        table(table);
        root.getAsJsonArray(table).add(row);
        return row;
    }

    /** Removes the rows of a table whose field equals the value; returns how many went. */
    public int delete(String table, String field, String value) {
        table(table);
        JsonArray rows = root.getAsJsonArray(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (value != null && value.equals(str(rows.get(i).getAsJsonObject(), field))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** One more than the largest numeric id in the table's field (1 for an empty table). */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field as text: "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A numeric field, or the fallback when absent or not a number. */
    public static double num(JsonObject row, String field, double fallback) {
        try {
            return Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String format(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    /** Parses a time in the store's format; null when it is not one. */
    public static Long parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
            format.setLenient(false);
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}

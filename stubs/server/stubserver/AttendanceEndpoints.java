// Stand-in for the tracking server: attendance (daily list, monthly table, one person's day), computed from the stored punches.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * Table "attendance": one row per punch, as the bus driver punches a person's tag: type "pick" or
 * "drop", completionAt (yyyy-MM-dd HH:mm:ss), the person's route association assocID (with name,
 * uniqueID, elementID), its route and stop, accountID and the person's category (categoryID of
 * "jobCategories", which selectCategory lists). A person is present on a day with any punch.
 */
final class AttendanceEndpoints {

    static final String NO_DAY = "No attendance on this day";

    private AttendanceEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getAttendanceDaily", AttendanceEndpoints::daily);
        server.on("/getAttendanceMonthly", AttendanceEndpoints::monthly);
        server.on("/getAttendanceMonthlyDetails", AttendanceEndpoints::details);
    }

    /** DailyAttendanceH: one row per person punched on the date (yyyy-MM-dd), with the pick and drop times. */
    static JsonObject daily(Req req) {
        if (!validDate(req.get("date"))) {
            return reply("code", FAIL, "Please give a date");
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject punch : sorted(req.store.table("attendance"))) {
            if (!day(punch).equals(req.get("date")) || (req.has("categoryID") && !req.get("categoryID").equals(str(punch, "categoryID")))) {
                continue;
            }
            JsonObject row = rows.get(str(punch, "assocID"));
            if (row == null) {
                row = person(punch);
                row.addProperty("completionAt", "");
                row.addProperty("dropTime", "");
                rows.put(str(punch, "assocID"), row);
            }
            boolean pick = str(punch, "type").equals("pick");
            if (pick && str(row, "completionAt").isEmpty()) {
                row.addProperty("completionAt", str(punch, "completionAt"));
            } else if (!pick) {
                row.addProperty("dropTime", str(punch, "completionAt"));
            }
            row.addProperty("type", str(punch, "type"));
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.values()) {
            if (!req.has("type") || req.get("type").equals(str(row, "type"))) {
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, NO_DAY);
        }
        JsonObject out = reply("code", OK, data.size() + " present");
        out.add("data", data);
        return out;
    }

    /** PojoMonthlyAttendanceH: the account's people (of the category, when given) with their days in the month ("yyyy-M"). */
    static JsonObject monthly(Req req) {
        String month = month(req.get("month"));
        if (!req.has("accountID") || month == null) {
            return reply("code", FAIL, "Please give the account and the month");
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, TreeSet<String>> days = new LinkedHashMap<>();
        for (JsonObject punch : sorted(req.store.where("attendance", "accountID", req.get("accountID")))) {
            if (!day(punch).startsWith(month) || (req.has("categoryID") && !req.get("categoryID").equals(str(punch, "categoryID")))) {
                continue;
            }
            String assoc = str(punch, "assocID");
            if (!rows.containsKey(assoc)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(punch, "name"));
                row.addProperty("routeAssociationId", assoc);
                rows.put(assoc, row);
                days.put(assoc, new TreeSet<>());
            }
            days.get(assoc).add(day(punch));
        }
        if (rows.isEmpty()) {
            return reply("code", FAIL, "No attendance found");
        }
        JsonArray data = new JsonArray();
        int total = 0;
        for (Map.Entry<String, JsonObject> entry : rows.entrySet()) {
            JsonArray dates = new JsonArray();
            for (String d : days.get(entry.getKey())) {
                dates.add(d);
            }
            entry.getValue().addProperty("totalAttendance", String.valueOf(dates.size()));
            entry.getValue().add("attendanceDates", dates);
            total += dates.size();
            data.add(entry.getValue());
        }
        JsonObject out = reply("code", OK, rows.size() + " people");
        out.addProperty("monthlyTotal", String.valueOf(total));
        out.add("data", data);
        return out;
    }

    /** MonthlyAttenDetailPojoH: a person's punches on the date, in order; a pick is a PICKUP, a drop a DROP. */
    static JsonObject details(Req req) {
        if (!validDate(req.get("date")) || !req.has("routeAssociationId")) {
            return reply("code", FAIL, "Please give the date and the person");
        }
        JsonArray data = new JsonArray();
        for (JsonObject punch : sorted(req.store.where("attendance", "assocID", req.get("routeAssociationId")))) {
            if (day(punch).equals(req.get("date"))) {
                JsonObject row = person(punch);
                row.addProperty("type", str(punch, "type").equals("pick") ? "PICKUP" : "DROP");
                row.addProperty("completionAt", str(punch, "completionAt"));
                row.addProperty("latitude", str(punch, "latitude"));
                row.addProperty("longitude", str(punch, "longitude"));
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, NO_DAY);
        }
        JsonObject out = reply("code", OK, data.size() + " punches");
        out.add("data", data);
        return out;
    }

    private static JsonObject person(JsonObject punch) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"logID", "parentRouteAssocID", "assocID", "elementID", "name", "uniqueID", "stoppageName", "routeName", "categoryName"}) {
            row.addProperty(field, str(punch, field));
        }
        return row;
    }

    private static List<JsonObject> sorted(List<JsonObject> punches) {
        List<JsonObject> list = new ArrayList<>(punches);
        list.sort(Comparator.comparing(p -> str(p, "completionAt")));
        return list;
    }

    /** The punch's date, yyyy-MM-dd. */
    private static String day(JsonObject punch) {
        String at = str(punch, "completionAt");
        return at.length() >= 10 ? at.substring(0, 10) : "";
    }

    private static boolean validDate(String text) {
        return parse("yyyy-MM-dd", text) != null;
    }

    /** "yyyy-M" (as the app sends it) as the "yyyy-MM" prefix of the dates in that month, or null. */
    private static String month(String text) {
        java.util.Date date = parse("yyyy-M", text);
        return date == null ? null : new SimpleDateFormat("yyyy-MM").format(date);
    }

    private static java.util.Date parse(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return text.isEmpty() ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

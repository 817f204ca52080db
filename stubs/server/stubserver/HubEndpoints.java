// Stand-in for the tracking server: the phone tracker calls of the hub (vouchers, device registration, track upload).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * checkVoucherCode, setVoucherCode (a phone's voucher, bound to one android key), doRegister (gives
 * the phone a device key; answers 100) and doTrackingWork (a "NEW" point or an "OLD" batch becomes
 * track points of the voucher's device, which the other screens read; answers 100).
 * A voucher row: {voucherCode, mobile, androidKey ("" = not yet bound), deviceID, deviceKey, updatedAt}.
 * The bus driver's route: getRouteJobs lists its people ("routePeople": a person's route association,
 * whose uniqueID is the tag the driver punches) and setAttendancePunch stores a pick or drop in "attendance".
 */
final class HubEndpoints {

    static final int TRACKER_OK = 100;
    static final int VOUCHER_FREE = 2004;
    private static final SecureRandom RANDOM = new SecureRandom();

    private HubEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/checkVoucherCode", HubEndpoints::checkVoucherCode);
        server.on("/setVoucherCode", HubEndpoints::setVoucherCode);
        server.on("/doRegister", HubEndpoints::doRegister);
        server.on("/doTrackingWork", HubEndpoints::doTrackingWork);
        server.on("/getRouteJobs", HubEndpoints::getRouteJobs);
        server.on("/setAttendancePunch", HubEndpoints::setAttendancePunch);
    }

    /** HAddVoucher {code, message, data: {voucherCode}}: 1001 bound to this phone, 2004 not yet bound, 2003 none. */
    static JsonObject checkVoucherCode(Req req) {
        String absent = req.missing("mobile", "androidKey");
        if (absent != null) {
            return reply("code", FAIL, "Missing " + absent);
        }
        JsonObject voucher = voucherOf(req, req.get("mobile"));
        if (voucher == null) {
            return reply("code", INVALID, "No voucher for this phone number");
        }
        String bound = str(voucher, "androidKey");
        if (bound.isEmpty()) {
            return withVoucher(reply("code", VOUCHER_FREE, "Voucher not yet assigned to this phone"), voucher);
        }
        if (!bound.equals(req.get("androidKey"))) {
            return reply("code", FAIL, "This voucher is in use on another phone");
        }
        return withVoucher(reply("code", OK, "Voucher " + str(voucher, "voucherCode")), voucher);
    }

    /** HAddVoucher: binds the number's free voucher to the phone's android key. */
    static JsonObject setVoucherCode(Req req) {
        String absent = req.missing("mobile", "androidKey", "voucherCode");
        if (absent != null) {
            return reply("code", FAIL, "Missing " + absent);
        }
        JsonObject voucher = req.store.find("vouchers", "voucherCode", req.get("voucherCode"));
        if (voucher == null || voucher != voucherOf(req, req.get("mobile"))) {
            return reply("code", INVALID, "Unknown voucher: " + req.get("voucherCode"));
        }
        String bound = str(voucher, "androidKey");
        if (!bound.isEmpty() && !bound.equals(req.get("androidKey"))) {
            return reply("code", FAIL, "This voucher is in use on another phone");
        }
        voucher.addProperty("androidKey", req.get("androidKey"));
        voucher.addProperty("updatedAt", Store.format(System.currentTimeMillis()));
        return withVoucher(reply("code", OK, "Voucher assigned to this phone"), voucher);
    }

    /**
     * ModelRegister {success, message, device_key, mileAge, lastupdatedtime}: the signed-in user's
     * phone (by userID and regID) with a bound voucher gets a device key; code "2002" re-registers
     * the key it has.
     */
    static JsonObject doRegister(Req req) {
        String absent = req.missing("userID", "regID");
        if (absent != null) {
            return reply("success", FAIL, "Missing " + absent);
        }
        JsonObject user = req.store.find("users", "userID", req.get("userID"));
        if (user == null || !str(user, "regID").equals(req.get("regID"))) {
            return reply("success", INVALID, "Unknown user");
        }
        JsonObject voucher = voucherOf(req, str(user, "mobile"));
        if (voucher == null || str(voucher, "androidKey").isEmpty()) {
            return reply("success", VOUCHER_FREE, "No voucher is assigned to this phone");
        }
        String key = str(voucher, "deviceKey");
        if (req.get("code").equals("2002") && !(req.has("deviceKey") && req.get("deviceKey").equals(key))) {
            return reply("success", FAIL, "Unknown device key");
        }
        if (key.isEmpty() || !req.get("deviceKey").equals(key)) {
            key = String.format("%016x", RANDOM.nextLong());
            voucher.addProperty("deviceKey", key);
        }
        List<JsonObject> points = req.store.where("trackPoints", "deviceID", str(voucher, "deviceID"));
        JsonObject out = reply("success", TRACKER_OK, "Device registered");
        out.addProperty("device_key", key);
        out.addProperty("mileAge", points.isEmpty() ? "0" : str(points.get(points.size() - 1), "odometer"));
        out.addProperty("lastupdatedtime", str(voucher, "updatedAt"));
        return out;
    }

    /**
     * ModelUpload {success, message, lastupdatedtime}: the points (lists sent as ["a", "b"]) join
     * the device's track in time order. 2003: the number or regID is unknown; 2004: no voucher
     * bound to the phone; 2001: wrong device key or bad lists.
     */
    static JsonObject doTrackingWork(Req req) {
        String absent = req.missing("mobile", "regID", "deviceKey", "latitudes", "longitudes", "times", "setup");
        if (absent != null) {
            return reply("success", FAIL, "Missing " + absent);
        }
        JsonObject user = null;
        for (JsonObject row : req.store.where("users", "regID", req.get("regID"))) {
            if (digits(str(row, "mobile")).equals(digits(req.get("mobile")))) {
                user = row;
            }
        }
        if (user == null) {
            return reply("success", INVALID, "Unknown phone");
        }
        JsonObject voucher = voucherOf(req, req.get("mobile"));
        if (voucher == null || str(voucher, "androidKey").isEmpty()) {
            return reply("success", VOUCHER_FREE, "No voucher is assigned to this phone");
        }
        if (!str(voucher, "deviceKey").equals(req.get("deviceKey"))) {
            return reply("success", FAIL, "Unknown device key");
        }
        if (!req.get("setup").equals("NEW") && !req.get("setup").equals("OLD")) {
            return reply("success", FAIL, "Unknown setup: " + req.get("setup"));
        }
        String[] names = {"latitudes", "longitudes", "times", "speeds", "batteries", "distances"};
        List<List<String>> lists = new ArrayList<>();
        for (String name : names) {
            List<String> list = list(req.get(name));
            if (list == null || (!lists.isEmpty() && list.size() != lists.get(0).size())) {
                return reply("success", FAIL, "Bad list: " + name);
            }
            lists.add(list);
        }
        String deviceID = str(voucher, "deviceID");
        List<JsonObject> track = req.store.where("trackPoints", "deviceID", deviceID);
        for (int i = 0; i < lists.get(0).size(); i++) {
            if (Store.parse(lists.get(2).get(i)) == null) {
                return reply("success", FAIL, "Bad time: " + lists.get(2).get(i));
            }
            JsonObject p = new JsonObject();
            p.addProperty("deviceID", deviceID);
            p.addProperty("deviceTime", lists.get(2).get(i));
            p.addProperty("latitude", lists.get(0).get(i));
            p.addProperty("longitude", lists.get(1).get(i));
            p.addProperty("speed", String.valueOf((int) Math.round(number(lists.get(3).get(i)))));
            p.addProperty("heading", "0");
            p.addProperty("ignition", "1");
            p.addProperty("ac", "0");
            p.addProperty("power", "0");
            p.addProperty("battery", lists.get(4).get(i));
            p.addProperty("odometer", lists.get(5).get(i));
            track.add(p);
        }
        track.sort((a, b) -> str(a, "deviceTime").compareTo(str(b, "deviceTime")));
        req.store.delete("trackPoints", "deviceID", deviceID);
        for (JsonObject p : track) {
            req.store.insert("trackPoints", p);
        }
        JsonObject out = reply("success", TRACKER_OK, lists.get(0).size() + " points saved (" + req.get("setup") + ")");
        out.addProperty("lastupdatedtime", str(voucher, "updatedAt"));
        return out;
    }

    /** HMyJobInfo {code, message, data: [DMyJobInfo]}: the route's people, each with today's status. */
    static JsonObject getRouteJobs(Req req) {
        String absent = req.missing("accountID", "routeID");
        if (absent != null) {
            return reply("code", FAIL, "Missing " + absent);
        }
        JsonObject route = req.store.find("routes", "routeID", req.get("routeID"));
        if (route == null || !str(route, "accountID").equals(req.get("accountID"))) {
            return reply("code", INVALID, "Unknown route: " + req.get("routeID"));
        }
        return routePeople(req, route, Store.format(System.currentTimeMillis()), "People on " + str(route, "routeName"));
    }

    /**
     * HMyJobInfo: a tag punched on the route ("pick" for a person still UPCOMING that day, "drop" for
     * one RUNNING) becomes an attendance row; the answer is the route's people afterwards. 2003: the
     * route or tag is unknown; 2001: missing fields, a bad time or a punch out of turn.
     */
    static JsonObject setAttendancePunch(Req req) {
        String absent = req.missing("routeID", "tagKey", "type", "time");
        if (absent != null) {
            return reply("code", FAIL, "Missing " + absent);
        }
        if (Store.parse(req.get("time")) == null) {
            return reply("code", FAIL, "Bad time: " + req.get("time"));
        }
        JsonObject route = req.store.find("routes", "routeID", req.get("routeID"));
        JsonObject person = null;
        for (JsonObject row : req.store.where("routePeople", "routeID", req.get("routeID"))) {
            if (str(row, "uniqueID").equalsIgnoreCase(req.get("tagKey"))) {
                person = row;
            }
        }
        if (route == null || person == null) {
            return reply("code", INVALID, "Unknown tag on this route: " + req.get("tagKey"));
        }
        String status = status(req, person, req.get("time"));
        String expected = status.equals("UPCOMING") ? "pick" : status.equals("RUNNING") ? "drop" : "";
        if (!req.get("type").equals(expected)) {
            return reply("code", FAIL, str(person, "name") + " is " + status + ": no " + req.get("type"));
        }
        JsonObject punch = new JsonObject();
        punch.addProperty("logID", req.store.nextId("attendance", "logID"));
        punch.addProperty("type", expected);
        punch.addProperty("completionAt", req.get("time"));
        for (String field : new String[]{"assocID", "elementID", "name", "uniqueID", "stoppageName", "categoryID", "categoryName", "parentRouteAssocID"}) {
            punch.addProperty(field, str(person, field));
        }
        punch.addProperty("latitude", req.get("latitude"));
        punch.addProperty("longitude", req.get("longitude"));
        for (String field : new String[]{"accountID", "routeName", "routeID"}) {
            punch.addProperty(field, str(route, field));
        }
        req.store.insert("attendance", punch);
        return routePeople(req, route, req.get("time"), str(person, "name") + (expected.equals("pick") ? " picked" : " dropped"));
    }

    private static JsonObject routePeople(Req req, JsonObject route, String time, String message) {
        JsonArray data = new JsonArray();
        for (JsonObject person : req.store.where("routePeople", "routeID", str(route, "routeID"))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"uniqueID", "name", "categoryName", "stoppageName", "photo", "gender"}) {
                row.addProperty(field, str(person, field));
            }
            row.addProperty("status", status(req, person, time));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No people on this route");
        }
        JsonObject out = reply("code", OK, message);
        out.add("data", data);
        return out;
    }

    /** UPCOMING with no punch on the time's day, RUNNING after a pick, COMPLETED after the drop. */
    private static String status(Req req, JsonObject person, String time) {
        String last = "";
        String lastAt = "";
        for (JsonObject punch : req.store.where("attendance", "assocID", str(person, "assocID"))) {
            String at = str(punch, "completionAt");
            if (at.startsWith(time.substring(0, 10)) && at.compareTo(lastAt) >= 0) {
                last = str(punch, "type");
                lastAt = at;
            }
        }
        return last.isEmpty() ? "UPCOMING" : last.equals("pick") ? "RUNNING" : "COMPLETED";
    }

    static JsonObject voucherOf(Req req, String mobile) {
        for (JsonObject voucher : req.store.table("vouchers")) {
            if (!digits(mobile).isEmpty() && digits(mobile).equals(digits(str(voucher, "mobile")))) {
                return voucher;
            }
        }
        return null;
    }

    private static JsonObject withVoucher(JsonObject out, JsonObject voucher) {
        JsonObject data = new JsonObject();
        data.addProperty("voucherCode", str(voucher, "voucherCode"));
        out.add("data", data);
        return out;
    }

    /** A list sent as ["a", "b"]; null when it is not one. */
    private static List<String> list(String text) {
        try {
            JsonElement parsed = new JsonParser().parse(text.isEmpty() ? "[]" : text);
            List<String> out = new ArrayList<>();
            for (JsonElement e : (JsonArray) parsed) {
                out.add(e.getAsString().trim());
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }
}

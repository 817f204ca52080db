// Stand-in for the tracking server: the vehicle dashboard calls (groups, assets, live data of every asset).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * getAllAssetsGroup, getAllAssets, getAllAssetsLiveData. A vehicle's live state is where its stored
 * legs put it now: it keeps driving a leg that was under way when the server started (the same
 * minute-by-minute speeds as {@link Tracks}, placed continuously within the minute), then idles,
 * then parks. A vehicle with lastReportMinutesAgo stays where it was then and is "lost" (deviceStatus
 * 3) once it has not reported for an hour. deviceStatus: 1 moving, 0 idle, 2 parked, 3 lost.
 */
final class VehicleEndpoints {

    private static final long MINUTE = 60_000L;
    private static final long LOST_AFTER = 60 * MINUTE;

    private VehicleEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getAllAssetsGroup", VehicleEndpoints::getAllAssetsGroup);
        server.on("/getAllAssets", VehicleEndpoints::getAllAssets);
        server.on("/getAllAssetsLiveData", VehicleEndpoints::getAllAssetsLiveData);
    }

    /** AllAssetsGroupResponse {success, message, assetGroup: [{assetGroupID, groupname, lastUpdateTime (the account's)}]}. */
    static JsonObject getAllAssetsGroup(Req req) {
        String absent = req.missing("accountID", "userID");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        JsonObject account = req.store.find("accounts", "accountID", req.get("accountID"));
        if (account == null || user(req, req.get("userID")) == null) {
            return reply("success", FAIL, "Unknown account or user");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : req.store.where("groups", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("assetGroupID", str(group, "assetGroupID"));
            row.addProperty("groupname", str(group, "groupname"));
            row.addProperty("lastUpdateTime", str(account, "lastUpdateTime"));
            groups.add(row);
        }
        if (groups.size() == 0) {
            return reply("success", FAIL, "No asset groups in this account");
        }
        JsonObject out = reply("success", OK, groups.size() + " groups");
        out.add("assetGroup", groups);
        return out;
    }

    /** AssetsResponse {success, message, assetGroup: [asset with its live state]}: the vehicles of the asked groups (none is no error). */
    static JsonObject getAllAssets(Req req) {
        if (!req.has("groupIDs")) {
            return reply("success", FAIL, "groupIDs is required");
        }
        JsonArray assets = new JsonArray();
        for (String groupID : csv(req.get("groupIDs"))) {
            if (req.store.find("groups", "assetGroupID", groupID) == null) {
                return reply("success", FAIL, "Unknown group: " + groupID);
            }
            for (JsonObject vehicle : req.store.where("vehicles", "groupId", groupID)) {
                JsonObject row = live(req.store, vehicle, System.currentTimeMillis());
                for (String field : new String[]{"assetID", "groupId", "assetName", "assetIcon", "isAreaFence", "isGPSLock",
                        "isOBD", "acRelaySystem", "relaySystem"}) {
                    row.addProperty(field, str(vehicle, field));
                }
                assets.add(row);
            }
        }
        JsonObject out = reply("success", OK, assets.size() + " assets");
        out.add("assetGroup", assets);
        return out;
    }

    /**
     * AssetsResponse {code, message, liveData: [live state]} for the account's devices among those
     * asked; 2003 when the user's email and password no longer match (the app logs out).
     */
    static JsonObject getAllAssetsLiveData(Req req) {
        String absent = req.missing("accountID", "userID", "password", "deviceIDs");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        JsonObject user = user(req, req.get("userID"));
        if (user == null || !str(user, "password").equals(req.get("password"))) {
            return reply("code", INVALID, "Your login details have changed. Please log in again.");
        }
        JsonArray live = new JsonArray();
        long now = System.currentTimeMillis();
        for (String deviceID : csv(req.get("deviceIDs"))) {
            JsonObject vehicle = req.store.find("vehicles", "deviceID", deviceID);
            if (vehicle != null && str(vehicle, "accountID").equals(req.get("accountID"))) {
                live.add(live(req.store, vehicle, now));
            }
        }
        if (live.size() == 0) {
            return reply("code", FAIL, "No device of this account among: " + req.get("deviceIDs"));
        }
        JsonObject out = reply("code", OK, live.size() + " devices");
        out.add("liveData", live);
        return out;
    }

    /** The user of the account by email (what the app sends as its user id) or by userID. */
    private static JsonObject user(Req req, String id) {
        for (JsonObject user : req.store.where("users", "accountID", req.get("accountID"))) {
            if (str(user, "email").equalsIgnoreCase(id) || str(user, "userID").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private static Set<String> csv(String text) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * The live state of a vehicle at a time: deviceID, deviceTime, latitude, longitude, speed, heading,
     * ignition, ac, power, battery, mileAge ("12.3 km" today), distanceTravelled (metres today),
     * currentStatus (MOVING, IDEL, PARKED), currentStatusTime (seconds in it), deviceStatus.
     */
    static JsonObject live(Store store, JsonObject vehicle, long now) {
        String deviceID = str(vehicle, "deviceID");
        double silent = num(vehicle, "lastReportMinutesAgo", 0);
        long t = silent > 0 ? Math.min(now, store.startMillis() - (long) (silent * MINUTE)) : now;
        List<JsonObject> legs = store.where("legs", "deviceID", deviceID);
        legs.sort((a, b) -> Double.compare(num(b, "startMinutesAgo", 0), num(a, "startMinutesAgo", 0)));
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(t);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        State at = null;
        double today = 0;
        for (JsonObject row : legs) {
            Leg leg = new Leg(row, store.startMillis());
            if (leg.start > t) {
                break;
            }
            today += leg.drive(t).done - (leg.start < midnight.getTimeInMillis() ? leg.drive(midnight.getTimeInMillis()).done : 0);
            at = leg.drive(t);
        }
        String power = str(vehicle, "power").isEmpty() ? "1" : str(vehicle, "power");
        JsonObject out = new JsonObject();
        out.addProperty("deviceID", deviceID);
        out.addProperty("deviceTime", Store.format(t));
        String status = at == null ? "PARKED" : at.status;
        boolean lost = now - t > LOST_AFTER;
        if (at == null && !legs.isEmpty()) {
            at = new Leg(legs.get(0), store.startMillis()).drive(Long.MIN_VALUE);
        }
        out.addProperty("latitude", at == null ? "" : String.format(Locale.US, "%.6f", at.lat));
        out.addProperty("longitude", at == null ? "" : String.format(Locale.US, "%.6f", at.lng));
        out.addProperty("speed", String.valueOf(status.equals("MOVING") ? Math.round(at.kmh) : 0));
        out.addProperty("heading", String.valueOf(at == null ? 0 : Math.round(at.heading)));
        out.addProperty("ignition", status.equals("PARKED") ? "0" : "1");
        out.addProperty("ac", status.equals("PARKED") || at == null ? "0" : at.ac);
        out.addProperty("power", power);
        out.addProperty("battery", power.equals("1") ? "100" : "35");
        out.addProperty("mileAge", String.format(Locale.US, "%.1f km", today));
        out.addProperty("distanceTravelled", (int) Math.round(today * 1000));
        out.addProperty("currentStatus", status);
        out.addProperty("currentStatusTime", (int) ((now - (at == null || at.since == Long.MIN_VALUE ? t : at.since)) / 1000));
        out.addProperty("deviceStatus", lost ? "3" : status.equals("MOVING") ? "1" : status.equals("IDEL") ? "0" : "2");
        return out;
    }

    /** One stored leg, driven as {@link Tracks} drives it. */
    private static final class Leg {
        final long start;
        final List<double[]> path = new ArrayList<>();
        final double speed;
        final double top;
        final String ac;
        final long idle;

        Leg(JsonObject row, long serverStart) {
            start = serverStart - (long) (num(row, "startMinutesAgo", 0) * MINUTE);
            JsonArray points = row.getAsJsonArray("path");
            for (int i = 0; i < points.size(); i++) {
                path.add(new double[]{points.get(i).getAsJsonArray().get(0).getAsDouble(), points.get(i).getAsJsonArray().get(1).getAsDouble()});
            }
            speed = num(row, "speed", 40);
            top = num(row, "topSpeed", speed);
            ac = str(row, "ac").equals("1") ? "1" : "0";
            idle = (long) num(row, "idleMinutes", 0) * MINUTE;
        }

        /** Where the leg has the vehicle at a time (before its start: at its first point, parked). */
        State drive(long time) {
            double total = 0;
            for (int i = 1; i < path.size(); i++) {
                total += Tracks.km(path.get(i - 1), path.get(i));
            }
            State s = new State();
            s.lat = path.get(0)[0];
            s.lng = path.get(0)[1];
            s.ac = ac;
            s.status = "PARKED";
            s.since = Long.MIN_VALUE;
            if (time < start) {
                return s;
            }
            double minutes = (time - start) / (double) MINUTE;
            int topMinute = (int) (total / (speed / 60) / 2);
            int minute = 0;
            while (s.done < total) {
                double kmh = minute == topMinute ? top : Math.round(speed * (0.85 + 0.15 * Math.sin(minute / 2.0)));
                double step = Math.min(kmh / 60, total - s.done);
                // the point of minute m is written after step m: between two points the vehicle is on its way
                double part = minute == 0 ? 1 : Math.max(0, Math.min(1, minutes - minute + 1));
                double[] from = along(path, s.done);
                s.done += step * part;
                double[] to = along(path, s.done);
                if (to[0] != from[0] || to[1] != from[1]) {
                    s.heading = bearing(from, to);
                }
                s.lat = to[0];
                s.lng = to[1];
                s.kmh = kmh;
                minute++;
                if (minute > minutes + 1 && s.done < total) {
                    break;
                }
            }
            long stopped = start + minute * MINUTE;
            if (time < stopped) {
                s.status = "MOVING";
                s.since = start;
                return s;
            }
            s.status = time < stopped + idle ? "IDEL" : "PARKED";
            s.since = time < stopped + idle ? stopped : stopped + idle;
            return s;
        }
    }

    /** A vehicle's state on a leg; done is the km driven on it. */
    private static final class State {
        double lat;
        double lng;
        double kmh;
        double heading;
        double done;
        String ac;
        String status;
        long since;
    }

    private static double[] along(List<double[]> path, double distance) {
        for (int i = 1; i < path.size(); i++) {
            double part = Tracks.km(path.get(i - 1), path.get(i));
            if (distance <= part || i == path.size() - 1) {
                double f = part == 0 ? 1 : Math.min(1, distance / part);
                double[] a = path.get(i - 1);
                double[] b = path.get(i);
                return new double[]{a[0] + (b[0] - a[0]) * f, a[1] + (b[1] - a[1]) * f};
            }
            distance -= part;
        }
        return path.get(path.size() - 1);
    }

    private static double bearing(double[] a, double[] b) {
        double y = Math.sin(Math.toRadians(b[1] - a[1])) * Math.cos(Math.toRadians(b[0]));
        double x = Math.cos(Math.toRadians(a[0])) * Math.sin(Math.toRadians(b[0]))
                - Math.sin(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.cos(Math.toRadians(b[1] - a[1]));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}

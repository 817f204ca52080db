// Stand-in for the tracking server: live tracking of one vehicle, device commands, trips and area fences.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * getLiveTracking (the vehicle's latest track point at the time asked; a vehicle whose last leg was
 * still under way at the start goes on along it, one point a minute, as time passes), dvrDetail,
 * getLockStatus, immobilizer (the command is recorded in "deviceCommands" and reported as sent to the
 * vehicle's SIM), getNearestAsset, getRunningTrip / checkOut / checkIn ("trips"), getAreafence /
 * getAreafencePoints / setAreafence ("areafences").
 */
final class LiveEndpoints {

    private static final long MINUTE = 60_000L;
    /** A vehicle silent for longer than this is lost (deviceStatus 3). */
    private static final long LOST_AFTER = 24 * 60 * MINUTE;

    private LiveEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getLiveTracking", LiveEndpoints::getLiveTracking);
        server.on("/dvrDetail", LiveEndpoints::dvrDetail);
        server.on("/getLockStatus", LiveEndpoints::getLockStatus);
        server.on("/immobilizer", LiveEndpoints::immobilizer);
        server.on("/getNearestAsset", LiveEndpoints::getNearestAsset);
        server.on("/getRunningTrip", LiveEndpoints::getRunningTrip);
        server.on("/checkOut", LiveEndpoints::checkOut);
        server.on("/checkIn", LiveEndpoints::checkIn);
        server.on("/getAreafence", LiveEndpoints::getAreafence);
        server.on("/getAreafencePoints", LiveEndpoints::getAreafencePoints);
        server.on("/setAreafence", LiveEndpoints::setAreafence);
    }

    /** LiveTrackingHeader {success, data: LiveTrackingResponse}; 2003 when the user's email and password do not match. */
    static JsonObject getLiveTracking(Req req) {
        JsonObject user = null;
        for (JsonObject row : req.store.table("users")) {
            if (str(row, "email").equalsIgnoreCase(req.get("userID")) && str(row, "password").equals(req.get("password"))) {
                user = row;
            }
        }
        if (user == null) {
            return reply("success", INVALID, "Invalid user");
        }
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null || !str(vehicle, "accountID").equals(str(user, "accountID"))) {
            return reply("success", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        List<JsonObject> points = points(req.store, str(vehicle, "deviceID"));
        if (points.isEmpty()) {
            return reply("success", FAIL, "No data from " + str(vehicle, "assetName"));
        }
        JsonObject last = points.get(points.size() - 1);
        long now = System.currentTimeMillis();
        long lastTime = Store.parse(str(last, "deviceTime"));
        String status = now - lastTime > LOST_AFTER ? "3" : status(last);
        int from = points.size() - 1;
        while (from > 0 && status(points.get(from - 1)).equals(status(last))) {
            from--;
        }
        long since = "3".equals(status) ? lastTime : Store.parse(str(points.get(from), "deviceTime"));
        double today = num(last, "odometer", 0) - num(firstOfDay(points, lastTime), "odometer", 0);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"deviceTime", "latitude", "longitude", "speed", "heading", "ac", "power", "ignition"}) {
            data.addProperty(field, str(last, field));
        }
        data.addProperty("batteryLevel", str(last, "battery"));
        data.addProperty("currentMileAge", Math.round(num(last, "odometer", 0) * 1000));
        data.addProperty("mileAge", String.format(Locale.US, "%.1f km", today));
        data.addProperty("distanceTravelled", (int) Math.round(today));
        data.addProperty("deviceStatus", status);
        data.addProperty("currentStatus", new String[]{"Idle", "Running", "Stopped", "Lost"}[Integer.parseInt(status)]);
        data.addProperty("currentStatusTime", (now - since) / 1000);
        JsonObject out = reply("success", OK, "Live data");
        out.add("data", data);
        return out;
    }

    /** 1 running, 0 idle (ignition on, standing), 2 stopped. */
    private static String status(JsonObject point) {
        if (!"1".equals(str(point, "ignition"))) {
            return "2";
        }
        return num(point, "speed", 0) > 0 ? "1" : "0";
    }

    private static JsonObject firstOfDay(List<JsonObject> points, long time) {
        String day = Store.format(time).substring(0, 10);
        for (JsonObject point : points) {
            if (str(point, "deviceTime").startsWith(day)) {
                return point;
            }
        }
        return points.get(points.size() - 1);
    }

    /**
     * The device's points up to now, oldest first. A vehicle cut off on its way at the start (its
     * last point is moving and its last leg's path goes on) reports a new point for each minute due.
     */
    static List<JsonObject> points(Store store, String deviceID) {
        List<JsonObject> points = store.where("trackPoints", "deviceID", deviceID);
        points.sort((a, b) -> str(a, "deviceTime").compareTo(str(b, "deviceTime")));
        if (points.isEmpty() || num(points.get(points.size() - 1), "speed", 0) == 0) {
            return points;
        }
        JsonObject leg = null;
        for (JsonObject row : store.where("legs", "deviceID", deviceID)) {
            if (leg == null || num(row, "startMinutesAgo", 0) < num(leg, "startMinutesAgo", 0)) {
                leg = row;
            }
        }
        if (leg == null) {
            return points;
        }
        long legStart = store.startMillis() - (long) (num(leg, "startMinutesAgo", 0) * MINUTE);
        List<double[]> path = new ArrayList<>();
        for (JsonElement p : leg.getAsJsonArray("path")) {
            path.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()});
        }
        double total = 0;
        for (int i = 1; i < path.size(); i++) {
            total += Tracks.km(path.get(i - 1), path.get(i));
        }
        double startOdometer = 0;
        for (JsonObject point : points) {
            if (Store.parse(str(point, "deviceTime")) < legStart) {
                startOdometer = num(point, "odometer", 0);
            }
        }
        JsonObject last = points.get(points.size() - 1);
        long time = Store.parse(str(last, "deviceTime")) + MINUTE;
        double speed = num(leg, "speed", 40);
        while (time <= System.currentTimeMillis()) {
            double done = Math.min(total, num(last, "odometer", 0) - startOdometer + speed / 60);
            double[] at = along(path, done);
            JsonObject next = last.deepCopy();
            boolean arrived = done >= total;
            next.addProperty("deviceTime", Store.format(time));
            next.addProperty("latitude", String.format(Locale.US, "%.6f", at[0]));
            next.addProperty("longitude", String.format(Locale.US, "%.6f", at[1]));
            next.addProperty("speed", arrived ? "0" : String.valueOf((int) speed));
            next.addProperty("odometer", String.format(Locale.US, "%.2f", startOdometer + done));
            store.insert("trackPoints", next);
            points.add(next);
            last = next;
            time += MINUTE;
            if (arrived) {
                break;
            }
        }
        return points;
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

    /** HDvrDetail {code, data}: the vehicle's stored DVR, if it has one. */
    static JsonObject dvrDetail(Req req) {
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null || !vehicle.has("dvr")) {
            return reply("code", FAIL, "No DVR on this asset");
        }
        JsonObject out = reply("code", OK, "DVR");
        out.add("data", vehicle.getAsJsonObject("dvr"));
        return out;
    }

    /** ELockHead {code, message, data: {lockStatus, lockCount, OBD_Speed}} for a GPS-lock or OBD vehicle. */
    static JsonObject getLockStatus(Req req) {
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null) {
            return reply("code", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        if (!"1".equals(str(vehicle, "isGPSLock")) && !"1".equals(str(vehicle, "isOBD"))) {
            return reply("code", FAIL, "No lock or OBD on " + str(vehicle, "assetName"));
        }
        List<JsonObject> points = points(req.store, str(vehicle, "deviceID"));
        JsonObject data = new JsonObject();
        data.addProperty("lockStatus", str(vehicle, "lockStatus").isEmpty() ? "CLOSE" : str(vehicle, "lockStatus"));
        data.addProperty("lockCount", String.valueOf(req.store.where("deviceCommands", "assetID", req.get("assetID")).size()));
        data.addProperty("OBD_Speed", points.isEmpty() ? "0" : str(points.get(points.size() - 1), "speed"));
        JsonObject out = reply("code", OK, "Lock status");
        out.add("data", data);
        return out;
    }

    /** ImmobilizerHeader {success, message, simPhoneNumber, messageText}: the command is recorded as sent. */
    static JsonObject immobilizer(Req req) {
        String absent = req.missing("assetID", "command", "commandType");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null) {
            return reply("success", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        if ("RELAY".equals(req.get("commandType")) && !"1".equals(str(vehicle, "relaySystem"))) {
            return reply("success", FAIL, "No immobilizer on " + str(vehicle, "assetName"));
        }
        JsonObject command = new JsonObject();
        command.addProperty("commandID", req.store.nextId("deviceCommands", "commandID"));
        command.addProperty("assetID", req.get("assetID"));
        command.addProperty("commandType", req.get("commandType"));
        command.addProperty("command", req.get("command"));
        command.addProperty("messageText", req.get("commandType") + "," + req.get("command") + "#");
        command.addProperty("simPhoneNumber", str(vehicle, "simNumber"));
        command.addProperty("status", "SENT");
        command.addProperty("sentAt", Store.format(System.currentTimeMillis()));
        req.store.insert("deviceCommands", command);
        JsonObject out = reply("success", OK, "Command sent to " + str(vehicle, "assetName"));
        out.addProperty("simPhoneNumber", str(command, "simPhoneNumber"));
        out.addProperty("messageText", str(command, "messageText"));
        return out;
    }

    /** HNearestVehicle {success, message, data: [{assetID, assetName, latitude, longitude, distance}]}, nearest first. */
    static JsonObject getNearestAsset(Req req) {
        String absent = req.missing("accountID", "latitude", "longitude", "radius");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        double[] here = {Double.parseDouble(req.get("latitude")), Double.parseDouble(req.get("longitude"))};
        double radius = Double.parseDouble(req.get("radius"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject vehicle : req.store.where("vehicles", "accountID", req.get("accountID"))) {
            List<JsonObject> points = points(req.store, str(vehicle, "deviceID"));
            if (str(vehicle, "assetID").equals(req.get("assetID")) || points.isEmpty()) {
                continue;
            }
            JsonObject last = points.get(points.size() - 1);
            double km = Tracks.km(here, new double[]{num(last, "latitude", 0), num(last, "longitude", 0)});
            if (km <= radius) {
                JsonObject row = new JsonObject();
                row.addProperty("assetID", str(vehicle, "assetID"));
                row.addProperty("assetName", str(vehicle, "assetName"));
                row.addProperty("latitude", str(last, "latitude"));
                row.addProperty("longitude", str(last, "longitude"));
                row.addProperty("distance", String.format(Locale.US, "%.2f", km));
                near.add(row);
            }
        }
        if (near.isEmpty()) {
            return reply("success", FAIL, "No asset within " + req.get("radius") + " km");
        }
        near.sort((a, b) -> Double.compare(num(a, "distance", 0), num(b, "distance", 0)));
        JsonArray data = new JsonArray();
        near.forEach(data::add);
        JsonObject out = reply("success", OK, near.size() + " assets");
        out.add("data", data);
        return out;
    }

    private static JsonObject runningTrip(Store store, String assetID) {
        for (JsonObject trip : store.where("trips", "assetID", assetID)) {
            if ("RUNNING".equals(str(trip, "status"))) {
                return trip;
            }
        }
        return null;
    }

    /** The odometer (metres) of the vehicle's last point at or before the time. */
    private static String odometerAt(Store store, String assetID, long time) {
        JsonObject vehicle = store.find("vehicles", "assetID", assetID);
        double km = 0;
        for (JsonObject point : points(store, str(vehicle, "deviceID"))) {
            if (Store.parse(str(point, "deviceTime")) <= time) {
                km = num(point, "odometer", 0);
            }
        }
        return String.valueOf(Math.round(km * 1000));
    }

    /** PhtripDetail {success, message, data: [PdTripDetail]}: the asset's running trip. */
    static JsonObject getRunningTrip(Req req) {
        JsonObject trip = runningTrip(req.store, req.get("assetID"));
        if (trip == null) {
            return reply("success", FAIL, "No running trip");
        }
        if (str(trip, "outAudoMeterReading").isEmpty()) {
            trip.addProperty("outAudoMeterReading", odometerAt(req.store, req.get("assetID"), Store.parse(str(trip, "vehicleOutTime"))));
        }
        JsonArray data = new JsonArray();
        data.add(trip);
        JsonObject out = reply("success", OK, "Running trip");
        out.add("data", data);
        return out;
    }

    /** PojoCheckOut {code, message}: starts a trip of the asset (one at a time). */
    static JsonObject checkOut(Req req) {
        String absent = req.missing("userID", "assetID", "tripPlace", "address");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        if (req.store.find("vehicles", "assetID", req.get("assetID")) == null) {
            return reply("code", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        if (runningTrip(req.store, req.get("assetID")) != null) {
            return reply("code", FAIL, "A trip is already running");
        }
        long now = System.currentTimeMillis();
        JsonObject trip = new JsonObject();
        String id = req.store.nextId("trips", "processID");
        trip.addProperty("processID", id);
        trip.addProperty("tripNumber", "TRP-" + id);
        trip.addProperty("assetID", req.get("assetID"));
        trip.addProperty("userID", req.get("userID"));
        trip.addProperty("driverID", req.get("driverID"));
        trip.addProperty("creatorType", "USER");
        trip.addProperty("tripPlace", req.get("tripPlace"));
        trip.addProperty("outAddress", req.get("address"));
        trip.addProperty("vehicleOutTime", Store.format(now));
        trip.addProperty("outAudoMeterReading", req.has("outOdometerReading") ? req.get("outOdometerReading") : odometerAt(req.store, req.get("assetID"), now));
        trip.addProperty("status", "RUNNING");
        req.store.insert("trips", trip);
        return reply("code", OK, "Trip " + req.get("tripPlace") + " started");
    }

    /** PojoCheckOut {code, message}: finishes the running trip with that process id. */
    static JsonObject checkIn(Req req) {
        JsonObject trip = runningTrip(req.store, req.get("assetID"));
        if (trip == null || !str(trip, "processID").equals(req.get("processID"))) {
            return reply("code", FAIL, "No running trip " + req.get("processID"));
        }
        if (!req.has("address")) {
            return reply("code", FAIL, "address is required");
        }
        long now = System.currentTimeMillis();
        String in = req.has("inOdometerReading") ? req.get("inOdometerReading") : odometerAt(req.store, req.get("assetID"), now);
        trip.addProperty("inAddress", req.get("address"));
        trip.addProperty("vehicleInTime", Store.format(now));
        trip.addProperty("inAudoMeterReading", in);
        trip.addProperty("remarks", req.get("remarks"));
        trip.addProperty("status", "FINISHED");
        double km = (num(trip, "inAudoMeterReading", 0) - num(trip, "outAudoMeterReading", 0)) / 1000;
        return reply("code", OK, String.format(Locale.US, "Trip %s finished: %.1f km", str(trip, "tripNumber"), km));
    }

    /** PojoViewAreafH {code, message, data: [{deviceRouteID, routeName}]}: the account's fences. */
    static JsonObject getAreafence(Req req) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        JsonArray data = new JsonArray();
        for (JsonObject fence : req.store.where("areafences", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("deviceRouteID", str(fence, "deviceRouteID"));
            row.addProperty("routeName", str(fence, "routeName"));
            data.add(row);
        }
        JsonObject out = reply("code", OK, data.size() == 0 ? "No areafence yet" : data.size() + " areafences");
        out.add("data", data);
        return out;
    }

    /** PojoGetAreafencePointsH {code, message, data: [{latitude, longitude}]}. */
    static JsonObject getAreafencePoints(Req req) {
        JsonObject fence = req.store.find("areafences", "deviceRouteID", req.get("deviceRouteID"));
        if (fence == null || !str(fence, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown areafence: " + req.get("deviceRouteID"));
        }
        JsonObject out = reply("code", OK, str(fence, "routeName"));
        out.add("data", fence.getAsJsonArray("points"));
        return out;
    }

    /** PojoSetAreafenceH {code, message}: a new fence (no deviceRouteID) or a stored one replaced. */
    static JsonObject setAreafence(Req req) {
        String absent = req.missing("routeName", "accountID", "waypoints");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        JsonArray points = new JsonArray();
        try {
            for (JsonElement p : new JsonParser().parse(req.get("waypoints")).getAsJsonArray()) {
                JsonObject point = new JsonObject();
                point.addProperty("latitude", String.valueOf(p.getAsJsonObject().get("latitude").getAsDouble()));
                point.addProperty("longitude", String.valueOf(p.getAsJsonObject().get("longitude").getAsDouble()));
                points.add(point);
            }
        } catch (RuntimeException e) {
            return reply("code", FAIL, "waypoints are not a list of points");
        }
        if (points.size() < 3) {
            return reply("code", FAIL, "An areafence needs at least 3 points");
        }
        JsonObject fence;
        if (req.has("deviceRouteID")) {
            fence = req.store.find("areafences", "deviceRouteID", req.get("deviceRouteID"));
            if (fence == null || !str(fence, "accountID").equals(req.get("accountID"))) {
                return reply("code", FAIL, "Unknown areafence: " + req.get("deviceRouteID"));
            }
        } else {
            fence = new JsonObject();
            fence.addProperty("deviceRouteID", req.store.nextId("areafences", "deviceRouteID"));
            fence.addProperty("accountID", req.get("accountID"));
            req.store.insert("areafences", fence);
        }
        fence.addProperty("routeName", req.get("routeName"));
        fence.addProperty("routeType", req.get("routeType"));
        fence.addProperty("address", req.get("address"));
        fence.add("points", points);
        return reply("code", OK, "Areafence " + req.get("routeName") + (req.has("deviceRouteID") ? " updated" : " saved"));
    }
}

// Stand-in for the tracking server: the route plans (list, create, waypoints, update, finish, assign to an asset) and the driver's settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * getRoutePlans, createRout, getRouteWayPoints, updateRoute, finishRoute, associateRouteAsset,
 * getDriverPrivacySettings. A route row keeps its source and destination (coordinates, address), its
 * distance in km and its waypoints between them ({latitude, longitude, source, isDisplayed}); an
 * assignment row links a route to an asset over a date range and a daily time window.
 */
final class RouteEndpoints {

    private static final String[] ROUTE_FIELDS = {"routeID", "routeName", "sourceAddress", "destinationAddress",
            "sLatitude", "sLongitude", "dLatitude", "dLongitude", "distance"};
    private static final String[] POLICY_FIELDS = {"gmailAccount", "password", "isAllowExit", "isAllowHome",
            "isChargingWakeup", "isNeverSleep", "isRunOnStartup", "isKillApp"};
    /** One point of updateRoute's list: "[a,b,lat,lng,distance,flag]". */
    private static final Pattern POINT = Pattern.compile("\\[([^\\[\\]]*)\\]");
    private static final double EARTH_RADIUS_KM = 6371.0088;

    private RouteEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getRoutePlans", RouteEndpoints::getRoutePlans);
        server.on("/createRout", RouteEndpoints::createRout);
        server.on("/getRouteWayPoints", RouteEndpoints::getRouteWayPoints);
        server.on("/updateRoute", RouteEndpoints::updateRoute);
        server.on("/finishRoute", RouteEndpoints::finishRoute);
        server.on("/associateRouteAsset", RouteEndpoints::associateRouteAsset);
        server.on("/getDriverPrivacySettings", RouteEndpoints::getDriverPrivacySettings);
    }

    /** HCreatedRoute {code, message, data: [DCreatedRoute]}: the account's routes. */
    static JsonObject getRoutePlans(Req req) {
        if (req.store.find("accounts", "accountID", req.get("accountID")) == null) {
            return reply("code", FAIL, "Unknown account: " + req.get("accountID"));
        }
        JsonArray data = new JsonArray();
        for (JsonObject route : req.store.where("routes", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            for (String field : ROUTE_FIELDS) {
                row.addProperty(field, str(route, field));
            }
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No routes yet. Create one with the + button.");
        }
        JsonObject answer = reply("code", OK, "Routes");
        answer.add("data", data);
        return answer;
    }

    /** PhCreateRoute {code, message, data: {routeID}}. */
    static JsonObject createRout(Req req) {
        String absent = req.missing("routeName", "accountID", "sourceLatitude", "sourceLongitude",
                "destinationLatitude", "destinationLongitude");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        if (req.store.find("accounts", "accountID", req.get("accountID")) == null) {
            return reply("code", FAIL, "Unknown account: " + req.get("accountID"));
        }
        Double sLat = number(req.get("sourceLatitude"));
        Double sLng = number(req.get("sourceLongitude"));
        Double dLat = number(req.get("destinationLatitude"));
        Double dLng = number(req.get("destinationLongitude"));
        if (sLat == null || sLng == null || dLat == null || dLng == null) {
            return reply("code", FAIL, "The source and destination must be valid positions");
        }
        JsonObject route = new JsonObject();
        route.addProperty("routeID", req.store.nextId("routes", "routeID"));
        route.addProperty("accountID", req.get("accountID"));
        route.addProperty("routeName", req.get("routeName"));
        route.addProperty("sourceAddress", req.get("sourceAddress"));
        route.addProperty("destinationAddress", req.get("destinationAddress"));
        route.addProperty("sLatitude", req.get("sourceLatitude"));
        route.addProperty("sLongitude", req.get("sourceLongitude"));
        route.addProperty("dLatitude", req.get("destinationLatitude"));
        route.addProperty("dLongitude", req.get("destinationLongitude"));
        route.addProperty("distance", km(kilometres(req.get("distance"))));
        route.add("waypoints", new JsonArray());
        route.addProperty("userID", req.get("userID"));
        req.store.insert("routes", route);
        JsonObject answer = reply("code", OK, "Route created");
        JsonObject data = new JsonObject();
        data.addProperty("routeID", str(route, "routeID"));
        answer.add("data", data);
        return answer;
    }

    /** PHWayPoint {code, message, data: [source, waypoints..., destination]}. */
    static JsonObject getRouteWayPoints(Req req) {
        JsonObject route = route(req);
        if (route == null) {
            return reply("code", FAIL, "Unknown route: " + req.get("routeID"));
        }
        JsonArray data = new JsonArray();
        data.add(point(str(route, "sLatitude"), str(route, "sLongitude"), str(route, "sourceAddress"), "1"));
        for (JsonObject w : waypoints(route)) {
            data.add(point(str(w, "latitude"), str(w, "longitude"), str(w, "source"), str(w, "isDisplayed")));
        }
        data.add(point(str(route, "dLatitude"), str(route, "dLongitude"), str(route, "destinationAddress"), "1"));
        JsonObject answer = reply("code", OK, "Waypoints");
        answer.add("data", data);
        return answer;
    }

    /**
     * PhUpdateWayPoints {code, message}. routePoints "([[a,b,lat,lng,distance,flag], ...])" runs from the
     * source to the destination; the points between them become the route's waypoints. The distance is
     * the one sent (e.g. "12.3 km"), or with none (0) the straight legs through the points.
     */
    static JsonObject updateRoute(Req req) {
        JsonObject route = route(req);
        if (route == null) {
            return reply("code", FAIL, "Unknown route: " + req.get("routeID"));
        }
        List<String[]> points = new ArrayList<>();
        Matcher m = POINT.matcher(req.get("routePoints"));
        while (m.find()) {
            String[] f = m.group(1).split(",", -1);
            if (f.length != 6 || number(f[2]) == null || number(f[3]) == null) {
                return reply("code", FAIL, "Point " + (points.size() + 1) + " is not [address,address,lat,lng,distance,flag]");
            }
            points.add(f);
        }
        if (points.size() < 2) {
            return reply("code", FAIL, "routePoints needs the source and the destination");
        }
        JsonArray waypoints = new JsonArray();
        for (String[] f : points.subList(1, points.size() - 1)) {
            waypoints.add(point(f[2].trim(), f[3].trim(), f[0].trim(), f[5].trim()));
        }
        route.add("waypoints", waypoints);
        double km = kilometres(points.get(0)[4]);
        route.addProperty("distance", km(km > 0 ? km : length(route)));
        return reply("code", OK, "Route updated");
    }

    /** PojoFinishRoute {code, message}: the route ends at the given point. */
    static JsonObject finishRoute(Req req) {
        JsonObject route = route(req);
        if (route == null) {
            return reply("code", FAIL, "Unknown route: " + req.get("routeID"));
        }
        if (number(req.get("latitude")) == null || number(req.get("longitude")) == null) {
            return reply("code", FAIL, "The end must be a valid position");
        }
        route.addProperty("dLatitude", req.get("latitude"));
        route.addProperty("dLongitude", req.get("longitude"));
        route.addProperty("destinationAddress", req.get("address"));
        double km = kilometres(req.get("distance"));
        route.addProperty("distance", km(km > 0 ? km : length(route)));
        return reply("code", OK, "Route " + str(route, "routeName") + " finished");
    }

    /**
     * HCreatedRoute {code, message}. An asset follows one route at a time: an assignment whose dates
     * and daily times overlap an existing one of the asset is refused unless override is "1", which
     * replaces the overlapping ones.
     */
    static JsonObject associateRouteAsset(Req req) {
        String absent = req.missing("routeID", "assetID", "fromDate", "toDate", "fromTime", "toTime", "userID");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        JsonObject route = route(req);
        JsonObject asset = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (route == null || asset == null || !str(route, "accountID").equals(str(asset, "accountID"))) {
            return reply("code", FAIL, route == null ? "Unknown route: " + req.get("routeID") : "Unknown asset: " + req.get("assetID"));
        }
        Long fromDate = time("yyyy-M-d", req.get("fromDate"));
        Long toDate = time("yyyy-M-d", req.get("toDate"));
        Long fromTime = time("HH:mm:ss", req.get("fromTime"));
        Long toTime = time("HH:mm:ss", req.get("toTime"));
        if (fromDate == null || toDate == null || fromTime == null || toTime == null || fromDate > toDate || fromTime >= toTime) {
            return reply("code", FAIL, "Invalid Date/Time range");
        }
        List<JsonObject> clashes = new ArrayList<>();
        for (JsonObject a : req.store.where("routeAssignments", "assetID", req.get("assetID"))) {
            if (time("yyyy-M-d", str(a, "fromDate")) <= toDate && fromDate <= time("yyyy-M-d", str(a, "toDate"))
                    && time("HH:mm:ss", str(a, "fromTime")) < toTime && fromTime < time("HH:mm:ss", str(a, "toTime"))) {
                clashes.add(a);
            }
        }
        if (!clashes.isEmpty() && !"1".equals(req.get("override"))) {
            JsonObject other = req.store.find("routes", "routeID", str(clashes.get(0), "routeID"));
            return reply("code", FAIL, str(asset, "assetName") + " already follows " + str(other, "routeName")
                    + " at these times. Enable override to replace it.");
        }
        for (JsonObject a : clashes) {
            req.store.delete("routeAssignments", "assignmentID", str(a, "assignmentID"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("assignmentID", req.store.nextId("routeAssignments", "assignmentID"));
        for (String field : new String[]{"routeID", "assetID", "fromDate", "toDate", "fromTime", "toTime", "userID"}) {
            row.addProperty(field, req.get(field));
        }
        req.store.insert("routeAssignments", row);
        return reply("code", OK, str(route, "routeName") + " assigned to " + str(asset, "assetName"));
    }

    /** HDriverPrivacy {code, message, data: {gmailAccount, password, isAllow...}} for the phone's user. */
    static JsonObject getDriverPrivacySettings(Req req) {
        JsonObject policy = req.store.find("driverPrivacy", "mobile", req.get("mobile"));
        if (policy == null) {
            return reply("code", FAIL, "No settings for this phone");
        }
        JsonObject data = new JsonObject();
        for (String field : POLICY_FIELDS) {
            data.addProperty(field, str(policy, field));
        }
        JsonObject answer = reply("code", OK, "Settings");
        answer.add("data", data);
        return answer;
    }

    /** The asked route; with a user id sent, only a route of that user's account. */
    private static JsonObject route(Req req) {
        JsonObject route = req.store.find("routes", "routeID", req.get("routeID"));
        JsonObject user = req.store.find("users", "userID", req.get("userID"));
        if (route != null && user != null && !str(user, "accountID").equals(str(route, "accountID"))) {
            return null;
        }
        return route;
    }

    private static List<JsonObject> waypoints(JsonObject route) {
        List<JsonObject> rows = new ArrayList<>();
        if (route.has("waypoints") && route.get("waypoints").isJsonArray()) {
            route.getAsJsonArray("waypoints").forEach(e -> rows.add(e.getAsJsonObject()));
        }
        return rows;
    }

    private static JsonObject point(String lat, String lng, String source, String isDisplayed) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        p.addProperty("source", source);
        p.addProperty("isDisplayed", isDisplayed.isEmpty() ? "1" : isDisplayed);
        return p;
    }

    /** Km of the straight legs source, waypoints, destination. */
    private static double length(JsonObject route) {
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{Store.num(route, "sLatitude", 0), Store.num(route, "sLongitude", 0)});
        for (JsonObject w : waypoints(route)) {
            points.add(new double[]{Store.num(w, "latitude", 0), Store.num(w, "longitude", 0)});
        }
        points.add(new double[]{Store.num(route, "dLatitude", 0), Store.num(route, "dLongitude", 0)});
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            double lat1 = Math.toRadians(points.get(i - 1)[0]);
            double lat2 = Math.toRadians(points.get(i)[0]);
            double dLng = Math.toRadians(points.get(i)[1] - points.get(i - 1)[1]);
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            km += 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
        }
        return km;
    }

    /** A distance text ("12.3 km", "850 m", "14.2") in km; 0 when there is none. */
    private static double kilometres(String text) {
        Matcher m = Pattern.compile("^\\s*(\\d+(?:\\.\\d+)?)\\s*(km|m)?", Pattern.CASE_INSENSITIVE).matcher(text == null ? "" : text);
        if (!m.find()) {
            return 0;
        }
        double value = Double.parseDouble(m.group(1));
        return "m".equalsIgnoreCase(m.group(2)) ? value / 1000 : value;
    }

    private static String km(double km) {
        return String.format(Locale.ENGLISH, "%.2f", km);
    }

    private static Double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static Long time(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}

// Stand-in for the tracking server: daily and monthly figures, snapshots, tracking coupons, e-lock and check-in/out.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * monthlyDetailedReport (one row of figures per day with track points), getHours / getAllSnapshots
 * ("snapshots"), getAllCoupons / createCoupon ("coupons"), checkInOutReport (runs of the vehicle's
 * routes: it checks in leaving one end and checks out reaching the other). The e-lock calls are in
 * LiveEndpoints.
 */
final class DailyEndpoints {

    private static final double ZONE_KM = 0.5;

    private DailyEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/monthlyDetailedReport", DailyEndpoints::monthlyDetailedReport);
        server.on("/getHours", DailyEndpoints::getHours);
        server.on("/getAllSnapshots", DailyEndpoints::getAllSnapshots);
        server.on("/getAllCoupons", DailyEndpoints::getAllCoupons);
        server.on("/createCoupon", DailyEndpoints::createCoupon);
        server.on("/checkInOutReport", DailyEndpoints::checkInOutReport);
    }

    /** The vehicle's points from..to (inclusive), in time order. */
    private static List<JsonObject> points(Store store, String deviceID, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("trackPoints", "deviceID", deviceID)) {
            Long t = Store.parse(str(p, "deviceTime"));
            if (t != null && t >= from && t <= to) {
                out.add(p);
            }
        }
        return out;
    }

    /** Parses with a pattern (non-padded fields are accepted); null when the text is not one. */
    private static Long parse(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String duration(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static String km(double km) {
        return String.format(Locale.US, "%.2f", km);
    }

    /** MonthlyReportH {code, message, data: [MonthlyReportD]}; fromDate and toDate are dd-MM-yyyy. */
    static JsonObject monthlyDetailedReport(Req req) {
        String absent = req.missing("assetID", "fromDate", "toDate", "accountID");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null || !str(vehicle, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        Long from = parse(req.get("fromDate"), "dd-MM-yyyy");
        Long to = parse(req.get("toDate"), "dd-MM-yyyy");
        if (from == null || to == null || from > to) {
            return reply("code", FAIL, "Invalid dates: " + req.get("fromDate") + " to " + req.get("toDate"));
        }
        double limit = num(vehicle, "overSpeedLimit", 80);
        JsonArray data = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(from);
        for (; day.getTimeInMillis() <= to; day.add(Calendar.DATE, 1)) {
            Calendar next = (Calendar) day.clone();
            next.add(Calendar.DATE, 1);
            List<JsonObject> points = points(req.store, str(vehicle, "deviceID"), day.getTimeInMillis(), next.getTimeInMillis() - 1);
            if (!points.isEmpty()) {
                data.add(dayFigures(points, limit, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())));
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No data for " + str(vehicle, "assetName") + " from " + req.get("fromDate") + " to " + req.get("toDate"));
        }
        JsonObject out = reply("code", OK, data.size() + " days");
        out.add("data", data);
        return out;
    }

    /** One MonthlyReportD: a point's state (moving, idle or parked) lasts until the next point. */
    private static JsonObject dayFigures(List<JsonObject> points, double limit, String date) {
        JsonObject first = points.get(0);
        JsonObject last = points.get(points.size() - 1);
        JsonObject start = null;
        JsonObject end = null;
        JsonObject fastest = first;
        long moved = 0;
        long idle = 0;
        long parked = 0;
        int idleCount = 0;
        int parkCount = 0;
        int overCount = 0;
        String state = "";
        boolean over = false;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            double speed = num(p, "speed", 0);
            String now = speed > 0 ? "moving" : "1".equals(str(p, "ignition")) ? "idle" : "parked";
            if (!now.equals(state) && !state.isEmpty()) {
                idleCount += now.equals("idle") ? 1 : 0;
                parkCount += now.equals("parked") ? 1 : 0;
            }
            state = now;
            overCount += speed > limit && !over ? 1 : 0;
            over = speed > limit;
            if (speed > num(fastest, "speed", 0)) {
                fastest = p;
            }
            if (speed > 0) {
                start = start == null ? p : start;
                end = p;
            }
            long span = i + 1 < points.size() ? Store.parse(str(points.get(i + 1), "deviceTime")) - Store.parse(str(p, "deviceTime")) : 0;
            moved += now.equals("moving") ? span : 0;
            idle += now.equals("idle") ? span : 0;
            parked += now.equals("parked") ? span : 0;
        }
        start = start == null ? first : start;
        end = end == null ? last : end;
        JsonObject d = new JsonObject();
        d.addProperty("reportDate", date);
        d.addProperty("distance", km(num(last, "odometer", 0) - num(first, "odometer", 0)));
        d.addProperty("startDeviceTime", str(start, "deviceTime"));
        d.addProperty("endTime", str(end, "deviceTime"));
        d.addProperty("idleTime", duration(idle));
        d.addProperty("idleCount", String.valueOf(idleCount));
        d.addProperty("maxSpeed", str(fastest, "speed"));
        d.addProperty("maxSpeedTime", str(fastest, "deviceTime"));
        d.addProperty("movedTime", duration(moved));
        d.addProperty("parkedTime", duration(parked));
        d.addProperty("parkCount", String.valueOf(parkCount));
        d.addProperty("overspeedCount", String.valueOf(overCount));
        d.addProperty("odoStart", str(first, "odometer"));
        d.addProperty("odoEnd", str(last, "odometer"));
        d.addProperty("startLatitude", str(start, "latitude"));
        d.addProperty("startLongitude", str(start, "longitude"));
        d.addProperty("endLatitude", str(end, "latitude"));
        d.addProperty("endLongitude", str(end, "longitude"));
        d.addProperty("maxSpeedLatitude", str(fastest, "latitude"));
        d.addProperty("maxSpeedLongitude", str(fastest, "longitude"));
        return d;
    }

    /** The asset's snapshots of the day ("yyyy-MM-dd", a time after it is ignored), in time order. */
    private static List<JsonObject> snapshots(Req req, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject snap : req.store.where("snapshots", "assetID", req.get("assetID"))) {
            if (str(snap, "deviceTime").startsWith(day)) {
                out.add(snap);
            }
        }
        out.sort((a, b) -> str(a, "deviceTime").compareTo(str(b, "deviceTime")));
        return out;
    }

    /** The day of a "yyyy-MM-dd[ HH:mm]" text, or null. */
    private static String day(String text) {
        return text.length() >= 10 && parse(text.substring(0, 10), "yyyy-MM-dd") != null ? text.substring(0, 10) : null;
    }

    /** GetHoursHeader {success, message, data: [{hour: "HH:00"}]}: the hours of the day with snapshots. */
    static JsonObject getHours(Req req) {
        String day = day(req.get("date"));
        if (req.store.find("vehicles", "assetID", req.get("assetID")) == null || day == null) {
            return reply("success", FAIL, req.store.find("vehicles", "assetID", req.get("assetID")) == null
                    ? "Unknown asset: " + req.get("assetID") : "Invalid date: " + req.get("date"));
        }
        Set<String> hours = new LinkedHashSet<>();
        for (JsonObject snap : snapshots(req, day)) {
            hours.add(str(snap, "deviceTime").substring(11, 13) + ":00");
        }
        if (hours.isEmpty()) {
            return reply("success", FAIL, "No snapshots on " + day);
        }
        JsonArray data = new JsonArray();
        for (String hour : hours) {
            JsonObject h = new JsonObject();
            h.addProperty("hour", hour);
            data.add(h);
        }
        JsonObject out = reply("success", OK, hours.size() + " hours");
        out.add("data", data);
        return out;
    }

    /** SnapsOfHourHeader {success, message, data: [{title: deviceTime, image: address}]}. */
    static JsonObject getAllSnapshots(Req req) {
        String day = day(req.get("date"));
        String hour = req.get("hour").length() >= 2 ? req.get("hour").substring(0, 2) : "";
        if (day == null || !hour.matches("\\d\\d")) {
            return reply("success", FAIL, "Invalid date or hour: " + req.get("date") + " " + req.get("hour"));
        }
        JsonArray data = new JsonArray();
        for (JsonObject snap : snapshots(req, day)) {
            if (str(snap, "deviceTime").substring(11, 13).equals(hour)) {
                JsonObject s = new JsonObject();
                s.addProperty("title", str(snap, "deviceTime"));
                s.addProperty("image", req.url(str(snap, "image")));
                data.add(s);
            }
        }
        if (data.size() == 0) {
            return reply("success", FAIL, "No snapshots at " + hour + ":00 on " + day);
        }
        JsonObject out = reply("success", OK, data.size() + " snapshots");
        out.add("data", data);
        return out;
    }

    /** A coupon's status now: scheduled, active or expired. */
    private static String status(JsonObject coupon) {
        long now = System.currentTimeMillis();
        return now < Store.parse(str(coupon, "startTime")) ? "scheduled" : now > Store.parse(str(coupon, "expiryTime")) ? "expired" : "active";
    }

    /** The vehicle of the device when it belongs to the account, else null. */
    private static JsonObject vehicleOf(Req req) {
        JsonObject vehicle = req.store.find("vehicles", "deviceID", req.get("deviceID"));
        return vehicle != null && str(vehicle, "accountID").equals(req.get("accountID")) ? vehicle : null;
    }

    /** CouponHeader {success, message, data: [CouponDetailResponse]}: status "ALL" or one status. */
    static JsonObject getAllCoupons(Req req) {
        JsonObject vehicle = vehicleOf(req);
        if (vehicle == null) {
            return reply("success", FAIL, "Unknown device: " + req.get("deviceID"));
        }
        JsonArray data = new JsonArray();
        for (JsonObject coupon : req.store.where("coupons", "deviceID", req.get("deviceID"))) {
            coupon.addProperty("status", status(coupon));
            if (req.get("status").equalsIgnoreCase("ALL") || req.get("status").equalsIgnoreCase(str(coupon, "status"))) {
                data.add(coupon);
            }
        }
        if (data.size() == 0) {
            return reply("success", FAIL, "No coupons for " + str(vehicle, "assetName"));
        }
        JsonObject out = reply("success", OK, data.size() + " coupons");
        out.add("data", data);
        return out;
    }

    /** CreateCouponResponse {success, message}; times are "yyyy-M-d HH:mm:ss". */
    static JsonObject createCoupon(Req req) {
        String absent = req.missing("deviceID", "expiryTime", "mobile", "accountID", "startTime");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        JsonObject vehicle = vehicleOf(req);
        if (vehicle == null) {
            return reply("success", FAIL, "Unknown device: " + req.get("deviceID"));
        }
        Long start = parse(req.get("startTime"), "yyyy-M-d HH:mm:ss");
        Long expiry = parse(req.get("expiryTime"), "yyyy-M-d HH:mm:ss");
        if (start == null || expiry == null || expiry <= start) {
            return reply("success", FAIL, "The expiry time must come after the start time");
        }
        if (!req.get("mobile").matches("\\+?\\d{10,15}")) {
            return reply("success", FAIL, "Invalid phone number: " + req.get("mobile"));
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponID", req.store.nextId("coupons", "couponID"));
        coupon.addProperty("deviceID", req.get("deviceID"));
        coupon.addProperty("phone", req.get("mobile"));
        coupon.addProperty("startTime", Store.format(start));
        coupon.addProperty("expiryTime", Store.format(expiry));
        coupon.addProperty("createdBy", req.get("createdBy"));
        coupon.addProperty("status", status(coupon));
        req.store.insert("coupons", coupon);
        return reply("success", OK, "Coupon " + str(coupon, "couponID") + " sent to " + req.get("mobile"));
    }

    private static boolean near(JsonObject p, double lat, double lng) {
        return Tracks.km(new double[]{num(p, "latitude", 0), num(p, "longitude", 0)}, new double[]{lat, lng}) <= ZONE_KM;
    }

    /**
     * HCheckInOut {success, message, data: [DCheckInOut]} from fromDate to toDate ("yyyy-MM-dd HH:mm"):
     * per route of the vehicle, each run between its two ends; a run under way has no out time yet.
     */
    static JsonObject checkInOutReport(Req req) {
        JsonObject vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (vehicle == null) {
            return reply("success", FAIL, "Unknown asset: " + req.get("assetID"));
        }
        Long from = parse(req.get("fromDate"), "yyyy-MM-dd HH:mm");
        Long to = parse(req.get("toDate"), "yyyy-MM-dd HH:mm");
        if (from == null || to == null || from > to) {
            return reply("success", FAIL, "Invalid dates: " + req.get("fromDate") + " to " + req.get("toDate"));
        }
        List<JsonObject> points = points(req.store, str(vehicle, "deviceID"), from, to + 59_999);
        JsonArray data = new JsonArray();
        for (JsonObject route : req.store.where("routes", "deviceID", str(vehicle, "deviceID"))) {
            double[][] ends = {{num(route, "sLatitude", 0), num(route, "sLongitude", 0)}, {num(route, "dLatitude", 0), num(route, "dLongitude", 0)}};
            int lastEnd = -1;
            JsonObject lastAtEnd = null;
            JsonObject run = null;
            int runFrom = -1;
            for (JsonObject p : points) {
                int at = near(p, ends[0][0], ends[0][1]) ? 0 : near(p, ends[1][0], ends[1][1]) ? 1 : -1;
                if (at >= 0) {
                    if (run != null && runFrom != at) {
                        run.addProperty("outDeviceTime", str(p, "deviceTime"));
                        run.addProperty("outLatitude", str(p, "latitude"));
                        run.addProperty("outLongitude", str(p, "longitude"));
                        data.add(run);
                    }
                    run = null;
                    lastEnd = at;
                    lastAtEnd = p;
                } else if (run == null && lastAtEnd != null) {
                    run = new JsonObject();
                    runFrom = lastEnd;
                    run.addProperty("routeName", str(route, "routeName"));
                    run.addProperty("inDeviceTime", str(lastAtEnd, "deviceTime"));
                    run.addProperty("inLatitude", str(lastAtEnd, "latitude"));
                    run.addProperty("inLongitude", str(lastAtEnd, "longitude"));
                    lastAtEnd = null;
                }
            }
            if (run != null) {
                data.add(run);
            }
        }
        if (data.size() == 0) {
            return reply("success", FAIL, "No check-in or check-out of " + str(vehicle, "assetName") + " in this time");
        }
        JsonObject out = reply("success", OK, data.size() + " runs");
        out.add("data", data);
        return out;
    }
}

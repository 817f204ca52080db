// Stand-in for the tracking server: the vehicle reports, computed from the stored track points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * acReport, ignitionReport, distanceReport, idleReport, stoppageReport, overSpeedReport, speedReport,
 * mileageReport, dailySummaryReport. Each reads the track points of the asked asset's device in the
 * asked period ({@link Tracks}); a period with no points answers FAIL with {@link #NO_DATA}, which the
 * report screens show. Spans (AC on, ignition on, idle, stopped, over the limit) run from their first
 * point to the first point after them in the period.
 */
final class ReportEndpoints {

    static final String NO_DATA = "No data found for this period";
    private static final int PAGE_SIZE = 20;
    private static final int MILEAGE_DAYS = 7;

    private ReportEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/acReport", req -> spanReport(req, "data", p -> str(p, "ac").equals("1")));
        server.on("/ignitionReport", req -> spanReport(req, "data", p -> str(p, "ignition").equals("1")));
        server.on("/distanceReport", ReportEndpoints::distanceReport);
        server.on("/idleReport", ReportEndpoints::idleReport);
        server.on("/stoppageReport", ReportEndpoints::stoppageReport);
        server.on("/overSpeedReport", ReportEndpoints::overSpeedReport);
        server.on("/speedReport", ReportEndpoints::speedReport);
        server.on("/mileageReport", ReportEndpoints::mileageReport);
        server.on("/dailySummaryReport", ReportEndpoints::dailySummaryReport);
    }

    /** The asked asset's points between two times, or the failure to answer. */
    private static final class Period {
        JsonObject vehicle;
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> points = new ArrayList<>();
        JsonObject failure;
    }

    private static Period period(Req req, String fromField, String toField, String... required) {
        Period period = new Period();
        String absent = req.missing(required);
        if (absent != null) {
            period.failure = reply("success", FAIL, absent + " is required");
            return period;
        }
        Long from = time(req.get(fromField), false);
        Long to = time(req.get(toField), true);
        return select(req, period, from, to);
    }

    private static Period select(Req req, Period period, Long from, Long to) {
        period.vehicle = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (period.vehicle == null) {
            period.failure = reply("success", FAIL, "Unknown asset: " + req.get("assetID"));
        } else if (from == null || to == null) {
            period.failure = reply("success", FAIL, "The period is not a valid date and time");
        } else {
            period.all = req.store.where("trackPoints", "deviceID", str(period.vehicle, "deviceID"));
            period.all.sort((a, b) -> str(a, "deviceTime").compareTo(str(b, "deviceTime")));
            for (JsonObject p : period.all) {
                long t = Store.parse(str(p, "deviceTime"));
                if (t >= from && t <= to) {
                    period.points.add(p);
                }
            }
            if (period.points.isEmpty()) {
                period.failure = reply("success", FAIL, NO_DATA);
            }
        }
        return period;
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" (to the end of that minute) or "yyyy-MM-dd" (whole day). */
    static Long time(String text, boolean end) {
        String[][] forms = {{"yyyy-MM-dd HH:mm:ss", "0"}, {"yyyy-MM-dd HH:mm", "59999"}, {"yyyy-MM-dd", "86399999"}};
        for (String[] form : forms) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(form[0], Locale.ENGLISH);
                format.setLenient(false);
                if (text.length() == form[0].length()) {
                    return format.parse(text).getTime() + (end ? Long.parseLong(form[1]) : 0);
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Runs of points that match, as {first index, index of the first point after (or the last)}. */
    private static List<int[]> spans(List<JsonObject> points, Predicate<JsonObject> in) {
        List<int[]> spans = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (in.test(points.get(i))) {
                int start = i;
                while (i + 1 < points.size() && in.test(points.get(i + 1))) {
                    i++;
                }
                spans.add(new int[]{start, Math.min(i + 1, points.size() - 1)});
            }
        }
        return spans;
    }

    private static long seconds(JsonObject from, JsonObject to) {
        return (Store.parse(str(to, "deviceTime")) - Store.parse(str(from, "deviceTime"))) / 1000;
    }

    /** The odometer (km) just before a point: that of the point before it in the whole track. */
    private static double odometerBefore(Period period, JsonObject point) {
        int i = period.all.indexOf(point);
        return num(period.all.get(Math.max(0, i - 1)), "odometer", 0);
    }

    private static String twoPlaces(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static JsonObject startEnd(JsonObject start, JsonObject end) {
        JsonObject row = new JsonObject();
        row.addProperty("start", str(start, "deviceTime"));
        row.addProperty("end", str(end, "deviceTime"));
        row.addProperty("startlatitude", str(start, "latitude"));
        row.addProperty("startlongitude", str(start, "longitude"));
        row.addProperty("endlatitude", str(end, "latitude"));
        row.addProperty("endlongitude", str(end, "longitude"));
        return row;
    }

    private static JsonObject answer(String listKey, JsonArray rows) {
        if (rows.size() == 0) {
            return reply("success", FAIL, NO_DATA);
        }
        JsonObject out = reply("success", OK, rows.size() + " found");
        out.add(listKey, rows);
        return out;
    }

    /** The time slot in seconds; null when it is not a number. */
    private static Long slot(Req req) {
        try {
            return Long.parseLong(req.get("timeSlot"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** AcReportHeader / IgnitionReportHeader {success, message, data: [start, end, start/end lat, lng]}. */
    static JsonObject spanReport(Req req, String listKey, Predicate<JsonObject> on) {
        Period period = period(req, "startDate", "endDate", "assetID", "startDate", "endDate");
        if (period.failure != null) {
            return period.failure;
        }
        JsonArray rows = new JsonArray();
        for (int[] span : spans(period.points, on)) {
            rows.add(startEnd(period.points.get(span[0]), period.points.get(span[1])));
        }
        return answer(listKey, rows);
    }

    /** DistanceReportHeader {success, message, distance: [trip with distancetravlled (km)]}: one trip per ignition span. */
    static JsonObject distanceReport(Req req) {
        Period period = period(req, "fromDate", "toDate", "assetID", "fromDate", "toDate");
        if (period.failure != null) {
            return period.failure;
        }
        JsonArray rows = new JsonArray();
        for (int[] span : spans(period.points, p -> str(p, "ignition").equals("1"))) {
            JsonObject start = period.points.get(span[0]);
            JsonObject end = period.points.get(span[1]);
            JsonObject row = startEnd(start, end);
            row.addProperty("distancetravlled", twoPlaces(num(end, "odometer", 0) - odometerBefore(period, start)));
            rows.add(row);
        }
        return answer("distance", rows);
    }

    /** IdletimeReport.PojoHeader: spans with the ignition on at speed 0 lasting at least the slot. */
    static JsonObject idleReport(Req req) {
        Period period = period(req, "startDate", "endDate", "assetID", "startDate", "endDate", "timeSlot");
        if (period.failure != null) {
            return period.failure;
        }
        Long slot = slot(req);
        if (slot == null) {
            return reply("success", FAIL, "timeSlot is not a number");
        }
        JsonArray rows = new JsonArray();
        long total = 0;
        for (int[] span : spans(period.points, p -> str(p, "ignition").equals("1") && num(p, "speed", 0) == 0)) {
            JsonObject start = period.points.get(span[0]);
            long idle = seconds(start, period.points.get(span[1]));
            if (idle > 0 && idle >= slot) {
                JsonObject row = new JsonObject();
                row.addProperty("startTime", str(start, "deviceTime"));
                row.addProperty("endTime", str(period.points.get(span[1]), "deviceTime"));
                row.addProperty("idleTimeInhr", twoPlaces(idle / 3600.0));
                row.addProperty("latitude", str(start, "latitude"));
                row.addProperty("longitude", str(start, "longitude"));
                rows.add(row);
                total += idle;
            }
        }
        JsonObject out = answer("data", rows);
        out.addProperty("deviceName", str(period.vehicle, "deviceID"));
        out.addProperty("assetName", str(period.vehicle, "assetName"));
        out.addProperty("totalIdleTime", total);
        out.addProperty("formattedTotalIdleTime", String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60));
        return out;
    }

    /** StoppageReportHeader {success, message, playBack: [stopDeviceTime, timediff (s), lat, lng]}: stops of at least the slot. */
    static JsonObject stoppageReport(Req req) {
        Period period = period(req, "startDate", "endDate", "assetID", "startDate", "endDate", "timeSlot");
        if (period.failure != null) {
            return period.failure;
        }
        Long slot = slot(req);
        if (slot == null) {
            return reply("success", FAIL, "timeSlot is not a number");
        }
        JsonArray rows = new JsonArray();
        for (int[] span : spans(period.points, p -> num(p, "speed", 0) == 0)) {
            JsonObject start = period.points.get(span[0]);
            long stopped = seconds(start, period.points.get(span[1]));
            if (stopped > 0 && stopped >= slot) {
                JsonObject row = new JsonObject();
                row.addProperty("stopDeviceTime", str(start, "deviceTime"));
                row.addProperty("timediff", String.valueOf(stopped));
                row.addProperty("latitude", str(start, "latitude"));
                row.addProperty("longitude", str(start, "longitude"));
                rows.add(row);
            }
        }
        return answer("playBack", rows);
    }

    /**
     * HOverSpeed {success, message, data: [deviceTime, speed (the highest), lat, lng, mileAge (km), duration (s)]}:
     * one row per run above speedLimit on the date (its day) between startTime and endTime ("HH:mm").
     */
    static JsonObject overSpeedReport(Req req) {
        String absent = req.missing("assetID", "date", "startTime", "endTime", "speedLimit");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        double limit;
        try {
            limit = Double.parseDouble(req.get("speedLimit"));
        } catch (NumberFormatException e) {
            return reply("success", FAIL, "speedLimit is not a number");
        }
        String day = req.get("date").split(" ")[0];
        Period period = select(req, new Period(), time(day + " " + req.get("startTime"), false), time(day + " " + req.get("endTime"), true));
        if (period.failure != null) {
            return period.failure;
        }
        JsonArray rows = new JsonArray();
        for (int[] span : spans(period.points, p -> num(p, "speed", 0) > limit)) {
            JsonObject start = period.points.get(span[0]);
            JsonObject top = start;
            JsonObject last = start;
            for (int i = span[0]; i < period.points.size() && num(period.points.get(i), "speed", 0) > limit; i++) {
                last = period.points.get(i);
                top = num(last, "speed", 0) > num(top, "speed", 0) ? last : top;
            }
            JsonObject row = new JsonObject();
            row.addProperty("deviceTime", str(top, "deviceTime"));
            row.addProperty("speed", str(top, "speed"));
            row.addProperty("latitude", str(top, "latitude"));
            row.addProperty("longitude", str(top, "longitude"));
            row.addProperty("mileAge", twoPlaces(num(last, "odometer", 0) - odometerBefore(period, start)));
            row.addProperty("duration", String.valueOf(seconds(start, period.points.get(span[1]))));
            rows.add(row);
        }
        return answer("data", rows);
    }

    /** The points of the period one slot apart (the first point of each slot). */
    private static List<JsonObject> sample(List<JsonObject> points, long slot) {
        List<JsonObject> samples = new ArrayList<>();
        long next = Long.MIN_VALUE;
        for (JsonObject p : points) {
            long t = Store.parse(str(p, "deviceTime"));
            if (t >= next) {
                samples.add(p);
                next = t + slot * 1000;
            }
        }
        return samples;
    }

    /** SpeedReportHeader {success, message, speedlist: [deviceTime, speedKPH, lat, lng]}: one sample per slot. */
    static JsonObject speedReport(Req req) {
        Period period = period(req, "fromDate", "toDate", "assetID", "fromDate", "toDate", "timeSlot");
        if (period.failure != null) {
            return period.failure;
        }
        Long slot = slot(req);
        if (slot == null || slot <= 0) {
            return reply("success", FAIL, "timeSlot is not a number of seconds");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : sample(period.points, slot)) {
            JsonObject row = new JsonObject();
            row.addProperty("deviceTime", str(p, "deviceTime"));
            row.addProperty("speedKPH", str(p, "speed"));
            row.addProperty("latitude", str(p, "latitude"));
            row.addProperty("longitude", str(p, "longitude"));
            rows.add(row);
        }
        return answer("speedlist", rows);
    }

    /**
     * HSummary {success, message, data: [deviceTime, speedKPH, lat, lng, mileAge (odometer in metres)]}: the
     * slot samples of the date between startTime and endTime ("HH:mm:ss"), PAGE_SIZE a page from page 1.
     */
    static JsonObject dailySummaryReport(Req req) {
        String absent = req.missing("assetID", "date", "startTime", "endTime", "timeSlot", "page");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        Long slot = slot(req);
        int page;
        try {
            page = Integer.parseInt(req.get("page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (slot == null || slot <= 0 || page < 1) {
            return reply("success", FAIL, "timeSlot and page must be numbers");
        }
        String day = req.get("date").split(" ")[0];
        Period period = select(req, new Period(), time(day + " " + req.get("startTime"), false), time(day + " " + req.get("endTime"), true));
        if (period.failure != null) {
            return period.failure;
        }
        List<JsonObject> samples = sample(period.points, slot);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(samples.size(), page * PAGE_SIZE); i++) {
            JsonObject p = samples.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("deviceTime", str(p, "deviceTime"));
            row.addProperty("speedKPH", str(p, "speed"));
            row.addProperty("latitude", str(p, "latitude"));
            row.addProperty("longitude", str(p, "longitude"));
            row.addProperty("mileAge", String.format(Locale.US, "%.0f", num(p, "odometer", 0) * 1000));
            rows.add(row);
        }
        return answer("data", rows);
    }

    /**
     * MileageReportHeader {success, message, mileagelist: [km, fuelconsumed (litres), date]}: each day with
     * points among the MILEAGE_DAYS ending on the date; fuel from the vehicle's kmPerLitre.
     */
    static JsonObject mileageReport(Req req) {
        String absent = req.missing("assetID", "date");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        String last = req.get("date").split(" ")[0];
        Long lastDay = time(last, false);
        if (lastDay == null) {
            return reply("success", FAIL, "date is not a date");
        }
        Period period = select(req, new Period(), lastDay - (MILEAGE_DAYS - 1) * 86_400_000L, time(last, true));
        if (period.failure != null) {
            return period.failure;
        }
        double kmPerLitre = num(period.vehicle, "kmPerLitre", 10);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < period.points.size(); ) {
            String day = str(period.points.get(i), "deviceTime").substring(0, 10);
            JsonObject first = period.points.get(i);
            while (i + 1 < period.points.size() && str(period.points.get(i + 1), "deviceTime").startsWith(day)) {
                i++;
            }
            double km = num(period.points.get(i), "odometer", 0) - odometerBefore(period, first);
            JsonObject row = new JsonObject();
            row.addProperty("km", twoPlaces(km));
            row.addProperty("fuelconsumed", twoPlaces(km / kmPerLitre));
            row.addProperty("date", day);
            rows.add(row);
            i++;
        }
        return answer("mileagelist", rows);
    }
}

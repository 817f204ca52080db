// Stand-in for the tracking server: turns the stored legs of each vehicle into track points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands the table "legs" into "trackPoints", placed relative to the server's start. A leg
 * {deviceID, startMinutesAgo, path: [[lat, lng], ...], speed, topSpeed?, ac, idleMinutes?} is driven
 * one point a minute at about its speed (topSpeed once, half-way), until the end of its path or the
 * start of the server, whichever comes first; then it idles (ignition on, speed 0). Between legs, and
 * after the last one until {@code start - lastReportMinutesAgo}, the vehicle is parked with a point
 * every 15 minutes. Each point: deviceID, deviceTime, latitude, longitude, speed (km/h), heading,
 * ignition, ac, power ("1"/"0"), battery (%), odometer (km).
 */
final class Tracks {

    private static final long MINUTE = 60_000L;
    private static final long PARKED_STEP = 15 * MINUTE;

    private Tracks() {
    }

    static void expand(Store store) {
        long start = store.startMillis();
        for (JsonObject vehicle : store.table("vehicles")) {
            String deviceID = Store.str(vehicle, "deviceID");
            List<JsonObject> legs = store.where("legs", "deviceID", deviceID);
            legs.sort((a, b) -> Double.compare(Store.num(b, "startMinutesAgo", 0), Store.num(a, "startMinutesAgo", 0)));
            if (legs.isEmpty()) {
                continue;
            }
            long end = start - (long) (Store.num(vehicle, "lastReportMinutesAgo", 0) * MINUTE);
            String power = Store.str(vehicle, "power").isEmpty() ? "1" : Store.str(vehicle, "power");
            Vehicle v = new Vehicle(store, deviceID, power, end);
            JsonArray first = legs.get(0).getAsJsonArray("path").get(0).getAsJsonArray();
            v.lat = first.get(0).getAsDouble();
            v.lng = first.get(1).getAsDouble();
            v.time = start - (long) (Store.num(legs.get(0), "startMinutesAgo", 0) * MINUTE);
            boolean cutOff = false;
            for (JsonObject leg : legs) {
                long legStart = start - (long) (Store.num(leg, "startMinutesAgo", 0) * MINUTE);
                v.park(legStart);
                cutOff = v.drive(leg);
            }
            if (!cutOff) {
                v.park(end);
                v.point(0, "0", "0");
            }
        }
    }

    /** One vehicle's position and clock while its points are written. */
    private static final class Vehicle {
        final Store store;
        final String deviceID;
        final String power;
        final long end;
        double lat;
        double lng;
        double heading;
        double odometer;
        long time;

        Vehicle(Store store, String deviceID, String power, long end) {
            this.store = store;
            this.deviceID = deviceID;
            this.power = power;
            this.end = end;
        }

        void park(long until) {
            until = Math.min(until, end);
            while (time < until) {
                point(0, "0", "0");
                time = Math.min(time + PARKED_STEP, until);
            }
        }

        /** Drives a leg; true when the end of the points came first (the vehicle is still on its way). */
        boolean drive(JsonObject leg) {
            List<double[]> path = new ArrayList<>();
            for (int i = 0; i < leg.getAsJsonArray("path").size(); i++) {
                JsonArray p = leg.getAsJsonArray("path").get(i).getAsJsonArray();
                path.add(new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()});
            }
            double speed = Store.num(leg, "speed", 40);
            double top = Store.num(leg, "topSpeed", speed);
            String ac = Store.str(leg, "ac").equals("1") ? "1" : "0";
            double total = 0;
            for (int i = 1; i < path.size(); i++) {
                total += km(path.get(i - 1), path.get(i));
            }
            double done = 0;
            int minute = 0;
            int topMinute = (int) (total / (speed / 60) / 2);
            while (done < total && time < end) {
                double kmh = minute == topMinute ? top : Math.round(speed * (0.85 + 0.15 * Math.sin(minute / 2.0)));
                double step = Math.min(kmh / 60, total - done);
                done += step;
                double[] at = along(path, done);
                heading = bearing(lat, lng, at[0], at[1]);
                odometer += step;
                lat = at[0];
                lng = at[1];
                point(kmh, "1", ac);
                time += MINUTE;
                minute++;
            }
            if (done < total) {
                return true;
            }
            int idle = (int) Store.num(leg, "idleMinutes", 0);
            for (int i = 0; i < idle && time < end; i++) {
                point(0, "1", ac);
                time += MINUTE;
            }
            return false;
        }

        void point(double speed, String ignition, String ac) {
            JsonObject p = new JsonObject();
            p.addProperty("deviceID", deviceID);
            p.addProperty("deviceTime", Store.format(Math.min(time, end)));
            p.addProperty("latitude", String.format(java.util.Locale.US, "%.6f", lat));
            p.addProperty("longitude", String.format(java.util.Locale.US, "%.6f", lng));
            p.addProperty("speed", String.valueOf((int) Math.round(speed)));
            p.addProperty("heading", String.valueOf((int) Math.round(heading)));
            p.addProperty("ignition", ignition);
            p.addProperty("ac", ac);
            p.addProperty("power", power);
            p.addProperty("battery", String.valueOf(power.equals("1") ? 100 : 35));
            p.addProperty("odometer", String.format(java.util.Locale.US, "%.2f", odometer));
            store.insert("trackPoints", p);
        }
    }

    /** The point at a distance (km) along a path. */
    private static double[] along(List<double[]> path, double distance) {
        for (int i = 1; i < path.size(); i++) {
            double part = km(path.get(i - 1), path.get(i));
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

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}

package com.zalrodor.tracker.app.Voila.route;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A route request through waypoints. execute() works on a background thread and reports to the
 * listener on the main thread: onRoutingStart, then onRoutingSuccess or onRoutingFailure.
 * No directions service is reachable here, so the route is made of the straight legs between the
 * waypoints, in their order, whatever the travel mode.
 */
public abstract class AbstractRouting {

    public enum TravelMode {
        BIKING, DRIVING, WALKING, TRANSIT
    }

    private static final double EARTH_RADIUS_M = 6371008.8;

    protected final List<RoutingListener> listeners = new ArrayList<>();
    protected final List<LatLng> waypoints;
    protected final TravelMode travelMode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AbstractRouting(List<LatLng> waypoints, TravelMode travelMode, RoutingListener listener) {
        this.waypoints = waypoints == null ? Collections.<LatLng>emptyList() : new ArrayList<>(waypoints);
        this.travelMode = travelMode == null ? TravelMode.DRIVING : travelMode;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void execute() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RoutingListener listener : listeners) {
                    listener.onRoutingStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Route> routes = new ArrayList<>();
                final RouteException error = makeRoute(routes);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (RoutingListener listener : listeners) {
                            if (error != null) {
                                listener.onRoutingFailure(error);
                            } else {
                                listener.onRoutingSuccess(routes, 0);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private RouteException makeRoute(List<Route> routes) {
        List<LatLng> points = new ArrayList<>();
        for (LatLng point : waypoints) {
            if (point != null) {
                points.add(point);
            }
        }
        if (points.size() < 2) {
            return new RouteException("A route needs at least two waypoints");
        }
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        routes.add(new Route(points, (int) Math.round(metres)));
        return null;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

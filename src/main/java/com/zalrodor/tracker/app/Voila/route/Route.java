package com.zalrodor.tracker.app.Voila.route;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One route: the points it runs through, its length, and the line to draw it.
 */
public class Route {

    private final List<LatLng> points;
    private final int distanceValue;

    Route(List<LatLng> points, int distanceMetres) {
        this.points = new ArrayList<>(points);
        this.distanceValue = distanceMetres;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** Length in metres. */
    public int getDistanceValue() {
        return distanceValue;
    }

    /** Length for display: "850 m" below one kilometre, else kilometres with one decimal ("12.3 km"). */
    public String getDistanceText() {
        if (distanceValue < 1000) {
            return distanceValue + " m";
        }
        return String.format(Locale.ENGLISH, "%.1f km", distanceValue / 1000.0);
    }

    /** A line through the route's points. */
    public PolylineOptions getPolyOptions() {
        PolylineOptions options = new PolylineOptions();
        for (LatLng point : points) {
            options.add(point);
        }
        return options;
    }
}

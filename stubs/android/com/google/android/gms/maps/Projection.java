// Stand-in for Google Maps' Projection (play-services-maps): screen <-> LatLng, a Web Mercator projection of the camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Projection {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LAT = 85.05112878;

    private final CameraPosition camera;
    private final float density;
    /** Centre of the visible area on screen, in pixels. */
    private final float centerX;
    private final float centerY;

    Projection(CameraPosition camera, float density, float centerX, float centerY) {
        this.camera = camera;
        this.density = density;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    private double scale(float zoom) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng location) {
        double s = scale(camera.zoom);
        double dx = worldX(location.longitude) - worldX(camera.target.longitude);
        if (dx >= 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = worldY(location.latitude) - worldY(camera.target.latitude);
        return new Point((int) Math.round(centerX + dx * s), (int) Math.round(centerY + dy * s));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale(camera.zoom);
        double wx = worldX(camera.target.longitude) + (point.x - centerX) / s;
        double wy = worldY(camera.target.latitude) + (point.y - centerY) / s;
        double lng = wx * 360.0 - 180.0;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    /** The largest zoom (within the map's limits) at which bounds fit into width x height pixels. */
    float zoomToFit(LatLngBounds bounds, int width, int height) {
        double dx = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude);
        if (dx < 0) {
            dx += 1.0;
        }
        double dy = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude);
        double base = 256.0 * density;
        double zoom = MAX_ZOOM;
        if (dx > 0) {
            zoom = Math.min(zoom, log2(Math.max(width, 1) / (dx * base)));
        }
        if (dy > 0) {
            zoom = Math.min(zoom, log2(Math.max(height, 1) / (dy * base)));
        }
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}

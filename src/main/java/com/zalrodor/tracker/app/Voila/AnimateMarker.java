/*
 * Animates a Google Maps marker by posting a Runnable to a Handler and reposting it each frame
 * until an interpolated value finishes. animateMarker keeps the marker at its target and drops it
 * in with a bounce by shrinking its vertical anchor. markerSlowAnimation slides the marker in a
 * straight line from the top edge of the screen down to its target over one second.
 */
package com.zalrodor.tracker.app.Voila;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class AnimateMarker {
    public static void animateMarker(final Marker marker,final LatLng toPosition) {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();
        final float durationInMs = 2500;

        marker.setVisible(true);

        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                //Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                t = elapsed / durationInMs;
                v = interpolator.getInterpolation(t);
                // v falls from 1 toward 0 as the bounce settles, and max keeps it from going
                // negative once t passes 1. Anchor y = 1 + 6v starts the marker six heights above
                // its spot; for example, v = 0.5 gives anchor 4.
                v = Math.max(1 - v, 0);
                marker.setAnchor(0.5f, 1 + 6 * v);
                marker.setPosition(toPosition);

                //repeat till progress is complete.
                if (v > 0.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });

    }
    public static void markerSlowAnimation(final LatLng final_lat_lng, final Marker marker, Projection proj) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        // Start from the top edge of the screen, straight above the target
        Point startPoint = proj.toScreenLocation(final_lat_lng);
        // Keeps the target's x but moves to y = 0, then maps that point back to the LatLng to
        // start from.
        startPoint.y = 0;
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Clamped so the last frame uses v = 1 and lands exactly on the target. At 500 ms
                // the marker sits at the lat/lng midpoint.
                float t = Math.min(elapsed / 1000f, 1f);
                float v = interpolator.getInterpolation(t);

                double lng = v * final_lat_lng.longitude + (1 - v) * startLatLng.longitude;
                double lat = v * final_lat_lng.latitude + (1 - v) * startLatLng.latitude;
                LatLng newLatLng = new LatLng(lat, lng);
                marker.setPosition(newLatLng);

                if (v < 1.0) {
                    handler.postDelayed(this, 10);
                }
            }
        });

    }
}

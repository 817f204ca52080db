package markerAnimation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker smoothly.
 */
public class MarkerAnimation {

    /**
     * The callers add the marker at its new position and pass the position it came from: the
     * marker is moved from startPosition back to where it was placed, over durationMs.
     */
    public static void animateMarkerToGB(final Marker marker, final LatLng startPosition,
                                         final LatLngInterpolator interpolator, int durationMs) {
        if (marker == null) {
            return;
        }
        final LatLng finalPosition = marker.getPosition();
        if (startPosition == null || finalPosition == null) {
            return;
        }
        marker.setPosition(startPosition);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMs));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                marker.setPosition(interpolator.interpolate(fraction, startPosition, finalPosition));
            }
        });
        animator.start();
    }
}

package markerAnimation;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point between two positions for a fraction 0..1 of the way.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /** Straight in latitude and longitude; crosses the 180th meridian the short way. */
    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}

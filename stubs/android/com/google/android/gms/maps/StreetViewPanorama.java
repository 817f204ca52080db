// Stand-in for Google Maps' StreetViewPanorama (play-services-maps): no imagery here; it keeps the position it is set to and shows it as text.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.Locale;

public final class StreetViewPanorama {
    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView view;
    /** The position last set; read by tests. */
    public LatLng position;
    public OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    /** Moves to the position; the change is reported on the main looper, with no links to other panoramas. */
    public void setPosition(LatLng position) {
        this.position = position;
        view.setText(String.format(Locale.US, "Street View\n%.6f, %.6f", position.latitude, position.longitude));
        final StreetViewPanoramaLocation location = new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0], position,
                String.format(Locale.US, "%.6f,%.6f", position.latitude, position.longitude));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (changeListener != null) {
                    changeListener.onStreetViewPanoramaChange(location);
                }
            }
        });
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }
}

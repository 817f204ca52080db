// Stand-in for Google Maps' UiSettings (play-services-maps): gesture and control switches.
package com.google.android.gms.maps;

/** State is kept in public fields, read by the stand-in map view and by tests. */
public final class UiSettings {
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}

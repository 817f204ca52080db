// Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this update, from the current camera and the map's projection. */
    abstract CameraPosition apply(CameraPosition current, Projection projection);
}

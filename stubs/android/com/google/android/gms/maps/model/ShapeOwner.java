// Stand-in helper for Google Maps (play-services-maps): lets markers and polylines tell their map that they changed.
package com.google.android.gms.maps.model;

public interface ShapeOwner {
    void onShapeChanged();

    void onShapeRemoved(Object shape);

    void onInfoWindow(Marker marker, boolean shown);

    /** True when the map draws info windows through an InfoWindowAdapter (shown also for markers without a title). */
    boolean hasInfoWindowAdapter();
}

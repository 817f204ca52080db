// Stand-in for Google Maps' StreetViewPanoramaLink (play-services-maps): a link to a neighbouring panorama.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLink {
    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}

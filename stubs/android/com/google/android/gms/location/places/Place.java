// Stand-in for Play services' Place (play-services-places): a picked place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getName();

    CharSequence getAddress();
}

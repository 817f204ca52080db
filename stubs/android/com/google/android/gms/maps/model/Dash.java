// Stand-in for Google Maps' Dash (play-services-maps): a drawn piece of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(Math.max(length, 0f));
    }
}

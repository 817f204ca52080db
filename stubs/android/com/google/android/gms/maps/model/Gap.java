// Stand-in for Google Maps' Gap (play-services-maps): an empty piece of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(Math.max(length, 0f));
    }
}

// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** Drawable resource id, or 0. */
    public final int resourceId;
    /** Bitmap given directly, or null. */
    public final Bitmap bitmap;
    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}

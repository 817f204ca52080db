// Stand-in for Play services' LocationSettingsStates (play-services-location): which location providers are on.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    /** Read by tests. */
    public final boolean gpsUsable;
    public final boolean networkLocationUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }
}

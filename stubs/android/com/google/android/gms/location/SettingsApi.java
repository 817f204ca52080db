// Stand-in for Play services' SettingsApi (play-services-location): checks the framework's location providers.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {
    SettingsApi() {
    }

    /** SUCCESS while the GPS or the network provider is enabled; RESOLUTION_REQUIRED (opening the location settings) otherwise. */
    public PendingResult<LocationSettingsResult> checkLocationSettings(final GoogleApiClient client, LocationSettingsRequest request) {
        return new PendingResult<LocationSettingsResult>() {
            @Override
            protected LocationSettingsResult compute() {
                Context context = client.getContext();
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                LocationSettingsStates states = new LocationSettingsStates(gps, network);
                if (gps || network) {
                    return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS, "location is on"), states);
                }
                Intent resolution = new Intent(context, LocationSettingsResolutionActivity.class);
                return new LocationSettingsResult(
                        new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", resolution), states);
            }
        };
    }
}

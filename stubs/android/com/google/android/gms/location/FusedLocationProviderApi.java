// Stand-in for Play services' FusedLocationProviderApi (play-services-location): hands on to the framework's LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.WeakHashMap;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> forwarders = new WeakHashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Fixes from the GPS and network providers go to the listener on the main looper. Asking again
     * for the same listener replaces its earlier request. Without a location permission the
     * framework throws SecurityException, as the real API does.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener old = forwarders.remove(listener);
        if (old != null) {
            manager.removeUpdates(old);
        }
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        forwarders.put(listener, forwarder);
        // updates come at the asked interval, never faster than the fastest one
        long interval = Math.max(request.interval, request.fastestInterval);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, interval, request.smallestDisplacement, forwarder, Looper.getMainLooper());
            }
        }
        return new PendingResult<Status>() {
            @Override
            protected Status compute() {
                return new Status(LocationSettingsStatusCodes.SUCCESS);
            }
        };
    }

    /**
     * Stops the fixes going to the listener.
     */
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener old = forwarders.remove(listener);
        if (old != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(old);
        }
        return new PendingResult<Status>() {
            @Override
            protected Status compute() {
                return new Status(LocationSettingsStatusCodes.SUCCESS);
            }
        };
    }
}

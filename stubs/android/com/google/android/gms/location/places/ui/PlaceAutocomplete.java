// Stand-in for Play services' PlaceAutocomplete (play-services-places): no Places service here; the search runs in PlaceAutocompleteActivity on the framework's Geocoder.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = 2;

    static final String EXTRA_MODE = "mode";
    static final String EXTRA_LATITUDE = "latitude";
    static final String EXTRA_LONGITUDE = "longitude";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_ADDRESS = "address";
    static final String EXTRA_STATUS_CODE = "status_code";
    static final String EXTRA_STATUS_MESSAGE = "status_message";

    private PlaceAutocomplete() {
    }

    /** The place a RESULT_OK intent carries, or null. */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_LATITUDE)) {
            return null;
        }
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        final String name = intent.getStringExtra(EXTRA_NAME);
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    /** The status a RESULT_ERROR intent carries, or null. */
    public static Status getStatus(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 0), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class).putExtra(EXTRA_MODE, mode);
        }
    }
}

/*
 * Lets the user pick an address on a map. The fused location provider supplies the first fix,
 * which centres the map, and each time the camera settles the map centre is reverse-geocoded on a
 * background task into the editable address field. onCreate builds the API client, checks location
 * settings and asks for permissions. Location updates start from onConnected or from a permission
 * grant, and onMapReady must have run before a fix arrives because onLocationChanged uses the map.
 * currentPosition holds the last camera centre and is shared by the camera callback, the geocoding
 * task and the save dialog, which stores the text and coordinates in the session and closes the
 * screen.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import Utils.SessionPraference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Registered as its own connection, location, map-ready and camera-idle listener, so every
 * callback arrives on this activity.
 */
public class AddressLayout extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * Null until onMapReady runs; onLocationChanged and onCameraIdle both dereference it.
     */
    GoogleMap googlemap;
    SupportMapFragment mapFragment;
    @BindView(R.id.image_mapPin_AddressLayout)
    AppCompatImageView imageMapPinAddressLayout;
    @BindView(R.id.edit_address_AddressLayout)
    AppCompatEditText editAddressAddressLayout;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.cardview_addressLayout)
    CardView cardviewAddressLayout;
    @BindView(R.id.btn_SaveAddress_AddressLayout)
    AppCompatButton btnSaveAddressAddressLayout;
    @BindView(R.id.coordinareAddress)
    CoordinatorLayout coordinareAddress;
    Context context;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private SessionPraference session;
    /**
     * Stays true until a fix with nonzero latitude has centred the map, so only the first usable
     * fix moves the camera and later fixes leave the user's panning alone.
     */
    private boolean isFirst = true;
    /**
     * city and address are written by the geocoding task on its worker thread and joined there
     * into the result string.
     */
    private String city;
    private String address;
    /**
     * Last map centre read from the camera. The geocoding task reads it when it runs, and a
     * confirmed save stores it as ADDRESSLAT and ADDRESSLNG. It is null until the first fix or
     * camera idle.
     */
    LatLng currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_layoutt);
        ButterKnife.bind(this);
        context = this;
        session = new SessionPraference(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentAddress);
        // The map is delivered later to onMapReady, not returned here.
        mapFragment.getMapAsync(this);

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();

            // Connection completes later in onConnected, which starts updates only if a location
            // permission is already held.
            googleApiClient.connect();

            locationRequest = new LocationRequest();
            locationRequest.setFastestInterval(5000);
            locationRequest.setInterval(1000);
            // Intervals are in milliseconds; high accuracy lets the provider use GPS.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();

                    // SUCCESS needs nothing. RESOLUTION_REQUIRED shows the system dialog with
                    // request code 1000. Any other status falls through unhandled.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Ask the user to turn on location settings
                            try {
                                // A failure to launch the dialog is swallowed, leaving location
                                // settings as they were.
                                status.startResolutionForResult(AddressLayout.this, 1000);
                            } catch (IntentSender.SendIntentException e) {

                            }
                            break;

                    }
                }
            });

        }




        // Asks only when neither permission is held. Before API 23 permissions are granted at
        // install time, so nothing is requested there.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 104 is matched in onRequestPermissionsResult; coarse lands at index
                // 0 and fine at index 1 of the results.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 104);
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104) {

            // Both entries must be granted, so granting only coarse location takes the denied
            // branch.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();

                // Checked again before requestLocationUpdates, which throws SecurityException
                // without a location permission.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // Updates start here because onConnected may already have run without permission
                // and returned early.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, AddressLayout.this);

            } else {
                Toast.makeText(context, "Permissin Denied", Toast.LENGTH_SHORT).show();
            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // Without either permission nothing starts here; the permission callback starts updates
        // once both are granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        // Fixes are then delivered to onLocationChanged at the request's intervals.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, AddressLayout.this);
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    protected void onDestroy() {
        P.disconnect(googleApiClient, this);
        super.onDestroy();
    }


    /**
     * Both views are bound, but only the save button has an action; taps on the address field
     * match no branch.
     */
    @OnClick({R.id.edit_address_AddressLayout, R.id.btn_SaveAddress_AddressLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_SaveAddress_AddressLayout) {
            // Saves whatever the field holds, which may be the geocoded text or the user's own
            // edit.
            final String myAddress = editAddressAddressLayout.getText().toString();
            alertDialog(myAddress);

        }
    }

    private void alertDialog(final String myAddress) {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddressLayout.this);
        builder.setTitle(P.Lng("SAVE_ADDRESS"));
        builder.setMessage(P.Lng("WANT_TO_ADD") + " " + myAddress + " " + P.Lng("TO_YOUR_ADDRESS"));
        builder.setPositiveButton(P.Lng( "TXT_YES"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The coordinates are the last map centre, not a lookup of the typed text, so
                // editing the text does not change the saved point.
                session.storeStringData("ALERTADDRESS", myAddress);
                session.storeStringData("ADDRESSLAT", String.valueOf(currentPosition.latitude));
                session.storeStringData("ADDRESSLNG", String.valueOf(currentPosition.longitude));
                finish();
            }
        });
        builder.setNegativeButton(P.Lng( "TXT_NO"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        builder.show();
    }

    @Override
    public void onLocationChanged(Location location) {

        // Center the map on the first valid fix and resolve its address
        if (isFirst && location.getLatitude() != 0) {
            // moveCamera is instant, so the camera target read just below already equals this fix
            // at zoom 15.
            googlemap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            getAdresss getAdresss = new getAdresss();
            currentPosition = googlemap.getCameraPosition().target;
            // Zero latitude is treated as no position; this guard and the one in onCameraIdle skip
            // geocoding for it.
            if (currentPosition.latitude != 0) {
                getAdresss.execute();
            }
            // Cleared only after a usable fix, so a fix with zero latitude keeps the first-fix
            // handling pending.
            isFirst = false;
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        // Turns on the my-location layer; it is re-applied on every fix.
        googlemap.setMyLocationEnabled(true);


    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // No resolution is attempted; the client stays disconnected and no location updates
        // arrive.
        googleApiClient.disconnect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googlemap = googleMap;
        // From now on each stop of the camera, after a user drag or a moveCamera, calls
        // onCameraIdle.
        googlemap.setOnCameraIdleListener(this);


    }

    @Override
    public void onCameraIdle() {
        // A new task per idle event. AsyncTask.execute runs tasks one after another, so rapid pans
        // queue lookups that each read the latest currentPosition.
        getAdresss getAdresss = new getAdresss();
        currentPosition = googlemap.getCameraPosition().target;
        if (currentPosition.latitude != 0.0) {
            getAdresss.execute();
        }
    }

    /**
     * Reverse-geocodes currentPosition off the main thread and writes the resulting text into the
     * address field.
     */
    private class getAdresss extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Reads currentPosition when the task runs, not when it was queued, and asks for
                // at most one result.
                List<Address> fromLocation = geocoder.getFromLocation(currentPosition.latitude, currentPosition.longitude, 1);
                if (fromLocation != null && fromLocation.size() > 0) {

                    // First address line and locality; either may be null.
                    address = fromLocation.get(0).getAddressLine(0);
                    city = fromLocation.get(0).getLocality();

                } else {
                    // An empty or null result puts this literal text into the field.
                    return "No address found";
                }
            } catch (IOException e) {
                // After an IOException the field is cleared instead of keeping the previous lookup.
                e.printStackTrace();
                return "";
            }

            // Example: line "12 Main St" with locality "Springfield" gives "12 Main
            // St,Springfield"; a null locality gives an empty string.
            if (address != null && city != null) {
                return address + "," + city;
            } else {
                return "";
            }

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Every return path in doInBackground yields a non-null string, so the field is always
            // overwritten, even with an empty string.
            if (s != null) {
                editAddressAddressLayout.setText(s);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}

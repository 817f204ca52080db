/*
 * Lets the user pick a map location and its address, then returns both to the calling activity.
 * onCreate reads the starting LatLng from the "data" bundle extra, hides the overlay views and
 * requests the map. onMapReady centres the camera there and reveals the views after a short delay.
 * Whenever the camera stops, onCameraIdle takes the map centre as the new location and asks for
 * its address; tapping the address opens the Places autocomplete overlay instead, whose result
 * moves the camera. The location field is the shared state: the intent, camera idle and
 * autocomplete all write it, and the pick button returns it.
 */
package com.zalrodor.tracker.app._HubTracking.PlacePicker;

import MYView.TView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Gets map readiness and camera-idle callbacks so that it can place the camera and follow the
 * point at the map centre.
 */
public class PlacePickerActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * These fields are package-visible because PlacePickerActivity_ViewBinding assigns them
     * directly; they are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.txtTitle)
    TView txtTitle;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.centerImage)
    AppCompatImageView centerImage;
    @BindView(R.id.txtAddress)
    TView txtAddress;
    @BindView(R.id.btnPickAddress)
    TView btnPickAddress;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Holds the current pick. It starts from the intent, is replaced on every camera idle and on
     * each autocomplete result, and is what the pick button returns.
     */
    private LatLng location;
    /**
     * Null until onMapReady assigns it.
     */
    private GoogleMap mGoogleMap;
    /**
     * Points to this activity, so the anonymous Runnable in onMapReady can use it as well as the
     * direct calls.
     */
    private Activity activity;
    /**
     * Matched in onActivityResult to recognise the autocomplete result.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker);
        // Must follow setContentView, because the binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);
        activity = this;
        // These stay hidden until the map is ready; onMapReady makes them visible 100 ms later.
        centerImage.setVisibility(View.GONE);
        card.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // The caller must pass a "data" bundle extra that holds a "latlng" LatLng. If the extra is
        // absent, getBundleExtra returns null and this line throws.
        location = getIntent().getBundleExtra("data").getParcelable("latlng");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered asynchronously through onMapReady, so mGoogleMap is not usable yet.
        mapFragment.getMapAsync(this);
        txtTitle.setText(P.Lng("DESTINATION"));
        btnPickAddress.setText(P.Lng("PICK_ADDRESS"));
    }

    /**
     * One handler serves the back arrow, the pick button and the address text, dispatched by view
     * id.
     */
    @OnClick({R.id.back, R.id.btnPickAddress, R.id.txtAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnPickAddress:
                String address = txtAddress.getText().toString();
                // Picking is refused only when the text equals "Address not available", ignoring
                // case; in that case a dialog is shown and the activity stays open.
                if (!address.equalsIgnoreCase("Address not available")) {
                    Intent intent = new Intent();
                    // The result mirrors the input layout: a "data" bundle with "latlng", plus
                    // "address", so the caller reads it back under the same keys it sent.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("latlng", location);
                    bundle.putString("address", address);
                    intent.putExtra("data", bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    P.showDialog(activity, P.Lng("ADDRESS_NOT_FOUND"));
                }
                break;
            case R.id.txtAddress:
                pickAPlace();
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnCameraIdleListener(this);
        // Zoom 15 at the starting point; when this move ends, onCameraIdle runs and does the first
        // address lookup.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

        // Handler() with no arguments binds to the current thread's looper, so the Runnable runs
        // on the UI thread 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                P.downView(activity, card);
                P.upView(activity, bottomLayout);
                P.upView(activity, centerImage);
                centerImage.setVisibility(View.VISIBLE);
                card.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }


    @Override
    public void onCameraIdle() {
        // The camera target is the map centre, so dragging the map changes the pick without any
        // tap.
        location = mGoogleMap.getCameraPosition().target;
        // txtAddress is handed to the lookup wrapped in P.GeocoderHandler; this method never sets
        // the address text itself.
        P.getAddressFromLocation(location, activity, new P.GeocoderHandler(txtAddress));
        P.upView(activity, txtAddress);
    }


    // Show AutoComplete Search bar
    private void pickAPlace() {
        try {
            // MODE_OVERLAY shows the search over this screen; the choice comes back to
            // onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    // Get location of Selected place
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and a cancelled search leaves the location and the text
        // unchanged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                location = place.getLatLng();
                // Shows name and address joined by a comma, for example "Central Park" and "New
                // York, NY, USA" give "Central Park, New York, NY, USA".
                txtAddress.setText(place.getName() + ", " + place.getAddress());
                P.upView(activity, txtAddress);
                // When the animation ends, onCameraIdle fires again, resets location to the camera
                // target and requests a fresh address.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An autocomplete error is only logged; the location and the address text keep
                // their earlier values.
                com.google.android.gms.common.api.Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("AAASSS", "" + status.getStatusMessage());
            }
        }
    }
}

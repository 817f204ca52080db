/*
 * Shows a Street View panorama at the coordinates passed in the intent, titled with the asset
 * name. The panorama is obtained asynchronously from the layout's fragment. Once it is ready, it
 * is moved to that point on a fresh start and given a listener that closes the screen when no
 * panorama exists there. The back button just finishes the activity.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Streetview;

import MYView.TView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetviewActivity extends AppCompatActivity {
    private static final LatLng SYDNEY = new LatLng(-33.87365, 151.20689);

    @BindView(R.id.Ttitle)
    TView Ttitle;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streetview);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // Missing slat or slng extras fall back to 0.0, so a caller that omits both gets a
        // panorama request at latitude 0, longitude 0.
        Double x = i.getDoubleExtra("slat", 0.00);
        Double y = i.getDoubleExtra("slng", 0.00);
        Log.e("MSG " + x, " $$$$ " + y);
        final LatLng mSerbia = new LatLng(x, y);

        Ttitle.setText(i.getStringExtra("assetname"));
        // The fragment comes from the layout, so it exists once setContentView has run. The cast
        // assumes this ID holds a SupportStreetViewPanoramaFragment.
        SupportStreetViewPanoramaFragment panoramaFragment = (SupportStreetViewPanoramaFragment) getSupportFragmentManager().findFragmentById(R.id.streetviewpanorama);

        panoramaFragment.getStreetViewPanoramaAsync(new OnStreetViewPanoramaReadyCallback() {

            @Override
            public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                // The position is set only on a fresh start. When the activity is recreated with
                // saved state, this callback does not move the panorama.
                if (savedInstanceState == null) {
                    panorama.setPosition(mSerbia);
                }
                // Close the screen when no street view exists at this location
                panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
                    @Override
                    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
                        // A location whose links are null is treated the same as no location at
                        // all.
                        if (location == null || location.links == null) {
                            Toast.makeText(StreetviewActivity.this, "Street view not available", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.Tback)
    public void onClick() {
        finish();
    }
}

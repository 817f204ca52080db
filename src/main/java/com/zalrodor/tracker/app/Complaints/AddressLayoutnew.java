package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import Utils.SessionPraference;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Address picker for a complaint: the user pans the map under a fixed pin, the point under the
 * pin is reverse-geocoded into the address field, and Save returns it to the caller
 * (AddComplaintsActvt) as RESULT_OK with ADDRESSNAME, SLAT and SLNG.
 */
public class AddressLayoutnew extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    @BindView(R.id.image_mapPin_AddressLayout)
    AppCompatImageView imageMapPinAddressLayout;
    @BindView(R.id.edit_address_AddressLayout)
    TView editAddressAddressLayout;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.cardview_addressLayout)
    CardView cardviewAddressLayout;
    @BindView(R.id.btn_SaveAddress_AddressLayout)
    AppCompatButton btnSaveAddressAddressLayout;
    @BindView(R.id.coordinareAddress)
    CoordinatorLayout coordinareAddress;

    private GoogleMap googlemap;
    private SessionPraference session;
    private LatLng currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_layoutnew);
        ButterKnife.bind(this);
        session = new SessionPraference(this);
        btnSaveAddressAddressLayout.setText(P.Lng("SAVE_ADDRESS"));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentAddressnew);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googlemap = googleMap;
        googlemap.setOnCameraIdleListener(this);
        // Starts on the saved session location, the same one AddComplaintsActvt geocodes.
        String slat = session.get("slat");
        String slng = session.get("slng");
        if (P.isOk(slat) && P.isOk(slng)) {
            googlemap.moveCamera(CameraUpdateFactory.newLatLngZoom(P.convert(slat, slng), 15));
        }
    }

    /**
     * Each time panning stops, the point under the pin is geocoded into the address field.
     */
    @Override
    public void onCameraIdle() {
        currentPosition = googlemap.getCameraPosition().target;
        if (currentPosition != null) {
            P.getAddressFromLocation(currentPosition, this, new P.GeocoderHandler(editAddressAddressLayout));
        }
    }

    /**
     * The address field is bound to this handler too, but only the save button acts.
     */
    @OnClick({R.id.edit_address_AddressLayout, R.id.btn_SaveAddress_AddressLayout})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_SaveAddress_AddressLayout) {
            String address = editAddressAddressLayout.getText().toString();
            if (currentPosition == null || !P.isOk(address)) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("ADDRESSNAME", address);
            data.putExtra("SLAT", String.valueOf(currentPosition.latitude));
            data.putExtra("SLNG", String.valueOf(currentPosition.longitude));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

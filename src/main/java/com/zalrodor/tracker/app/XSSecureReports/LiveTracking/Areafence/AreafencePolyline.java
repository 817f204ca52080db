/*
 * Lets the user draw a closed area on a map by tapping points, then sends the points as a JSON
 * array to a REST service. onCreate reads the intent extras to choose between creating an area,
 * centred on the vehicle's position, and updating one, whose stored points are fetched once the
 * map is ready. The first tap goes through a confirmation dialog and later taps go straight to
 * addWaypoint. Each change clears the map and redraws markers and red polylines from the shared
 * data and latLngList lists. Tapping a marker's info window removes that point, and saving needs
 * at least three points plus a name before setAreafence posts them.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import MYView.EView;
import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AreafencePolyline extends AppCompatActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {
    private SessionPraference session;
    private Activity activity;
    private VAlert vAlert;
    private VehicleTable mAssetInfo;
    private Marker sourceMarker;
    private LatLng location;
    private float zoom;
    private GoogleMap googleMap;
    /**
     * Ordered waypoints of the area being drawn. Redraws, the saved JSON and the marker tags (used
     * as indexes for removal) all come from this list.
     */
    List<Pojowaypoints> data = new ArrayList<Pojowaypoints>();
    Pojowaypoints listwaypoints;
    /**
     * Stays false until the first point has started geocoding into the toolbar title. While it is
     * false, a map tap opens the confirmation dialog instead of adding a point directly.
     */
    private boolean isTitleAddressLoaded = false;
    /**
     * Set once addPolylines has stored a Polyline, so tap handlers know there is one to remove
     * before redrawing.
     */
    private boolean isPolylineInitialised;

    /**
     * Sent as the route ID on save. It is filled from the extra only in update mode.
     */
    private String areafenceIdTS = "";
    /**
     * JSON text of the points, built when save is pressed with three or more points.
     */
    private String waypointsTS;
    private String addressTS;

    @BindView(R.id.Ttitle)
    TView toolbarTitle;
    @BindView(R.id.tv3heading)
    TView tv3heading;


    @BindView(R.id.areafence_save)
    TView areafenceSave;
    private PojoViewAreafD areafD;
    Boolean ISFORUPDATE;
    String areafenceName;
    @BindView(R.id.clear)
    TView clear;
    /**
     * Path passed to the drawing code. It is rebuilt from data each time and, when closed, repeats
     * the first point at the end.
     */
    List<LatLng> latLngList = new ArrayList<LatLng>();
    Polyline polyline;
    private PolylineOptions polylLine;
    /**
     * Request code used to match the place picker's result in onActivityResult.
     */
    private int PLACE_PICKER_REQUEST = 1;
    @BindView(R.id.imagesearch)
    ImageView imagesearch;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_areafence_polyline);
        ButterKnife.bind(this);
        activity = this;
        session = new SessionPraference(activity);
        vAlert = VAlert.getInsatnce(activity);
        // In create mode the vehicle record supplies the start position and the marker title. In
        // update mode location stays null, so the vehicle marker is re-added only where a null
        // check or the create-mode branch allows it.
        mAssetInfo = (VehicleTable) getIntent().getSerializableExtra("data");
        areafD = (PojoViewAreafD) getIntent().getSerializableExtra("areaFdata");
        ISFORUPDATE = getIntent().getBooleanExtra("ISFORUPDATE", false);
        if (ISFORUPDATE) {
            areafenceIdTS = areafD.getDeviceRouteID();
            areafenceName = areafD.getRouteName();
        } else {
            location = P.convert(mAssetInfo.latitude, mAssetInfo.longitude);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.areafence_map);
        // googleMap is assigned only in onMapReady, so the drawing code depends on that callback
        // having run.
        mapFragment.getMapAsync(this);
        polylLine = new PolylineOptions().width(7);
        polylLine.color(getResources().getColor(R.color.textsecondry));
        setLang();
    }
    /**
     * Fills the static labels with translated text looked up by key.
     */
    private void setLang() {
        tv3heading.setText(P.Lng("MAKE_AREAFENCE"));
        clear.setText(P.Lng("CLEAR_AREAFENCE"));
        toolbarTitle.setText(P.Lng("TXT_AREAFENCE"));
        areafenceSave.setText(P.Lng("TXT_SAVE"));

    }
    @OnClick({R.id.Tback, R.id.clear,  R.id.areafence_save, R.id.imagesearch})
    public void onClick(View view) {
        // One handler serves four bound views and is routed by view id.
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            // Resets the whole drawing: overlays, points, path and title. Clearing
            // isTitleAddressLoaded makes the next tap go through the dialog again.
            case R.id.clear:
                googleMap.clear();
                if (polyline != null) {
                    polyline.remove();
                }
                data.clear();
                clear.setVisibility(View.GONE);
                isTitleAddressLoaded = false;
                latLngList.clear();

                // googleMap.clear removed the vehicle marker too, so it is added back, but only in
                // create mode, where location is set.
                if (location != null) {
                    googleMap.addMarker(new MarkerOptions()
                            .position(location)
                            .title(mAssetInfo.assetName)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_source_icon))
                            .draggable(false));
                }
                toolbarTitle.setText("");
                break;

            // The coordinate strings are appended without quotes. For example, points (1.5,2.5),
            // (3,4) and (5,6) give
            // [{"latitude":1.5,"longitude":2.5},{"latitude":3,"longitude":4},{"latitude":5,"longitude":6}].
            case R.id.areafence_save:
                // Fewer than three points cannot enclose an area, so only a hint is shown.
                if (data.size() >= 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        sb.append("{\"latitude\":" + data.get(i).getLatitude() + ",\"longitude\":" + data.get(i).getLongitude() + "}");
                        if (i != size - 1) {
                            sb.append(",");
                        }
                    }
                    sb.append("]");
                    waypointsTS = sb.toString();
                    dialogAreafence();
                } else {
                    Toast.makeText(activity, P.Lng("SELECT_ATLEAST_3_POINTS_TO_MAKE_AN_AREAFENCE"), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imagesearch:
                pickAPlace();
                break;


        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        zoom = 15;
        locationNullCase = location;
        // Create mode centres on the vehicle and shows its marker. Update mode fetches the stored
        // points, and the success callback draws them.
        if (!ISFORUPDATE) {
            animateCamera(zoom, location);
            this.googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title(mAssetInfo.assetName)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_source_icon))
                    .draggable(true));

        } else {
            getAreaFencePoints(areafenceIdTS);
        }
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(final LatLng latLng) {

                // The first point of a new drawing is confirmed through a dialog that shows its
                // address. Later taps clear the map and the old polyline first, because
                // addWaypoint redraws everything from data.
                if (!isTitleAddressLoaded) {
                    dialogaddROute(latLng);
                } else {
                    if (isPolylineInitialised) {
                        AreafencePolyline.this.googleMap.clear();
                        polyline.remove();
                    }
                    addWaypoint(latLng);
                }
            }
        });
        this.googleMap.setOnInfoWindowClickListener(this);
    }

    LatLng locationNullCase;

    private void animateCamera(float zoom, LatLng latLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    protected Marker addMarker(LatLng latLng, int resource, String title) {
        return googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(resource)));
    }

    /**
     * Shows a dialog that cannot be cancelled by tapping outside it. The tapped point's address is
     * filled into it by the geocoder. Add clears any earlier drawing and appends the point; Cancel
     * discards the tap.
     */
    private void dialogaddROute(final LatLng latLng) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final View view = View.inflate(activity, R.layout.dialog_addwaypoint, null);
        builder.setView(view);
        TView address = (TView) view.findViewById(R.id.address);
        TView addwaypoint = (TView) view.findViewById(R.id.addwaypoint);
        addwaypoint.setText(P.Lng("ADD_POINT"));
        TView cancel = (TView) view.findViewById(R.id.addstep);
        addwaypoint.setText(P.Lng("ADD_POINT"));
        cancel.setText(P.Lng("TXT_CANCEL"));
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();

        P.getAddressFromLocation(latLng, activity, new P.GeocoderHandler(address));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        addwaypoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPolylineInitialised) {
                    googleMap.clear();
                    polyline.remove();

                }
                addWaypoint(latLng);
                dialog.dismiss();
            }
        });
    }


    /**
     * Appends the point and rebuilds latLngList as every point followed by the first one again.
     * For points A, B and C it becomes A, B, C, A; for a single point A it becomes A, A.
     */
    private void addWaypoint(final LatLng latLng) {
        clear.setVisibility(View.VISIBLE);
        // Only the first point geocodes into the toolbar title. The save dialog later reads that
        // title as the area's address.
        if (!isTitleAddressLoaded) {
            P.getAddressFromLocation(latLng, activity, new P.GeocoderHandler(toolbarTitle));
            isTitleAddressLoaded = true;
        }
        listwaypoints = new Pojowaypoints();
        listwaypoints.setLatitude(String.valueOf(latLng.latitude));
        listwaypoints.setLongitude(String.valueOf(latLng.longitude));
        // The LatLng is kept beside the string copies so redraws need no parsing.
        listwaypoints.latLng = latLng;
        data.add(listwaypoints);
        latLngList.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            latLngList.add(data.get(i).latLng);
            // Close the shape by returning to the first point
            if (i == size - 1) {
                latLngList.add(data.get(0).latLng);
            }
            Log.e("MSG ", " @@@@@@@@@@@  " + data.get(i).latLng);

            // Runs once per iteration with the partial list built so far. Only the last pass
            // receives the closed path.
            addMarkers(latLngList);
        }
    }


    @Override
    public void onCameraIdle() {

    }


    /**
     * Removes the waypoint whose marker info window was tapped, then redraws the remaining points
     * from scratch.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {

        Log.e("MSG ", "======== " + marker.getTag());
        // Only waypoint markers carry an index tag
        if (marker.getTag() == null) {
            return;
        }
        // The tag is the index i set in addMarkers. It matches the position in data because the
        // entries before the closing point follow data in order.
        int id = Integer.parseInt(String.valueOf(marker.getTag()));
        data.remove(id);
        googleMap.clear();

        polyline.remove();
        latLngList.clear();
        if (location != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title(mAssetInfo.assetName)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_source_icon))
                    .draggable(true));
        }
        // Removing the last point resets the title state, so the next tap is confirmed through the
        // dialog again.
        if (data.size() == 0) {
            toolbarTitle.setText("");
            isTitleAddressLoaded = false;
            clear.setVisibility(View.GONE);
        }
        for (int i = 0; i < data.size(); i++) {
            latLngList.add(data.get(i).latLng);
            // The shape is closed only when three or more points remain. With two points A and B
            // the path stays A, B.
            if (data.size() > 2) {
                if (i == data.size() - 1) {
                    latLngList.add(data.get(0).latLng);
                }
            }
            Log.e("MSG ", " %%%%%%%%%%% " + data.get(i).latLng);
            addMarkers(latLngList);

        }
    }

    /**
     * Draws the vehicle marker in create mode, then a removable marker tagged with its index for
     * each path entry, with polylines through the whole path.
     */
    private void addMarkers(List<LatLng> latLngList) {
        if (!ISFORUPDATE) {
            googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title(mAssetInfo.assetName)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_source_icon))
                    .draggable(true));
        }
        for (int i = 0; i < latLngList.size(); i++) {

            // Every entry except the last gets a marker, because in a closed path the last entry
            // repeats the first.
            if (i != latLngList.size() - 1) {
                googleMap.addMarker(new MarkerOptions()
                        .position(latLngList.get(i))
                        .title(P.Lng("TXT_REMOVE"))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_indigo)))
                        .setTag(i);
                addPolylines(latLngList);
            } else if ((i == 0 || i == 1) && i < data.size()) {
                googleMap.addMarker(new MarkerOptions()
                        .position(latLngList.get(i))
                        .title(P.Lng("TXT_REMOVE"))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_indigo)))
                        .setTag(i);
                addPolylines(latLngList);
            }
        }
    }

    /**
     * Adds a 5-pixel red polyline through the given path and keeps the newest one in polyline for
     * later removal.
     */
    private void addPolylines(List<LatLng> path) {
        isPolylineInitialised = true;
        PolylineOptions options = new PolylineOptions();
        options.addAll(path);
        options.width(5);
        options.color(Color.RED);
        polyline = googleMap.addPolyline(options);
        polyline.setVisible(true);


    }

    /**
     * Asks for the area's name, prefilled in update mode. Save then checks, in order, that the
     * JSON exists, that the title holds an address other than the no-address text, and that the
     * name is not empty. Only then does it post.
     */
    private void dialogAreafence() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = View.inflate(activity, R.layout.dialog_areafence, null);
        builder.setView(view);
        TView save = (TView) view.findViewById(R.id.save);
        TView areafencenamehding = (TView) view.findViewById(R.id.headingdialog);
        areafencenamehding.setText(P.Lng("YOU_ARE_SAVING_AREAFENCE_HAVING") + data.size() + P.Lng("POINTS_GIVE_IT_A_NAME_TO_CONTINUE"));
        final EView areafencename = (EView) view.findViewById(R.id.etAreafencename);
        if (ISFORUPDATE) {
            areafencename.setText(areafenceName);
        } else {
            areafencename.setHint(P.Lng("AREAFENCE_NAME"));
        }
        save.setText(P.Lng("TXT_SAVE"));
        final Dialog dialog = builder.create();
        dialog.show();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = areafencename.getText().toString();
                // The address sent to the server is whatever the geocoder wrote into the toolbar
                // title.
                addressTS = toolbarTitle.getText().toString();
                if (waypointsTS != null) {
                    if (addressTS != null && !addressTS.equalsIgnoreCase(P.Lng("NO_ADDRESS_FOUND"))) {
                        if (name.length() > 0) {
                            dialog.dismiss();
                            setAreafence(name, addressTS, waypointsTS, areafenceIdTS);
                        } else {
                            Toast.makeText(activity, P.Lng("ENTER_VALID_NAME"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, P.Lng("ADDRESS_NOT_FOUND"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, P.Lng("POINTS_NOT_FOUND"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setCancelable(false);

    }

    /**
     * Shows progress until either callback runs. Result code 1001 closes the activity after
     * showing the message; any other code shows the server message and keeps the drawing open.
     */
    private void setAreafence(String areafencename, String defaultName, String waypoints, String routeID) {
        vAlert.showProgress();
        GlobalApp.getRestService().setAreafence(areafencename, "CLIENT", session.get("accountID"), defaultName,
                waypoints, routeID, new Callback<PojoSetAreafenceH>() {
                    @Override
                    public void success(PojoSetAreafenceH result, Response response) {
                        vAlert.hideProgress();
                        if (result.getCode() == 1001) {
                            Toast.makeText(activity, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        vAlert.hideProgress();
                        Toast.makeText(activity, "" + P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Opens the place-search overlay; the chosen place arrives in onActivityResult.
     */
    private void pickAPlace() {


        try {
            Intent intent;
            intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(AreafencePolyline.this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    /**
     * A picked place replaces the whole drawing and starts a new area with that place as its first
     * point.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                LatLng latLng = place.getLatLng();
                animateCamera(zoom, latLng);
                googleMap.clear();
                if (polyline != null) {
                    polyline.remove();
                }
                AreafencePolyline.this.data.clear();
                latLngList.clear();
                toolbarTitle.setText("");
                // Reset before addWaypoint so the new point geocodes into the title.
                isTitleAddressLoaded = false;
                addWaypoint(latLng);
                if (location != null) {
                    googleMap.addMarker(new MarkerOptions()
                            .position(location)
                            .title(mAssetInfo.assetName)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_source_icon))
                            .draggable(false));
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("AAASSS", "" + status.getStatusMessage());

            }
        }
    }

    /**
     * Loads the stored points of the area being edited and draws them as a closed path, like
     * addWaypoint does.
     */
    private void getAreaFencePoints(String ID) {
        vAlert.showProgress();
        GlobalApp.getRestService().getAreafencePoints("CLIENT", session.get("accountID"), ID, new Callback<PojoGetAreafencePointsH>() {
            @Override
            public void success(PojoGetAreafencePointsH pojo, Response response) {
                vAlert.hideProgress();
                if (pojo.getCode() == 1001) {
                    // This local list shadows the field, so the field is reached through
                    // AreafencePolyline.this.data.
                    List<Pojowaypoints> data = pojo.getData();
                    for (int i = 0; i < data.size(); i++) {
                        listwaypoints = new Pojowaypoints();
                        listwaypoints.setLatitude(data.get(i).getLatitude());
                        listwaypoints.setLongitude(data.get(i).getLongitude());
                        // Double.parseDouble throws NumberFormatException if the server returns a
                        // coordinate that is not numeric.
                        listwaypoints.latLng = new LatLng(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude()));
                        AreafencePolyline.this.data.add(listwaypoints);
                    }

                    latLngList.clear();
                    int size = AreafencePolyline.this.data.size();
                    // The camera centres on the first stored point, and that point's address
                    // becomes the title used on save. An empty list leaves the title set to the
                    // update text.
                    if (size > 0) {
                        clear.setVisibility(View.VISIBLE);
                        LatLng latLng = AreafencePolyline.this.data.get(0).latLng;
                        animateCamera(zoom, latLng);
                        P.getAddressFromLocation(latLng, activity, new P.GeocoderHandler(toolbarTitle));
                        isTitleAddressLoaded = true;
                    }else {
                        toolbarTitle.setText(P.Lng("UPDATE_AREAFENCE"));
                    }
                    for (int i = 0; i < size; i++) {
                        latLngList.add(AreafencePolyline.this.data.get(i).latLng);
                        if (i == size - 1) {
                            latLngList.add(AreafencePolyline.this.data.get(0).latLng);
                        }
                        addMarkers(latLngList);
                    }


                } else {
                    toolbarTitle.setText(P.Lng("UPDATE_AREAFENCE"));
                    Toast.makeText(activity, "" + pojo.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void failure(RetrofitError error) {
                vAlert.hideProgress();
                toolbarTitle.setText(P.Lng("UPDATE_AREAFENCE"));
                Toast.makeText(activity, "" + P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();

            }
        });
    }
}

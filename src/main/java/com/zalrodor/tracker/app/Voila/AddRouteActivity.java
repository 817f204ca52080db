/*
 * Records a route on a map as the device moves. It follows the fused location, turns each fix into
 * an address, and runs a create, add-waypoint and finish sequence against a REST service. onCreate
 * connects a GoogleApiClient; once the fine-location permission is held, onConnected or
 * onRequestPermissionsResult start updates that feed onLocationChanged, which fills currentLat,
 * currentlng, address and city. The start button first creates a route, then, relabelled, adds the
 * current position as a waypoint, and a successful create or update reloads the waypoint list in
 * the bottom sheet. One ProgressDialog field, pdialog, is shown before each request and is
 * dismissed and set to null in that request's callbacks.
 */
package com.zalrodor.tracker.app.Voila;

import Utils.SessionPraference;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PHWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PdCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PhCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PhUpdateWayPoints;
import com.zalrodor.tracker.app.Voila.Pojo.PojoFinishRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PojoWayPoints;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is itself the listener for client connection, connection failure, location updates,
 * map readiness and camera idle, so every callback below runs on this one instance and shares its
 * fields.
 */
public class AddRouteActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    //Main panel
    @BindView(R.id.trackMainPanel)
    LinearLayout trackMainPanel;

    @BindView(R.id.wayPointLayout_mapTracking)
    LinearLayout wayPointLayoutMapTracking;

    @BindView(R.id.wayPointText_mapTracking)
    AppCompatTextView wayPointTextMapTracking;

    @BindView(R.id.track_distance_mapTracking)
    AppCompatTextView trackDistanceMapTracking;

    @BindView(R.id.track_source_mapTracking)
    AppCompatTextView trackSourceMapTracking;

    @BindView(R.id.track_destination_mapTracking)
    AppCompatTextView trackDestinationMapTracking;

    @BindView(R.id.trackStart_mapTracking)
    AppCompatButton trackStartMapTracking;

    @BindView(R.id.trackFinished)
    AppCompatButton trackFinished;

    @BindView(R.id.trackFinish_mapTracking)
    AppCompatButton trackFinishMapTracking;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.warnText)
    AppCompatTextView warnText;

    @BindView(R.id.panelLayout)
    LinearLayout panelLayout;

    SupportMapFragment mapFragment;
    GoogleMap googlemap;
    /**
     * Stays true until the first fix that geocodes to at least one address. That fix becomes the
     * route's source and destination text and is stored in the session; later fixes leave both
     * alone.
     */
    private boolean isCreate = true;

    private GoogleApiClient googleApiClient;
    /**
     * Keeps a second permission dialog from being requested while one is pending. It is cleared
     * when the result for request code 104 arrives.
     */
    private boolean permissionRequested;
    private LocationRequest locationRequest;
    /**
     * Callbacks set this to null after dismissing, so a later callback finds null and skips its
     * dismissal.
     */
    private ProgressDialog pdialog;

    /**
     * Latest fix, 0 until the first location arrives. addWayPoint treats currentLat == 0 as having
     * no fix yet.
     */
    double currentLat, currentlng;
    private SessionPraference session;
    private String address, city;

    //Bottom sheet
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    private BottomSheetBehavior mBottomSheetBehavior;

    @BindView(R.id.jobAllIMage)
    AppCompatImageView jobAllIMage;

    @BindView(R.id.jobAll)
    AppCompatTextView jobAll;

    @BindView(R.id.cardview_addressLayout)
    CardView cardviewAddressLayout;

    @BindView(R.id.recycleoffer11)
    RecyclerView recycleoffer11;

    @BindView(R.id.image_mapPin_AddressLayout)
    AppCompatImageView imageMapPinAddressLayout;

    @BindView(R.id.coordinareAddress)
    CoordinatorLayout coordinareAddress;

    @BindView(R.id.stripJobAll)
    View stripJobAll;

    @BindView(R.id.layout_l2)
    LinearLayout layoutL2;

    @BindView(R.id.layout_l1)
    LinearLayout layoutL1;

    @BindView(R.id.trackAddRoute)
    LinearLayout trackAddRoute;

    /**
     * Waypoint most recently tapped in the list.
     */
    private PDWayPoint pojo;
    /**
     * Waypoints from the last server fetch, with the first and last entries removed on arrival.
     * List positions in recycleoffer11 index straight into this list.
     */
    private List<PDWayPoint> getWayPint;
    private Activity context;
    /**
     * Points sent to the server by updateRoute. It starts empty, and addWayPoint brackets the
     * saved points between two copies of the first fix.
     */
    private ArrayList<PojoWayPoints> waypoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_activity);
        ButterKnife.bind(this);

        context = this;
        session = new SessionPraference(context);
        waypoints = new ArrayList<>();
        // Hidden until createRoute succeeds, which shows it.
        trackFinishMapTracking.setVisibility(View.GONE);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentAddress);
        // googlemap is set later in onMapReady; until then onLocationChanged skips its camera
        // move.
        mapFragment.getMapAsync(this);

        // get the bottom sheet view
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // The peek height leaves only a strip of the sheet visible while it is collapsed.
        mBottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen._45ROR));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Initializing googleapi client
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            // Updates are not requested here; they start from onConnected or from the permission
            // result, whichever finds the permission granted.
            googleApiClient.connect();

            locationRequest = new LocationRequest();
            locationRequest.setFastestInterval(5000);
            locationRequest.setInterval(1000);
            // The same request object is checked against the device settings below and later
            // passed to requestLocationUpdates.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                    addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            // The settings check runs asynchronously, and its outcome arrives in the callback.
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        // When location is switched off but can be fixed, the system resolution
                        // dialog is launched with request code 1000. A SendIntentException is
                        // swallowed, and every other status code is ignored.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                status.startResolutionForResult(context, 1000);
                            } catch (IntentSender.SendIntentException e) {
                            }
                            break;
                    }
                }
            });
        }

        recycleoffer11.setLayoutManager(new LinearLayoutManager(context));
        // A tap collapses the sheet, centres the map at zoom 14 on that waypoint and adds a marker
        // titled with its source. Markers are never cleared, so repeated taps stack them. Latitude
        // and longitude arrive as strings, and a non-numeric value throws NumberFormatException
        // from parseDouble.
        recycleoffer11.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mBottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen._45ROR));
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                pojo = getWayPint.get(position);
                LatLng latLngNew = new LatLng(Double.parseDouble(pojo.getLatitude()), Double.parseDouble(pojo.getLongitude()));
                googlemap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngNew, 14));

                googlemap.addMarker(new MarkerOptions().title(pojo.getSource()).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.statusicon)).position(latLngNew));
            }
        }));

        // The blocking dialog opened next stays up until onLocationChanged gets a fix that
        // geocodes to an address.
        askPermission();
        showDialog();
        // This waiting text stays visible until setAdapter receives a non-null list.
        warnText.setText(P.Lng("PLEASE_WAIT"));
        trackStartMapTracking.setText(P.Lng("TXT_START"));
    }

    private void askPermission() {
        // When P.shouldAskPermission returns false, the client connects without any permission
        // check.
        if (!P.shouldAskPermission()) {
            googleApiClient.connect();
        } else {
            if (!P.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    // Code 104 is the value onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 104);
                }
            } else {
                googleApiClient.connect();
            }
        }
    }

    private void showDialog() {
        pdialog = new ProgressDialog(context);
        pdialog.setMessage(P.Lng("WAIT"));
        pdialog.setCancelable(false);
        pdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        pdialog.show();
    }

    private void upBottom() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // A grant starts updates at once. A denial, or an empty result from a cancelled request,
        // closes the activity.
        if (requestCode == 104) {
            permissionRequested = false;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                finish();
                snack("Give location permission ");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The connection can complete before permission is granted. In that case the permission
     * request is made only if none is already pending, instead of starting updates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (!P.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            askPermission();
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        // Fixes are delivered to onLocationChanged on this activity.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        googleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Addresses come back in the device's default locale.
        Geocoder gcd = new Geocoder(this, Locale.getDefault());

        double lattitude = location.getLatitude();
        double longitude = location.getLongitude();

        currentLat = location.getLatitude();
        currentlng = location.getLongitude();

        // Each fix recentres the map at zoom 15, so the camera follows the device.
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentlng), 15);
        if (googlemap != null) {
            googlemap.animateCamera(center);
        }

        List<Address> addresses = null;
        try {
            // Up to two results are asked for, but only the first is used. An IOException, for
            // example with no network, is printed and leaves address and city at their earlier
            // values.
            addresses = gcd.getFromLocation(lattitude, longitude, 2);
            if (addresses != null && addresses.size() > 0) {
                // This dismisses whatever dialog pdialog holds at that moment, including one
                // opened by a request still in flight.
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                address = addresses.get(0).getAddressLine(0);
                city = addresses.get(0).getLocality();

                // Runs only on the first fix that geocodes. It writes the CURRENTLAT, CURRENTLONG
                // and CURRENTADDRESS keys that addWayPoint later reads back.
                if (isCreate) {
                    session.storeStringData("CURRENTLAT", String.valueOf(currentLat));
                    session.storeStringData("CURRENTLONG", String.valueOf(currentlng));
                    trackSourceMapTracking.setText(address);
                    trackDestinationMapTracking.setText(address);
                    session.storeStringData("CURRENTADDRESS", address);
                    isCreate = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        googleApiClient.disconnect();
    }

    @Override
    public void onCameraIdle() {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googlemap = googleMap;
        // The camera-idle listener is registered here, but onCameraIdle does nothing.
        googlemap.setOnCameraIdleListener(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @OnClick({R.id.trackMainPanel, R.id.trackStart_mapTracking, R.id.trackFinish_mapTracking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trackMainPanel:
                // A tap on the main panel expands the bottom sheet fully.
                upBottom();
                break;
            case R.id.trackStart_mapTracking:
                // Which dialog opens depends on the button label. After createRoute succeeds the
                // label is replaced by SAVE_WAYPOINT's text, which opens the waypoint dialog. Any
                // other label asks for a route name.
                if (trackStartMapTracking.getText().toString().equalsIgnoreCase(P.Lng("SAVE_WAYPOINT"))) {
                    dialogWaypoint();
                } else {
                    dialogAlert();
                }
                break;
            case R.id.trackFinish_mapTracking:
                // Finishing always goes through a confirmation dialog first.
                showFinishDialog();
                break;
        }
    }

    /**
     * Only the positive button calls finishRoute; cancel just closes the dialog.
     */
    private void showFinishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(P.Lng("TXT_FINISH"));
        builder.setMessage(P.Lng("WANT_FINISH"));
        builder.setPositiveButton(P.Lng("TXT_FINISH"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishRoute();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(P.Lng("TXT_CANCEL"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client and this listener are handed to P.disconnect before the superclass teardown.
        P.disconnect(googleApiClient, this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly; the press goes to P.showExit.
        P.showExit(this);
    }

    /**
     * Asks for a route name. An empty name leaves the dialog open and shows a message, and a
     * non-empty one starts createRoute and closes the dialog.
     */
    private void dialogAlert() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_locationalert, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);
        dialog.setTitle(P.Lng("TXT_ADD_ROUTE"));

        final AppCompatTextView saveText = (AppCompatTextView) view.findViewById(R.id.txtSave);
        final EditText routeName = (EditText) view.findViewById(R.id.editRouteName);

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(routeName.getText().toString())) {
                    createRoute(routeName.getText().toString());
                    dialog.cancel();
                } else {
                    P.showDialog(activity, P.ttf("Please_enter_route_name"));
                }
            }
        });
        dialog.show();
    }

    private void dialogWaypoint() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_waypoint, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);
        dialog.setTitle(P.Lng("TXT_ADD_ROUTE"));

        final TextView saveAddress = (TextView) view.findViewById(R.id.address);
        final TextView saveText = (TextView) view.findViewById(R.id.txtSave);

        // Shows the most recent geocoded address, which may be null before the first fix.
        saveAddress.setText(address);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save needs a geocoded address, and uses the route id that createRoute stored
                // under ROUTEID.
                if (!TextUtils.isEmpty(address)) {
                    addWayPoint(getWayPint, session.getStringData("ROUTEID"));
                    dialog.cancel();
                } else {
                    Toast.makeText(context, P.Lng("GETTING_YOUR_LOCATION"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    private void createRoute(String routeName) {
        showDialog();
        // Source and destination both use the latest coordinates and the address text set from the
        // first geocoded fix, so the route starts and ends at the same place. The account and user
        // ids come from the session.
        GlobalApp.getRestService().createRout(routeName, session.getStringData("accountID"), String.valueOf(currentLat),
                String.valueOf(currentlng), trackSourceMapTracking.getText().toString(), String.valueOf(currentLat), String.valueOf(currentlng),
                trackDestinationMapTracking.getText().toString(), "0", session.getStringData("xssecure_userid"), new Callback<PhCreateRoute>() {
                    @Override
                    public void success(PhCreateRoute route, Response response) {
                        if (pdialog != null) {
                            pdialog.dismiss();
                            pdialog = null;
                        }
                        // 1001 is the success code checked on every reply in this activity; any
                        // other code shows the server's message.
                        if (route.getCode() == 1001) {
                            PdCreateRoute pdCreateRoute = route.getData();
                            // Changing the label switches onClick to the waypoint branch for all
                            // later taps.
                            trackStartMapTracking.setText(P.Lng("SAVE_WAYPOINT"));
                            trackFinishMapTracking.setVisibility(View.VISIBLE);
                            // The stored route id is read back for adding waypoints and for
                            // finishing.
                            session.storeStringData("ROUTEID", pdCreateRoute.getRouteID());
                            getRoutePoints(pdCreateRoute.getRouteID());
                        } else {
                            toast(route.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (pdialog != null) {
                            pdialog.dismiss();
                            pdialog = null;
                        }
                        P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    }
                });
    }

    /**
     * Each save sends the whole list, not just the new point, so the server receives the full
     * ordered route every time.
     */
    private void updateRoute(ArrayList<PojoWayPoints> waypoints, String routeID) {
        showDialog();
        ArrayList<String> param = new ArrayList<>();
        String Parameters;

        for (int i = 0; i < waypoints.size(); i++) {
            PojoWayPoints pojo = waypoints.get(i);
            // Commas are removed from the text fields because a comma separates the fields inside
            // each bracketed entry.
            String address = pojo.getCityName().replace(",", "");
            param.add("[" + pojo.getCountry().replace(",", "") + "," + address + "," + pojo.getLat() + "," + pojo.getLng()
                    + "," + pojo.getDistance() + "," + pojo.getWaypoint() + "]");
        }
        // ArrayList.toString wraps the entries in square brackets and joins them with ", ". One
        // entry gives "([[country,city,lat,lng,distance,waypoint]])" and two give "([[...],
        // [...]])".
        Parameters = "(" + param.toString() + ")";

        GlobalApp.getRestService().updateRoute(routeID, Parameters, new Callback<PhUpdateWayPoints>() {
            @Override
            public void success(PhUpdateWayPoints route, Response response) {
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                if (route.getCode() == 1001) {
                    // After a successful save, the list is fetched again from the server rather
                    // than updated locally.
                    getRoutePoints(session.getStringData("ROUTEID"));
                    P.showDialog(activity, P.Lng("WAYPOINT_ADDED"));
                } else {
                    P.showDialog(activity, route.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private void getRoutePoints(String routeID) {
        showDialog();
        // The route id passed in decides which waypoints come back.
        GlobalApp.getRestService().getRouteWayPoints(ids[1], ids[2], routeID, new Callback<PHWayPoint>() {
            @Override
            public void success(PHWayPoint pojoRes, Response response) {
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                if (pojoRes.getCode() == 1001) {
                    // On a code other than 1001, getWayPint keeps its earlier value. The first and
                    // last entries are dropped once, here, so that only the entries between them
                    // are listed.
                    getWayPint = pojoRes.getData();
                    getWayPint.remove(0);
                    getWayPint.remove(getWayPint.size() - 1);
                }
                // This runs on every reply, so when the code is not 1001 and no list was loaded
                // before, the progress bar and waiting text stay in place of the list.
                setAdapter();
            }

            @Override
            public void failure(RetrofitError error) {
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                // The list view is refreshed even on failure, showing the last list loaded, if
                // any.
                setAdapter();
            }
        });
    }

    /**
     * With no waypoints fetched yet, the progress bar and waiting text are shown in place of the list.
     */
    private void setAdapter() {
        // A new adapter is built on each call, replacing the old one.
        if (getWayPint != null) {
            progressBar.setVisibility(View.GONE);
            warnText.setVisibility(View.GONE);
            recycleoffer11.setVisibility(View.VISIBLE);
            // The adapter shows getWayPint itself, which keeps click positions aligned with it.
            AdapterWaypoint waypoint = new AdapterWaypoint(context, getWayPint);
            recycleoffer11.setAdapter(waypoint);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            warnText.setVisibility(View.VISIBLE);
            recycleoffer11.setVisibility(View.GONE);
        }
    }

    /**
     * The first save seeds this.waypoints; later ones insert into it. Points are always added to
     * this.waypoints, not to the list that is passed in.
     */
    private void addWayPoint(List<PDWayPoint> waypoints, String routeID) {
        // The first save builds [first fix, current fix, first fix] and later saves insert before
        // the last entry. With first fix A and saves at B then C, the list goes [A, B, A] and then
        // [A, B, C, A].
        if (this.waypoints.isEmpty()) {
            // A non-null city means some fix has geocoded, and that first geocoded fix also wrote
            // the session values parsed below. A fix lying exactly on latitude 0 is treated as no
            // fix and shows the connection-error dialog.
            if (city != null && currentLat != 0) {
                PojoWayPoints pojoSrc = new PojoWayPoints(session.getStringData("CURRENTADDRESS"), session.getStringData("CURRENTADDRESS"),
                        Double.parseDouble(session.getStringData("CURRENTLAT")), Double.parseDouble(session.getStringData("CURRENTLONG")), 0, 1);
                PojoWayPoints pojoWay = new PojoWayPoints(address, city, currentLat, currentlng, 0, 1);
                PojoWayPoints pojoDist = new PojoWayPoints(session.getStringData("CURRENTADDRESS"), session.getStringData("CURRENTADDRESS"), Double.parseDouble(session.getStringData("CURRENTLAT")),
                        Double.parseDouble(session.getStringData("CURRENTLONG")), 0, 1);
                this.waypoints.add(pojoSrc);
                this.waypoints.add(pojoWay);
                this.waypoints.add(pojoDist);
                updateRoute(this.waypoints, routeID);
            } else
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
        } else {
            if (city != null && currentLat != 0) {
                PojoWayPoints pojoWay = new PojoWayPoints(address, city, currentLat, currentlng, 0, 1);
                // Inserting at size() - 1 keeps the closing copy of the first fix as the last
                // element.
                this.waypoints.add(this.waypoints.size() - 1, pojoWay);
                updateRoute(this.waypoints, routeID);
            } else
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
        }
    }

    private void finishRoute() {
        showDialog();
        // The route is closed at the latest coordinates and most recent geocoded address, using
        // the id stored by createRoute.
        GlobalApp.getRestService().finishRoute(session.getStringData("ROUTEID"), address, String.valueOf(currentLat),
                String.valueOf(currentlng), "0", new Callback<PojoFinishRoute>() {
                    @Override
                    public void success(PojoFinishRoute pojoFinishRoute, Response response) {
                        if (pdialog != null) {
                            pdialog.dismiss();
                            pdialog = null;
                        }
                        // On success the finished state is shown briefly and the activity closes;
                        // on failure the route stays open so the user can try again.
                        if (pojoFinishRoute.getCode() == 1001) {
                            trackFinished.setVisibility(View.VISIBLE);
                            trackStartMapTracking.setVisibility(View.GONE);
                            trackFinishMapTracking.setVisibility(View.GONE);
                            Toast.makeText(context, P.Lng("FINISHED"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            P.showDialog(activity, pojoFinishRoute.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                        if (pdialog != null) {
                            pdialog.dismiss();
                            pdialog = null;
                        }
                    }
                });
    }
}

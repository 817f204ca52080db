/*
 * Shows one job, taken from the launching intent, as a read-only detail screen: text fields for
 * its client, ticket, timings and status, plus a map with start and destination markers joined by
 * a driving route. onCreate binds the views, adds a map fragment, builds a location-services
 * client and checks location settings and permissions. Once the map is ready and a last-location
 * lookup completes, setView fills the views, places the markers, fits the camera and requests a
 * route, whose callbacks draw polylines. Button taps open navigation, an attachment list, or a
 * feedback dialog that posts a client comment through the app's REST service.
 */
package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;
import PojoResponse.PojoClientFed;

import Utils.DateFormate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.route.AbstractRouting;
import com.zalrodor.tracker.app.Voila.route.Route;
import com.zalrodor.tracker.app.Voila.route.RouteException;
import com.zalrodor.tracker.app.Voila.route.Routing;
import com.zalrodor.tracker.app.Voila.route.RoutingListener;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JobDescActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnCameraIdleListener, RoutingListener {
    /**
     * Time units in milliseconds, used by getDuration; DAY works out to 86,400,000, which still
     * fits in an int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    @BindView(R.id.txtFinishTime2)
    TextView txtFinishTime2;
    @BindView(R.id.layFinish2)
    LinearLayout layFinish2;
    @BindView(R.id.layFinish)
    LinearLayout layFinish;
    @BindView(R.id.txtAssgnAtRun)
    AppCompatTextView txtAssgnAtRun;
    @BindView(R.id.textAddressRun)
    AppCompatTextView textAddressRun;
    @BindView(R.id.txtNameRun)
    AppCompatTextView txtNameRun;
    @BindView(R.id.txtTypeRun)
    AppCompatTextView txtTypeRun;
    @BindView(R.id.txtClientnum)
    AppCompatTextView txtClientnum;
    @BindView(R.id.txtTcktRun)
    TextView txtTcktRun;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.txtDescRun)
    TextView txtDescRun;
    @BindView(R.id.txtDistRun)
    AppCompatTextView txtDistRun;
    @BindView(R.id.txtCncelTime)
    TextView txtCncelTime;
    @BindView(R.id.txtStartTime)
    TextView txtStartTime;
    @BindView(R.id.txtEstTime)
    TextView txtEstTime;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.imgBackJob)
    ImageView imgBackJob;
    @BindView(R.id.layComnt)
    LinearLayout layComnt;
    @BindView(R.id.layUpload)
    LinearLayout layUpload;
    @BindView(R.id.imgNavgteMap)
    ImageView imgNavgteMap;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgNavgteMap2)
    ImageView imgNavgteMap2;
    @BindView(R.id.layData)
    RelativeLayout layData;
    @BindView(R.id.jobrun)
    RelativeLayout jobrun;
    @BindView(R.id.layCancel2)
    LinearLayout layCancel2;
    @BindView(R.id.toolbarJob)
    RelativeLayout toolbarJob;
    @BindView(R.id.layCancel)
    LinearLayout layCancel;
    @BindView(R.id.txtUpload)
    TextView txtUpload;
    @BindView(R.id.imgUpload)
    ImageView imgUpload;
    @BindView(R.id.layStartTime)
    LinearLayout layStartTime;
    @BindView(R.id.txtTimeTYpe)
    TextView txtTimeTYpe;
    @BindView(R.id.cardCncelREasn)
    CardView cardCncelREasn;
    @BindView(R.id.txtCncelReasn)
    TextView txtCncelReasn;
    /**
     * Job read from the "pojo" parcelable extra in onCreate; almost every later step reads its
     * fields, and setView shows the no-data text when it is null.
     */
    private PdMyJobs pdMyJobs;
    private List<Marker> markerList;
    private Activity activity;
    private GoogleApiClient googleApiClient;
    /**
     * Job start coordinates, set in onMapReady's completion callback and used as both the route
     * origin and the start marker position.
     */
    private LatLng current;
    private GoogleMap googleMap;
    /**
     * Last marker added by addMarker; markerList holds every successfully added marker and feeds
     * the camera bounds in setView.
     */
    private Marker marker;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private String comment;

    /**
     * Runs setup in a fixed order: views are bound first so later setText calls have targets, then
     * the map fragment is attached and asked for its map, then the location client is built and
     * connected before the settings check uses it. The permission request at the end runs only on
     * API 23 and above, because older versions grant location at install time.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_runjob);
        ButterKnife.bind(this);

        activity = this;
        markerList = new ArrayList<>();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        jobrun.setVisibility(View.VISIBLE);
        pdMyJobs = getIntent().getParcelableExtra("pojo");

        txtUpload.setText(P.Lng("TXT_ATTACHMENT"));
        imgUpload.setImageDrawable(getResources().getDrawable(R.drawable.ic_viewdoc));

        // The map fragment is added in code into the mapView container; getMapAsync later calls
        // onMapReady on this activity, and only from then on is googleMap non-null.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        SupportMapFragment mapFragment = new SupportMapFragment();
        fragmentTransaction.add(R.id.mapView, mapFragment);
        fragmentTransaction.commit();
        mapFragment.getMapAsync(this);

        // On a freshly created activity the field is still null here, so the client is built,
        // connected and used for the settings check once per creation.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();

            // Create the LocationRequest object
            locationRequest = new LocationRequest();
            // The request asks for high accuracy at 10 s, and at most every 5 s; it is handed to
            // the settings check below so the system can compare it with the device's current
            // location settings.
            locationRequest.setFastestInterval(5000);
            locationRequest.setInterval(10000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                    .checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {

                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        // When the user can fix the settings, the system dialog is launched with
                        // request code 1000; if sending that intent fails, the exception is
                        // ignored and the screen carries on.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                status.startResolutionForResult(activity, 1000);
                            } catch (IntentSender.SendIntentException e) {
                            }

                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        }
        // The request is made only when neither fine nor coarse location is granted, so either one
        // alone skips it; code 104 ties the answer to onRequestPermissionsResult.
        if ((ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            // if dangerous versions(Marshmallow or above)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        104);

            }
        }

    }

    /**
     * Reacts to code 104 only with a toast; "granted" needs at least two results and both granted,
     * so granting only one of the two reports "Permission denied". Other request codes pass
     * straight to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 104) {

            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(activity, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();

            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void setView(LatLng current) {
        // Switches the bottom bar to its second set of controls: the first finish, cancel and
        // navigate views are hidden and the "2" views and toolbar shown, whether or not a job is
        // present.
        layCancel.setVisibility(View.GONE);
        layFinish.setVisibility(View.GONE);
        imgNavgteMap.setVisibility(View.GONE);
        layFinish2.setVisibility(View.VISIBLE);
        layCancel2.setVisibility(View.VISIBLE);
        toolbarJob.setVisibility(View.VISIBLE);
        imgNavgteMap2.setVisibility(View.VISIBLE);

        // With a job present, texts come straight from its getters; marquee ellipsizing plus
        // setSelected(true) makes long assigned-by, type and ticket texts scroll instead of being
        // cut off.
        if (pdMyJobs != null) {
            noData.setVisibility(View.GONE);
            txtNameRun.setText(pdMyJobs.getName());
            txtAssgnAtRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtAssgnAtRun.setSelected(true);
            txtAssgnAtRun.setText(pdMyJobs.getAssignedBy());
            txtDescRun.setText
                    (pdMyJobs.getJobDetails());
            txtTypeRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTypeRun.setSelected(true);
            txtTypeRun.setText(pdMyJobs.getCategoryName());
            txtTcktRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTcktRun.setSelected(true);
            txtTcktRun.setText("(" + pdMyJobs.getTicketNo() + ")");

            txtClientnum.setText(pdMyJobs.getUniqueID());
            textAddressRun.setText(pdMyJobs.getAddress());


            // startedAt must contain a space: the second space-separated piece, the time of day,
            // is formatted into txtCncelTime, and a value with no space makes the index throw.
            String[] arrStime = pdMyJobs.getStartedAt().split(" ");
            txtCncelTime.setText(DateFormate.formatTime(arrStime[1]));
            // getEstimatedTime must be integer text; changeTime treats it as minutes and turns it
            // into an hours-and-minutes label.
            txtEstTime.setText(changeTime(Integer.parseInt(pdMyJobs.getEstimatedTime())));
            // getDistance must be integer text; getDistKm divides it by 1000, so "2500" is shown
            // as 2.5 followed by the meter string resource.
            txtDistRun.setText(getDistKm(pdMyJobs.getDistance()) + " " + getResources().getString(R.string.meter));
            LatLng destlatlong = latlng(pdMyJobs.getReqLatitude(), pdMyJobs.getReqLongitude());

            // Shows the progress bar again after onMapReady's callback hid it; the route line
            // itself is drawn later in onRoutingSuccess.
            getRouteMissing(current, destlatlong);
            //center map
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 8.0f));

            addMarker(P.Lng("TXT_START"), current, R.drawable.strtjob);
            addMarker(P.Lng("TXT_DEST"), destlatlong, R.drawable.destjobb);

            // Both markers feed the bounds; build() throws on an empty list, which happens only if
            // both addMarker calls failed.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker m : markerList) {
                builder.include(m.getPosition());
            }
            LatLngBounds bounds = builder.build();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            double percentage = 0.4; // share of the smaller screen side used as padding

            // Padding is 40% of the shorter screen side in pixels: on a 1080 by 1920 screen it is
            // 432, keeping both markers well inside the visible map. This bounds animation follows
            // the zoom-8 animation above and takes over from it.
            int heightWOPadding = (int) (Math.min(width, height) * percentage);

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, heightWOPadding);

            googleMap.animateCamera(cu);

            // Status decides the time row: COMPLETED shows the finish time and the start-to-finish
            // duration, CANCEL or ABORTED (case-insensitive) show the cancel time and a fixed
            // "00:00", and any other status leaves both views as the layout set them.
            if (pdMyJobs.getStatus().equalsIgnoreCase("COMPLETED")) {

                txtFinishTime2.setText(DateFormate.format_Time(pdMyJobs.getFinishedAt()));
                txtTimeTYpe.setText(P.Lng("TXT_FINISH"));

                txtStartTime.setText(getDuration());
            } else if (pdMyJobs.getStatus().equalsIgnoreCase("CANCEL") || pdMyJobs.getStatus().equalsIgnoreCase("ABORTED")) {
                txtFinishTime2.setText(DateFormate.format_Time(pdMyJobs.getCanceledAt()));
                txtTimeTYpe.setText(P.Lng("TXT_CANCEL"));
                txtStartTime.setText("00:00");

            }
            // The cancel-reason card depends only on P.isOk's result for the reason, not on the
            // job status.
            if (P.isOk(pdMyJobs.getCancelReason())) {
                cardCncelREasn.setVisibility(View.VISIBLE);
                txtCncelReasn.setText(pdMyJobs.getCancelReason());
            } else {
                cardCncelREasn.setVisibility(View.GONE);
            }

        } else {
            noData.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Splits a minute count into hours and minutes: 135 gives "2h :15m" and 120 gives "2h", since
     * a zero minute part drops the minutes entirely. The two substrings taken from "00:00" are
     * both "0", so they add nothing to either part.
     */
    private String changeTime(int timestamp) {

        String time = "00:00";

        int hours = (timestamp / 60) + Integer.parseInt((time.substring(0, 1)));
        int mints = (timestamp % 60) + Integer.parseInt((time.substring(3, 4)));
        String newTime = hours + "h :" + mints + "m";
        if (mints == 0) {
            newTime = String.valueOf(hours + "h");
        }
        return newTime;
    }

    /**
     * Parses integer text and divides by 1000.0, so "2500" becomes 2.5; decimal text or null makes
     * Integer.parseInt throw.
     */
    private double getDistKm(String distance) {
        double dist = Integer.parseInt(distance) / 1000.0;

        return dist;
    }


    /**
     * Null positions are skipped, and any exception from the map call is swallowed, so that marker
     * is simply left out of markerList and the camera bounds.
     */
    private void addMarker(String title, LatLng latLng, int res) {
        if (latLng != null) {
            try {
                marker = googleMap.addMarker(new MarkerOptions().title(title)
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(res)));

                markerList.add(marker);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returning false lets the map apply its default marker handling, such as showing the info
     * window with the marker title.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    /**
     * ButterKnife routes taps on the four listed views here; the comment, upload and navigate
     * cases read pdMyJobs directly, so they expect a job to have been passed in.
     */
    @OnClick({R.id.imgBackJob, R.id.imgNavgteMap2, R.id.layComnt, R.id.layUpload})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.imgBackJob:
                finish();
                break;
            case R.id.layComnt:
                dialohShowFed(pdMyJobs.getFeedbackAdmin(), pdMyJobs.getFeedbackEmp(), pdMyJobs.getFeedbackCustomer());
                break;

            case R.id.layUpload:
                // The attachment screen receives the assignment ID under "assgn" and the job
                // status under "use".
                Intent i = new Intent(activity, DocListClass.class);
                i.putExtra("assgn", pdMyJobs.getAssignmentID());
                i.putExtra("use", pdMyJobs.getStatus());
                startActivity(i);
                break;
            case R.id.imgNavgteMap2:
                navgateMap();
                break;
        }
    }


    /**
     * Sends the origin and destination as the only two waypoints of a driving route; this activity
     * is the listener, so the result arrives through onRoutingSuccess or onRoutingFailure, both of
     * which hide the progress bar again.
     */
    private void getRouteMissing(LatLng f, LatLng t) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<LatLng> waypoints = new ArrayList<>(2);
        waypoints.add(f);
        waypoints.add(t);

        Routing routing = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(this)
                .waypoints(waypoints)
                .build();
        routing.execute();

    }


    /**
     * On failure only the progress bar is hidden; the markers stay on the map with no route line
     * between them.
     */
    @Override
    public void onRoutingFailure(RouteException e) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRoutingStart() {

    }

    /**
     * Each returned route becomes its own polyline in the accent colour, so when several routes
     * come back they are all drawn.
     */
    @Override
    public void onRoutingSuccess(List<Route> route, int i) {
        progressBar.setVisibility(View.GONE);

        for (int a = 0; a < route.size(); a++) {
            PolylineOptions polylineOptions = route.get(a).getPolyOptions();
            Polyline polyline = googleMap.addPolyline(polylineOptions);
            polyline.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }


    }

    @Override
    public void onRoutingCancelled() {

    }


    /**
     * Opens turn-by-turn navigation to the job's requested coordinates through a google.navigation
     * intent; nothing happens when the requested latitude is null.
     */
    private void navgateMap() {

        if (pdMyJobs.getReqLatitude() != null) {


            LatLng source = latlng(pdMyJobs.getReqLatitude(), pdMyJobs.getReqLongitude());

            // Locale.US keeps a dot as the decimal separator in %f, which prints six decimals:
            // 12.5 and 77.25 become "q=12.500000, 77.250000", whereas a comma locale would print
            // commas inside the numbers.
            String uri = "google.navigation:q=%f, %f";
            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(String.format(Locale.US, uri, source.latitude, source.longitude))));
        }
    }

    /**
     * Parses both strings as doubles; null throws NullPointerException and non-numeric text throws
     * NumberFormatException, so callers check the latitude for null first.
     */
    private LatLng latlng(String lat, String lon) {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        googleApiClient.connect();
    }

    /**
     * Disconnects the location-services client that onCreate built and connected, before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onCameraIdle() {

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

    /**
     * Stores the map for setView and the route callbacks, shows the progress bar until the job's
     * start coordinates are applied, and turns off scroll gestures so the user cannot pan away
     * from the fitted bounds.
     */
    @Override
    public void onMapReady(GoogleMap maps) {
        progressBar.setVisibility(View.VISIBLE);
        googleMap = maps;
        // The view is set once the device's last location lookup completes, whatever its outcome.
        // The start marker and route origin come from the job's own start coordinates, not from the fix.
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(activity, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // If there is no job start latitude, setView never runs and the progress
                        // bar stays visible.
                        if (pdMyJobs.getStartLat() != null) {
                            progressBar.setVisibility(View.GONE);
                            current = latlng(pdMyJobs.getStartLat(), pdMyJobs.getStartLong());
                            setView(current);
                        }
                    }
                });

        googleMap.getUiSettings().setScrollGesturesEnabled(false);//Disable MAP Scroller
    }

    private String getDuration() {

        String difference = "";
        // Uses the default locale and time zone for both timestamps, so only their difference
        // matters. A value that fails to parse is only logged and leaves its Date null, and the
        // subtraction below then throws.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(pdMyJobs.getStartedAt());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d2 = format.parse(pdMyJobs.getFinishedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Durations are split into whole days, hours and minutes, and leftover seconds are
        // dropped. For example, 90,061,000 ms gives "1d 1hr 1m ". Each test uses >=, so a
        // remainder of exactly one minute counts.
        long diff = Math.abs(d1.getTime() - d2.getTime());
        StringBuffer text = new StringBuffer("");
        if (diff >= DAY) {
            text.append(diff / DAY).append("d ");
            diff %= DAY;
        }
        if (diff >= HOUR) {
            text.append(diff / HOUR).append("hr ");
            diff %= HOUR;
        }
        if (diff >= MINUTE) {
            text.append(diff / MINUTE).append("m ");
            diff %= MINUTE;
        }
        difference = text.toString();
        // Anything under a minute comes out empty and is shown
        // as "1m" instead.
        if (TextUtils.isEmpty(text.toString())) {
            difference = "1m";
        }

        return difference;
    }


    /**
     * Builds the feedback dialog from the job's three feedback texts: each one is shown as given,
     * or replaced by the NO_FEEDBACK text when null or empty. The input section stays hidden until
     * the plus view is tapped.
     */
    private void dialohShowFed(String db, String eFedb, String clientFed) {
        View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.dialogfedshow, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView txtEmpFed = dialog_layout.findViewById(R.id.txtEmpFed);
        TextView txtAdminFed = dialog_layout.findViewById(R.id.txtAdminFed);
        TextView txtClientFed = dialog_layout.findViewById(R.id.txtClientFed);
        EditText edtFeedback = dialog_layout.findViewById(R.id.edtFeedback);
        TextView addFedback = dialog_layout.findViewById(R.id.addFEd);
        TextView txtFedHead = dialog_layout.findViewById(R.id.txtHead);
        final LinearLayout layFed = dialog_layout.findViewById(R.id.layFeedback);
        final TextView fab = dialog_layout.findViewById(R.id.fabPlus);

        txtFedHead.setText(P.Lng("CUSTOMER_FEED"));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layFed.setVisibility(View.VISIBLE);
                showAnim(layFed, fab);
            }
        });

        if (db != null && (!TextUtils.isEmpty(db))) {
            txtAdminFed.setText(db);
        } else {
            txtAdminFed.setText(P.Lng("NO_FEEDBACK"));
        }

        if (eFedb != null && (!TextUtils.isEmpty(eFedb))) {
            txtEmpFed.setText(eFedb);
        } else {
            txtEmpFed.setText(P.Lng("NO_FEEDBACK"));
        }
        // Existing client feedback also prefills the edit box, so a new submission starts from the
        // earlier text.
        if (clientFed != null && (!TextUtils.isEmpty(clientFed))) {
            txtClientFed.setText(clientFed);
            edtFeedback.setText(clientFed);
        } else {
            txtClientFed.setText(P.Lng("NO_FEEDBACK"));
        }

        // An empty box only shows a toast and keeps the dialog open; non-empty text is stored in
        // the comment field and posted, and the dialog closes at once without waiting for the
        // server reply.
        addFedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = edtFeedback.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    clientFeedback(edtFeedback.getText().toString());
                    dialog.cancel();
                } else {
                    Toast.makeText(activity, P.Lng("FILL_COMMENT"), Toast.LENGTH_SHORT).show();
                }

            }
        });


        dialog.setView(dialog_layout);
        dialog.show();
    }

    /**
     * Plays the slideup animation on the revealed layout and hides the plus view, so the reveal
     * can happen only once per dialog.
     */
    private void showAnim(LinearLayout lay, TextView fab) {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup);
        lay.startAnimation(anim);
        fab.setVisibility(View.GONE);

    }

    /**
     * Posts the comment together with the job's employee, job and assignment IDs through the app's
     * REST service; Retrofit later calls success or failure, and each only shows a toast, either
     * the server's message or the connection-error text.
     */
    private void clientFeedback(String comment) {

        GlobalApp.getRestService().clientFeedback(pdMyJobs.getEmployeeID(), pdMyJobs.getJobID(), comment, pdMyJobs.getAssignmentID(), new Callback<PojoClientFed>() {
            @Override
            public void success(PojoClientFed fedback, Response response) {
                fedback.getCode();

                Toast.makeText(activity, "" + fedback.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });

    }

}

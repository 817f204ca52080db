/*
 * Shows one assigned job's details on a map screen and lets the user cancel the job, read or add
 * feedback, or open its documents. The job arrives as a parcelable intent extra, and onCreate
 * starts the map load, a Play Services location client, a location settings check and a runtime
 * permission request. Once the map is ready and a location permission is held, the last-location
 * lookup completes and setView fills the layout once, guarded by viewShown. For PROCESSING or
 * COMPLETED jobs it draws start and destination markers, asks the routing library for a driving
 * route, and draws every route returned in onRoutingSuccess. Cancel and feedback go through the
 * shared REST service, and a response code of 1001 closes the screen.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import PojoResponse.PojoAssignJob.PdviewassignJobList;
import PojoResponse.PojoAssignJob.pojoCancelAssignJob;
import PojoResponse.PojoAssignJob.pojoFeedback;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrodor.tracker.app.jobPlan.DocListClass;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssignJobDetailActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        OnMapReadyCallback, GoogleMap.OnCameraIdleListener, RoutingListener,
        GoogleMap.OnMarkerClickListener {

    /**
     * The job being shown, read from the "pojo" extra in onCreate; most methods below dereference
     * it without a null check, and only setView handles it being null.
     */
    PdviewassignJobList pdviewassignJobList;

    @BindView(R.id.noData)
    TextView noData;

    @BindView(R.id.txtNameRun)
    AppCompatTextView txtNameRun;

    @BindView(R.id.txtClientnum)
    AppCompatTextView txtClientnum;

    @BindView(R.id.textAddressRun)
    AppCompatTextView textAddressRun;

    @BindView(R.id.txtTcktRun)
    TextView txtTcktRun;

    @BindView(R.id.txtAssgnAtRun)
    AppCompatTextView txtAssgnAtRun;

    @BindView(R.id.txtTypeRun)
    AppCompatTextView txtTypeRun;

    @BindView(R.id.txtDistRun)
    AppCompatTextView txtDistRun;

    @BindView(R.id.txtDescRun)
    TextView txtDescRun;

    @BindView(R.id.imgBackAssgn)
    ImageView imgBackAssgn;

    @BindView(R.id.jobrun)
    RelativeLayout jobrun;

    @BindView(R.id.btnCancel)
    AppCompatTextView btnCancel;

    @BindView(R.id.txtStartTime)
    TextView txtStartTime;

    @BindView(R.id.layComnt)
    LinearLayout layComnt;

    @BindView(R.id.textDistance)
    AppCompatTextView textDistance;

    @BindView(R.id.cardCncelREasn)
    CardView cardCncelREasn;


    @BindView(R.id.txtCncelReasn)
    TextView txtCncelReasn;


    @BindView(R.id.txtHeadCancel)
    TextView txtHeadCancel;


    /**
     * Set only in onMapReady; setView, addMarker, boundLatLng and onRoutingSuccess all draw on it,
     * so none of them may run before the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * Start point of a PROCESSING or COMPLETED job; it holds the job's stored start coordinates,
     * not the device's location.
     */
    private LatLng current;
    private LatLng end;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private SupportMapFragment mapFragment;
    private Marker marker;
    /**
     * Collects the markers added through addMarker so boundLatLng can fit the camera to them; the
     * single destination marker for other statuses is not added here.
     */
    private List<Marker> markerList;
    private Activity activity;
    private FusedLocationProviderClient mFusedLocationClient;
    private SessionPraference session;

    @BindView(R.id.layUpload)
    LinearLayout layUpload;
    /**
     * Holds the last non-empty feedback text submitted from the feedback dialog.
     */
    String comment;
    /**
     * Set on the first setView call so that onMapReady and onResume together fill the view and add
     * markers only once.
     */
    private boolean viewShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, otherwise the @BindView fields stay
        // null and every later view access fails.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_runjobassgn);
        ButterKnife.bind(this);
        this.activity = this;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        session = new SessionPraference(this);
        markerList = new ArrayList<>();
        pdviewassignJobList = getIntent().getParcelableExtra("pojo");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentAddress);

        // Returns at once; onMapReady runs later and is what triggers the first fill of the job
        // view.
        mapFragment.getMapAsync(this);
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            locationRequest = new LocationRequest();
            // Updates are requested every 10 seconds at high accuracy but accepted as often as
            // every 5 seconds; the same request is reused in onRequestPermissionsResult.
            locationRequest.setFastestInterval(5 * 1000);
            locationRequest.setInterval(10 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // setAlwaysShow makes the settings prompt appear without a "never" option when
            // location is switched off.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                    final Status states = locationSettingsResult.getStatus();
                    switch (states.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:

                            break;
                        // When location settings need a change, the system dialog is started with
                        // request code 1000; if the intent cannot be sent, the exception is
                        // swallowed and the screen carries on without it.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                states.startResolutionForResult(AssignJobDetailActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {

                            }
                            break;

                    }
                }
            });
        }
        // The request is made only when neither fine nor coarse location is granted, and only on
        // API 23 or later, where runtime permissions exist; code 104 routes the answer to
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        104);

            }
        }
    }

    /**
     * Converts a whole number of metres held as a string to kilometres, e.g. "2500" becomes 2500 /
     * 1000.0 = 2.5; a decimal or empty string makes Integer.parseInt throw NumberFormatException.
     */
    private double getDistmeters(String distance) {
        double dist = Integer.parseInt(distance) / 1000.0;
        return dist;
    }


    //Building Dialog Cancel Job Reason
    private void dialogCommentJob() {
        // Reuses the shared action dialog layout: the start button is hidden, the dismiss button
        // is shown, and the header becomes the cancel title.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_action, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        EditText coment = view.findViewById(R.id.edtComntStart);
        TextView cancelJobText = view.findViewById(R.id.cancelJob);
        TextView startJobText = view.findViewById(R.id.startJob);
        TextView headText = view.findViewById(R.id.txtHead);
        TextView dismissText = view.findViewById(R.id.dismiss);
        dismissText.setVisibility(View.VISIBLE);
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        startJobText.setVisibility(View.GONE);
        headText.setText(P.Lng("CANCEL_JOB"));
        cancelJobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is sent as typed, with no emptiness check, and the dialog closes
                // right after the request is queued, before any response.
                cancelJob(coment.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //API Method to Cancel Job
    private void cancelJob(String cancelReason) {
        // The session's ELEMENTID value is passed as both the first and the fifth argument, with
        // the job and assignment IDs of the shown job between them.
        GlobalApp.getRestService().cancelAssignmentJob(session.getStringData("ELEMENTID"),
                pdviewassignJobList.getJobID(), pdviewassignJobList.getAssignmentID(), cancelReason,
                session.getStringData("ELEMENTID"), new Callback<pojoCancelAssignJob>() {
                    @Override
                    public void success(pojoCancelAssignJob pojoCancelAssignJob, Response response) {
                        // Code 1001 is treated as success: the cancel button is hidden and the
                        // screen finishes; the server message is toasted in every success
                        // callback, whatever the code.
                        if (pojoCancelAssignJob.getCode() == 1001) {
                            btnCancel.setVisibility(View.GONE);
                            finish();

                        }
                        Toast.makeText(activity, "" + pojoCancelAssignJob.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();

                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 104:
                // Results are empty when the request was interrupted
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "Permission granted", Toast.LENGTH_SHORT).show();

                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    // Starts location updates to this activity's onLocationChanged and reconnects
                    // the client after a grant.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    googleApiClient.connect();
                } else {
                    Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
                }
        }

        // Passing the result on to the superclass lets fragments see permission results as well.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //External method to set value in layout
    private void setView() {
        // onMapReady and onResume can both reach here; without this guard the markers and route
        // would be added twice.
        if (viewShown)
            return;
        viewShown = true;
        // A missing job extra shows the noData text and hides the job layout instead of filling
        // it.
        if (pdviewassignJobList != null) {
            jobrun.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            txtNameRun.setText(pdviewassignJobList.getName());
            txtClientnum.setText(pdviewassignJobList.getUniqueID());
            textAddressRun.setText(pdviewassignJobList.getAddress());
            // Both the type and the description fields are set from getJobDetails.
            txtTypeRun.setText(pdviewassignJobList.getJobDetails());
            txtDescRun.setText(pdviewassignJobList.getJobDetails());
            // The estimated time must be an integer string, or Integer.parseInt throws before the
            // rest of the view is filled.
            txtStartTime.setText(DateFormate.formatHoursAndMinutes(Integer.parseInt(pdviewassignJobList.getEstimatedTime())));
            textDistance.setText(getDistmeters(pdviewassignJobList.getDistance()) + " Km");
            // Status matching ignores case; a status other than the four listed leaves the
            // cancel-reason card and cancel button as they are in the layout.
            if (pdviewassignJobList.getStatus().equalsIgnoreCase("PROCESSING")) {
                cardCncelREasn.setVisibility(View.GONE);

            } else if (pdviewassignJobList.getStatus().equalsIgnoreCase("CANCEL")) {

                cardCncelREasn.setVisibility(View.VISIBLE);
                txtCncelReasn.setText(pdviewassignJobList.getCancelReason());
                btnCancel.setVisibility(View.GONE);

            } else if (pdviewassignJobList.getStatus().equalsIgnoreCase("NEW")) {
                cardCncelREasn.setVisibility(View.GONE);

            } else if (pdviewassignJobList.getStatus().equalsIgnoreCase("COMPLETED")) {
                cardCncelREasn.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

            }
            // Only PROCESSING and COMPLETED jobs have start coordinates, so only they get two
            // markers and a route; the zoom-0 camera move is then replaced by the animated fit in
            // boundLatLng.
            if (pdviewassignJobList.getStatus().equalsIgnoreCase("PROCESSING") ||
                    pdviewassignJobList.getStatus().equalsIgnoreCase("COMPLETED")) {
                current = latlng(pdviewassignJobList.getStartLat(), pdviewassignJobList.getStartLong());
                end = latlng(pdviewassignJobList.getReqLatitude(), pdviewassignJobList.getReqLongitude());
                addMarker(P.Lng("TXT_START"), current, R.drawable.strtjob);
                addMarker(P.Lng("TXT_DEST"), end, R.drawable.destjobb);
                getRouteMissing(current, end);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 0));
                boundLatLng();
            } else {
                // For NEW, CANCEL and other statuses only the destination is marked, centred at
                // street zoom 14, and markerList is left untouched.
                end = new LatLng(Double.parseDouble(pdviewassignJobList.getReqLatitude()),
                        Double.parseDouble(pdviewassignJobList.getReqLongitude()));
                googleMap.addMarker(new MarkerOptions().title("Destination").position(end)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.destjobb)));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(end, 14));

            }
        } else {
            jobrun.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);

        }
    }

    //External Method to add marker
    private void addMarker(String title, LatLng latLng, int markerUnit) {

        // A null point is skipped, and any exception from adding the marker is swallowed, so a
        // failed marker is simply left out of markerList and out of the bounds.
        if (latLng != null) {
            try {

                marker = googleMap.addMarker(new MarkerOptions().title(title).position(latLng).
                        icon(BitmapDescriptorFactory.fromResource(markerUnit)));
                markerList.add(marker);
            } catch (Exception ex) {
            }
        }
    }

    //External Method To Set bounds of the markers
    public void boundLatLng() {
        // Needs at least one marker in markerList, because LatLngBounds.Builder.build throws
        // IllegalStateException when nothing was included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //the include method will calculate the min and max bound.
        for (Marker marker : markerList) {
            builder.include(marker.getPosition());

        }
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 40% of the shorter screen side, e.g. on a 1080 x 1920 screen it is (int)(1080
        // * 0.40) = 432 pixels on each edge, which keeps both markers well inside the view.
        int padding = (int) (Math.min(width, height) * 0.40);
        LatLngBounds bounds = builder.build();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
    }

    /**
     * Shows the admin, employee and customer feedback, with the NO_FEEDBACK text when a value is
     * null or empty, and an input area that stays hidden until the plus button is pressed.
     */
    private void dialohShowFed(String adminFed, String empFed, String clientFed) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialogfedshow, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        TextView empFedText = view.findViewById(R.id.txtEmpFed);
        TextView adminFedText = view.findViewById(R.id.txtAdminFed);
        TextView cnstmrFedText = view.findViewById(R.id.txtClientFed);
        EditText editFed = view.findViewById(R.id.edtFeedback);
        TextView dialogFedAdminText = view.findViewById(R.id.addFEd);
        LinearLayout adminFedBackLay = view.findViewById(R.id.layFeedback);
        TextView fabPlus = view.findViewById(R.id.fabPlus);
        fabPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminFedBackLay.setVisibility(View.VISIBLE);
                fabPlus.setVisibility(View.GONE);
            }
        });
        if (adminFed != null && !TextUtils.isEmpty(adminFed))
            adminFedText.setText(adminFed);
        else
            adminFedText.setText(P.Lng("NO_FEEDBACK"));
        if (empFed != null && !TextUtils.isEmpty(empFed))
            empFedText.setText(empFed);
        else
            empFedText.setText(P.Lng("NO_FEEDBACK"));
        if (clientFed != null && !TextUtils.isEmpty(clientFed))
            cnstmrFedText.setText(clientFed);
        else
            cnstmrFedText.setText(P.Lng("NO_FEEDBACK"));

        dialogFedAdminText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a FILL_COMMENT toast and leaves the dialog open;
                // non-empty input is sent and the dialog is cancelled straight away.
                comment = editFed.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    adminFeedback(editFed.getText().toString());
                    alertDialog.cancel();
                } else {
                    Toast.makeText(activity, P.Lng("FILL_COMMENT"), Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.setView(view);

        alertDialog.show();
    }

    private void adminFeedback(String comment) {
        GlobalApp.getRestService().adminFeedback(session.getStringData("ELEMENTID"),
                pdviewassignJobList.getJobID(), comment, pdviewassignJobList.getAssignmentID(), new Callback<pojoFeedback>() {
                    @Override
                    public void success(pojoFeedback pojoFeedback, Response response) {
                        // On code 1001 the screen finishes without a toast; any other code shows
                        // the server message and keeps the screen open.
                        if (pojoFeedback.getCode() == 1001)
                            finish();
                        else
                            Toast.makeText(activity, "" + pojoFeedback.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the map is ready setView would draw on a null map, so it waits here; onMapReady
        // performs the first fill.
        if (googleMap != null)
            setView();
    }

    @Override
    protected void onDestroy() {
        P.disconnect(googleApiClient, this);
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without any location permission the callback does nothing; with one, connect is called
        // again on the already connected client.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Receives the updates requested after a permission grant, but the body ignores them, so the
     * map never follows the device.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onCameraIdle() {

    }

    /*Draw the Route LatLng*/
    private void getRouteMissing(LatLng originMarker, LatLng destinMarker) {
        // The route has exactly two points, the job's start and its destination, and is computed
        // for driving.
        ArrayList<LatLng> waypointlist = new ArrayList<>(2);
        waypointlist.add(originMarker);
        waypointlist.add(destinMarker);
        Routing routing = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(this)
                .waypoints(waypointlist)
                .build();
        // Runs asynchronously and reports back through the RoutingListener methods of this
        // activity; failure and cancellation leave the map without a line.
        routing.execute();
    }

    @Override
    public void onRoutingFailure(RouteException e) {
    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {

        // Every route returned is drawn in the accent colour, not only the one at
        // shortestRouteIndex.
        for (int k = 0; k < route.size(); k++) {
            Route route1 = route.get(k);
            PolylineOptions pOPtion = route1.getPolyOptions();
            Polyline polyline = googleMap.addPolyline(pOPtion);
            polyline.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }

    }

    @Override
    public void onRoutingCancelled() {

    }

    @OnClick({R.id.imgBackAssgn, R.id.layComnt, R.id.btnCancel, R.id.layUpload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAssgn:
                finish();
                break;
            case R.id.layComnt:
                // Opens the feedback dialog with the three stored feedback texts from the job.
                dialohShowFed(pdviewassignJobList.getFeedbackAdmin(), pdviewassignJobList.getFeedbackEmp(),
                        pdviewassignJobList.getFeedbackCustomer());
                break;
            case R.id.btnCancel:
                dialogCommentJob();

                break;
            case R.id.layUpload:

                // The document list screen gets the assignment ID under "assgn" and the job status
                // under "use".
                Intent moveDoc = new Intent(this, DocListClass.class);
                moveDoc.putExtra("assgn", pdviewassignJobList.getAssignmentID());
                moveDoc.putExtra("use",pdviewassignJobList.getStatus());
                startActivity(moveDoc);
                break;
        }

    }

    private LatLng latlng(String lat, String lng) {
        // Both strings must hold decimal numbers; Double.parseDouble throws NumberFormatException
        // on bad text and NullPointerException on null.
        LatLng latlang = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        return latlang;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Without a location permission this returns early, so setView is never called from here
        // and the job fields stay empty until a later onResume after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // The job view is filled only when a location permission is held, once the last known
        // location lookup completes. Without the permission, the layout stays as inflated.
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(activity, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // The located fix from the task is not used; completion only serves as the
                        // point at which to set the destination and fill the view.
                        end = latlng(pdviewassignJobList.getReqLatitude(), pdviewassignJobList.getReqLongitude());
                        setView();
                    }
                });


    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker behaviour, showing the title and
        // moving the camera to the marker.
        return false;
    }


}

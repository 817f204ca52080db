/*
 * Shows the one running job for the phone number stored in the session on a map screen, and lets
 * the user comment on it, cancel it, finish it, navigate to it or open its documents. Creating the
 * view adds a map fragment and starts a location-settings check. Once the map is ready, getJob
 * asks the server for jobs in "RUNNING" state, and setView fills the job card, places start and
 * destination markers, requests a driving route and fits the camera. The cancel, feedback and
 * finish actions each open a dialog that needs a non-empty comment before the REST service is
 * called. A successful cancel or finish sends a broadcast on an action this fragment also listens
 * for while resumed, which runs getJob again; the session flag "isrun" records whether a running
 * job was last found.
 */
package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PCancelJob;
import PojoResponse.PdMyJobs;
import PojoResponse.PempFeedback;
import PojoResponse.PfinshJob;
import PojoResponse.PhMyJobs;

import Utils.DateFormate;
import Utils.ProgressBar;
import Utils.SessionPraference;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JobRuningFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, GoogleMap.OnCameraIdleListener, RoutingListener {

    @BindView(R.id.layData)
    RelativeLayout layData;
    /**
     * Taken from getActivity in onCreateView and used as the context for every dialog, toast,
     * broadcast and receiver call below.
     */
    private Activity activity;
    /**
     * Set by setView to the job's start coordinates and replaced by the device's last known
     * position in finishJob; finishJobAt sends whatever it holds at that moment.
     */
    private LatLng current;
    @BindView(R.id.progressBar)
    android.widget.ProgressBar progressBar;
    /**
     * Null until onMapReady. setView, addMarker and onRoutingSuccess draw on it, which is why the
     * first getJob call is made from setUPMap and not from onCreateView.
     */
    private GoogleMap googleMap;
    @BindView(R.id.txtClientnum)
    AppCompatTextView txtClientnum;
    @BindView(R.id.textAddressRun)
    AppCompatTextView textAddressRun;
    @BindView(R.id.txtTypeRun)
    AppCompatTextView txtTypeRun;
    @BindView(R.id.txtTcktRun)
    TextView txtTcktRun;
    @BindView(R.id.txtAssgnAtRun)
    AppCompatTextView txtAssgnAtRun;
    @BindView(R.id.txtDistRun)
    AppCompatTextView txtDistRun;
    @BindView(R.id.txtCncelReasn)
    TextView txtCncelReasn;
    @BindView(R.id.txtStartTime)
    TextView txtStartTime;
    @BindView(R.id.imgNavgteMap)
    ImageView imgNavgteMap;
    @BindView(R.id.txtDescRun)
    TextView txtDescRun;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtFinish)
    TextView txtFinish;
    @BindView(R.id.txtEstTime)
    TextView txtEstTime;
    @BindView(R.id.txtHeadCancel)
    TextView txtHeadCancel;
    @BindView(R.id.jobrun)
    RelativeLayout jobrun;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.txtNameRun)
    AppCompatTextView txtNameRun;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layUpload)
    LinearLayout layUpload;
    @BindView(R.id.layFinish)
    LinearLayout layFinish;
    @BindView(R.id.layCancel)
    LinearLayout layCancel;
    @BindView(R.id.layComnt)
    LinearLayout layComnt;
    /**
     * Holds the most recent marker added; every marker is also appended to markerList.
     */
    private Marker marker;
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Null means no running job. Otherwise setView and the click handlers read only element 0.
     */
    private List<PdMyJobs> myJobsList;
    /**
     * Created once per view and only appended to, so after a reload the camera bounds also cover
     * markers placed by earlier loads.
     */
    private List<Marker> markerList;
    private SessionPraference session;
    /**
     * Progress dialog shown while getJob's request is in flight and hidden in both callbacks.
     */
    private ProgressBar alert;
    /**
     * Text last read from whichever dialog was confirmed; it is checked for emptiness before any
     * cancel, feedback or finish request is sent.
     */
    String comment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_runjob, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        session = new SessionPraference(activity);
        markerList = new ArrayList<>();
        // Used only by finishJob, to read the last known device location.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        alert = ProgressBar.getInsatnce(activity);
        // The map goes into the R.id.mapView container as its own fragment; getMapAsync later
        // calls onMapReady, and that call starts the job load.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        SupportMapFragment mapView = new SupportMapFragment();
        fragmentTransaction.add(R.id.mapView, mapView);
        fragmentTransaction.commit();
        mapView.getMapAsync(this);

        // The null check keeps one client per fragment instance, so a recreated view reuses it and
        // skips the settings check.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(LocationServices.API).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            // Built with a 10 s interval, a 5 s fastest interval and high accuracy only to check
            // device location settings; no location updates are requested with it in this class.
            locationRequest = new LocationRequest();
            locationRequest.setFastestInterval(5000);
            locationRequest.setInterval(10000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Ask the user to enable location settings when a resolution is available
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // The outcome of the resolution dialog goes to the activity's
                            // onActivityResult with request code 1000. A SendIntentException is
                            // ignored and settings stay as they were.
                            status.startResolutionForResult(activity, 1000);
                        } catch (IntentSender.SendIntentException e)
                        {

                        }
                    }
                }
            });

        }

        // Button labels are set in code from P.Lng keys, so they replace the layout text each time
        // the view is created.
        txtCancel.setText(P.Lng("TXT_CANCEL"));
        txtFinish.setText(P.Lng("TXT_FINISH"));
        return view;
    }

    /**
     * Sends the session's phone number and voucher code, P.androidKey and the status "RUNNING".
     * Both callbacks end in setView: code 1001 stores the returned list and sets "isrun" true, and
     * any other code clears the list so that setView shows noData.
     */
    public void getJob() {
        alert.showProgress();
        GlobalApp.getRestService().getJobs(session.getStringData("phoneN_um"), P.androidKey(activity), session.getStringData("MVOUCHERCODE"), "RUNNING", new Callback<PhMyJobs>() {
            @Override
            public void success(PhMyJobs phMyJobs, Response response) {
                alert.hideProgress();
                if (phMyJobs.getCode() == 1001) {
                    myJobsList = phMyJobs.getData();
                    setView();
                    session.storeBoolenData("isrun", true);
                } else {
                    myJobsList = null;
                    setView();
                    session.storeBoolenData("isrun", false);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On a network failure myJobsList keeps its previous value, so setView redraws the
                // last job, or noData if there was none, while "isrun" is still set false.
                alert.hideProgress();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                setView();
                session.storeBoolenData("isrun", false);
            }
        });
    }

    private void setView() {

        if (myJobsList != null) {
            jobrun.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // Only the first job in the list is shown; the click handlers read this same element.
            PdMyJobs dataObj = myJobsList.get(0);
            txtNameRun.setText(dataObj.getName());
            txtAssgnAtRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtAssgnAtRun.setSelected(true);
            txtAssgnAtRun.setText(dataObj.getAssignedBy());
            txtDescRun.setText(dataObj.getJobDetails());
            txtTypeRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTypeRun.setSelected(true);
            txtTypeRun.setText(dataObj.getCategoryName());
            txtTcktRun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTcktRun.setSelected(true);
            txtTcktRun.setText("(" + dataObj.getTicketNo() + ")");
            txtClientnum.setText(dataObj.getUniqueID());
            textAddressRun.setText(dataObj.getAddress());
            // startedAt is split on spaces and the second piece is formatted as the start time, so
            // the value is expected in a "<date> <time>" shape.
            String[] strTime = dataObj.getStartedAt().split(" ");
            txtStartTime.setText(DateFormate.formatTime(strTime[1]));
            // The distance string is read as whole metres and divided by 1000, so "2500" shows as
            // 2.5 followed by the meter string.
            txtDistRun.setText(getDistKm(dataObj.getDistance()) + " " + getResources().getString(R.string.meter));
            txtHeadCancel.setText(P.Lng("ADMIN_FEEDBACK") + ":");
            // The admin feedback is shown when P.isOk accepts it; otherwise the NO_FEEDBACK text
            // is shown.
            if (P.isOk(myJobsList.get(0).getFeedbackAdmin()))
                txtCncelReasn.setText(myJobsList.get(0).getFeedbackAdmin());
            else
                txtCncelReasn.setText(P.Lng("NO_FEEDBACK"));

            // The estimated time is parsed as whole minutes: "135" shows "2h :15m" and "120" shows
            // "2h".
            txtEstTime.setText(changeTime(Integer.parseInt(myJobsList.get(0).getEstimatedTime())));
            // current is set to the job's start coordinates, not to a device fix.
            current = latlng(myJobsList.get(0).getStartLat(), myJobsList.get(0).getStartLong());
            LatLng destination = latlng(myJobsList.get(0).getReqLatitude(), myJobsList.get(0).getReqLongitude());

            // The markers are added before the bounds loop below, so both points are included in
            // the camera fit.
            addMarker(P.Lng("TXT_CURRENT"), current, R.drawable.strtjob);
            addMarker(P.Lng("TXT_DEST"), destination, R.drawable.destjobb);

            getRouteMissing(current, destination);

            // This first move centres on the start point at zoom 0; the bounds animation below
            // replaces it when it succeeds.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 0));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markerList) {
                builder.include(marker.getPosition());
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 40% of the shorter screen side. For example, 1080 × 1920 gives 432 px.
            int padding = (int) (Math.min(width, height) * 0.40);
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // for example when both addMarker calls failed. The catch then leaves the camera on
            // the zoom-0 move.
            try {
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
            } catch (Exception e) {
            }


        } else {
            noData.setVisibility(View.VISIBLE);
            jobrun.setVisibility(View.GONE);
        }

    }

    /**
     * hr is minute / 60 and min is minute % 60; the offsets taken from "00:00" parse to 0 and add
     * nothing. Tracing 135 gives hr 2 and min 15, so "2h :15m"; 120 gives "2h" and 45 gives "0h
     * :45m".
     */
    private String changeTime(int minute) {
        String time = "00:00";
        int hr = minute / 60;
        hr = hr + Integer.parseInt(time.substring(0, 1));
        int min = minute % 60;
        min = min + Integer.parseInt(time.substring(3, 4));
        String timeHrMn = hr + "h :" + min + "m";
        if (min == 0) {
            timeHrMn = hr + "h";
        }

        return timeHrMn;
    }

    /**
     * Parses the string as an integer and divides by 1000.0, so "2500" gives 2.5 and "750" gives
     * 0.75. A non-integer string throws NumberFormatException.
     */
    private double getDistKm(String dist) {
        return Integer.parseInt(dist) / 1000.0;
    }

    /**
     * A null position is skipped. Any exception from the map call is swallowed, including a
     * NullPointerException while googleMap is still null, and then the marker is not added to
     * markerList.
     */
    private void addMarker(String adds, LatLng latlng, int address) {
        if (latlng != null) {
            try {
                marker = googleMap.addMarker(new MarkerOptions().title(adds).position(latlng)
                        .icon(BitmapDescriptorFactory.fromResource(address)));
                markerList.add(marker);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Reuses the dialog_action layout with the start button hidden. Cancel is requested only when
     * the comment is non-empty, and the dialog closes as soon as the request is sent, before any
     * reply arrives.
     */
    private void dialogAction() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_action, null);
        AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setView(view);
        TextView txtHead = view.findViewById(R.id.txtHead);
        AppCompatTextView startJob = view.findViewById(R.id.startJob);
        AppCompatTextView cancelJob = view.findViewById(R.id.cancelJob);
        EditText edtComntStart = view.findViewById(R.id.edtComntStart);
        startJob.setVisibility(View.GONE);
        txtHead.setText(P.Lng("WANT_CANCEL_JOB"));
        cancelJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment = edtComntStart.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    canceljob(edtComntStart.getText().toString());
                    builder.cancel();
                } else {
                    Toast.makeText(activity, P.Lng("FILL_COMMENT"), Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.show();
    }

    /**
     * Shows the admin and employee feedback, replacing blank or null text with NO_FEEDBACK. The
     * input row stays hidden until fabPlus is tapped, and addFEd sends a non-empty comment through
     * empFedback.
     */
    private void dialohShowFed(String Adcomnt, String Empcomnt) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialogfedshow, null);
        AlertDialog builder = new AlertDialog.Builder(activity).create();

        TextView txtEmpFed = view.findViewById(R.id.txtEmpFed);
        TextView txtAdminFed = view.findViewById(R.id.txtAdminFed);
        LinearLayout layClient = view.findViewById(R.id.layClient);
        ImageView imgAdmin2 = view.findViewById(R.id.imgAdmin2);
        EditText edtFeedback = view.findViewById(R.id.edtFeedback);
        TextView addFEd = view.findViewById(R.id.addFEd);
        LinearLayout layFeedback = view.findViewById(R.id.layFeedback);
        TextView fabPlus = view.findViewById(R.id.fabPlus);
        LinearLayout laypoutFab = view.findViewById(R.id.laypoutFab);
        layClient.setVisibility(View.GONE);
        imgAdmin2.setVisibility(View.GONE);
        fabPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layFeedback.setVisibility(View.VISIBLE);
                showAnim(layFeedback, laypoutFab);
            }
        });

        if (Adcomnt != null && !TextUtils.isEmpty(Adcomnt)) {
            txtAdminFed.setText(Adcomnt.trim());
        } else {
            txtAdminFed.setText(P.Lng("NO_FEEDBACK"));
        }
        if (Empcomnt != null && !TextUtils.isEmpty(Empcomnt)) {
            txtEmpFed.setText(Empcomnt.trim());
        } else {
            txtEmpFed.setText(P.Lng("NO_FEEDBACK"));

        }
        addFEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment = edtFeedback.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    empFedback(edtFeedback.getText().toString());
                    builder.cancel();
                } else {
                    Toast.makeText(activity, P.Lng("FILL_COMMENT"), Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setView(view);

        builder.show();
    }

    /**
     * Plays the slide-up animation on the feedback row and hides the fab container, so the plus
     * button cannot be tapped again in this dialog.
     */
    private void showAnim(LinearLayout layFeedback, LinearLayout laypoutFab) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slideup);
        layFeedback.startAnimation(animation);
        laypoutFab.setVisibility(View.GONE);
    }

    /**
     * Sends an implicit broadcast with action "com.toxy.LOAD_URL" and the tab number in "settab".
     * The receiver in this class reacts to any value other than -1, so it reloads the job whenever
     * the broadcast reaches it.
     */
    private void sendBrdcast(int tab) {
        Intent intent = new Intent();
        intent.putExtra("settab", tab);
        intent.setAction("com.toxy.LOAD_URL");
        activity.sendBroadcast(intent);
    }

    /**
     * Sends the first job's employee, job and assignment IDs with the comment. Code 1001 clears
     * "isrun" and broadcasts tab 2, and the server message is shown as a toast whatever the code.
     */
    private void canceljob(String textComment) {
        GlobalApp.getRestService().cancelJob(myJobsList.get(0).getEmployeeID(), myJobsList.get(0).getJobID(), textComment, myJobsList.get(0).getAssignmentID(), myJobsList.get(0).getEmployeeID(), new Callback<PCancelJob>() {
            @Override
            public void success(PCancelJob pCancelJob, Response response) {
                if (pCancelJob.getCode() == 1001) {
                    session.storeBoolenData("isrun", false);
                    sendBrdcast(2);
                }
                Toast.makeText(activity, "" + pCancelJob.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server message is shown whatever the code. myJobsList is not updated, so the feedback
     * dialog shows the old employee feedback until the next getJob.
     */
    private void empFedback(String comment) {
        GlobalApp.getRestService().empFeedback(myJobsList.get(0).getEmployeeID(), myJobsList.get(0).getJobID(), comment, myJobsList.get(0).getAssignmentID(), new Callback<PempFeedback>() {
            @Override
            public void success(PempFeedback pempFeedback, Response response) {
                pempFeedback.getCode();
                Toast.makeText(activity, "" + pempFeedback.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Because -1 is the default when "settab" is missing, only broadcasts that carry a tab number
     * trigger a reload.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int tab = intent.getIntExtra("settab", -1);
            if (tab != -1) {
                getJob();
            }


        }
    };

    /**
     * The map is stored before setUPMap runs, so getJob's callback has a map to draw on.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        progressBar.setVisibility(View.VISIBLE);
        this.googleMap = gMap;
        setUPMap();
    }

    /**
     * Starts the job load and turns off panning, so the user cannot drag the map away from the
     * framed route; zoom gestures are left as they are.
     */
    public void setUPMap() {

        // The running job is asked for at once: the page needs no fix for it.
        progressBar.setVisibility(View.GONE);
        getJob();
        googleMap.getUiSettings().setScrollGesturesEnabled(false);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered when the fragment resumes and removed in onDestroyView.
        IntentFilter filter = new IntentFilter("com.toxy.LOAD_URL");
        activity.registerReceiver(receiver, filter);
    }

    @Override
    public void onCameraIdle() {

    }

    /**
     * Parses both strings as doubles. Non-numeric text throws NumberFormatException and null
     * throws NullPointerException.
     */
    private LatLng latlng(String lat, String lon) {

        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        // Disconnects the client that onCreateView created and connected.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Returns at once when neither fine nor coarse location permission is granted.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
     * Builds a driving route request with two waypoints, start then destination. The progress bar
     * stays visible until onRoutingSuccess or onRoutingFailure hides it.
     */
    private void getRouteMissing(LatLng truckLatLng, LatLng destiLatLng) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<LatLng> way = new ArrayList<>(2);
        way.add(truckLatLng);
        way.add(destiLatLng);

        Routing routing = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING).withListener(this).waypoints(way)
                .build();
        routing.execute();
    }

    /**
     * Created together with the client in onCreateView and used only for the location-settings
     * check.
     */
    private LocationRequest locationRequest;

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingFailure(RouteException e) {
        // No route is drawn; the markers placed by setView stay on the map.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Draws each returned route as a polyline in the accent colour, without removing polylines
     * added by earlier loads.
     */
    @Override
    public void onRoutingSuccess(List<Route> list, int i) {
        progressBar.setVisibility(View.GONE);
        int length = list.size();
        for (int j = 0; j < length; j++) {
            Route route = list.get(j);
            Polyline polyline = googleMap.addPolyline(route.getPolyOptions());
            polyline.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }
    }


    @Override
    public void onRoutingCancelled() {

    }

    /**
     * Clicks arrive through ButterKnife bindings. Every branch ends up reading myJobsList.get(0),
     * so each relies on a job having been loaded by getJob.
     */
    @OnClick({R.id.layComnt, R.id.layCancel, R.id.layFinish, R.id.imgNavgteMap, R.id.layUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layComnt:

                dialohShowFed(myJobsList.get(0).getFeedbackAdmin(), myJobsList.get(0).getFeedbackEmp());
                break;
            case R.id.layCancel:
                dialogAction();
                break;
            case R.id.layFinish:
                dialogFinish();
                break;
            case R.id.imgNavgteMap:
                navgateMap();
                break;
            case R.id.layUpload:
                // Opens DocListClass with the assignment ID under "assgn" and the job status under
                // "use".
                Intent intent = new Intent(activity, DocListClass.class);
                intent.putExtra("assgn", myJobsList.get(0).getAssignmentID());
                intent.putExtra("use", myJobsList.get(0).getStatus());
                startActivity(intent);
                break;
        }
    }

    private void navgateMap() {
        // Navigation starts only when the destination latitude is present.
        if (myJobsList.get(0).getReqLatitude() != null) {

            LatLng destiLatLng = latlng(myJobsList.get(0).getReqLatitude(), myJobsList.get(0).getReqLongitude());

            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(String.format(Locale.US, "google.navigation:q=%f, %f", destiLatLng.latitude, destiLatLng.longitude)));
            startActivity(intent);
        }
    }

    private void finishJob(final String textComment) {
        // The job finishes where the device is: its last known position goes into current (which
        // keeps the job's start point when there is no fix).
        mFusedLocationClient.getLastLocation().addOnCompleteListener(activity, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    current = new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude());
                }
                finishJobAt(textComment);
            }
        });
    }

    private void finishJobAt(String textComment) {
        // Sends the position held in current, along with the required comment.
        GlobalApp.getRestService().finishJob(myJobsList.get(0).getEmployeeID(), myJobsList.get(0).getJobID(), current.latitude + "", current.longitude + "", textComment, myJobsList.get(0).getAssignmentID(), new Callback<PfinshJob>() {
            @Override
            public void success(PfinshJob pfinshJob, Response response) {
                // As in canceljob, code 1001 clears "isrun" and broadcasts tab 2, which makes this
                // fragment reload and show noData when no running job remains.
                if (pfinshJob.getCode() == 1001) {
                    session.storeBoolenData("isrun", false);
                    sendBrdcast(2);
                }
                Toast.makeText(activity, "" + pfinshJob.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same layout as the cancel dialog, with the cancel button hidden and the start
     * button relabelled to finish. Confirming needs a non-empty comment and closes the dialog
     * before the location lookup completes.
     */
    private void dialogFinish() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_action, null);
        AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setView(view);
        TextView txtHead = view.findViewById(R.id.txtHead);
        AppCompatTextView startJob = view.findViewById(R.id.startJob);
        AppCompatTextView cancelJob = view.findViewById(R.id.cancelJob);
        EditText edtComntStart = view.findViewById(R.id.edtComntStart);
        cancelJob.setVisibility(View.GONE);

        txtHead.setText(P.Lng("COMPLETE_YOUR_JOB"));
        startJob.setText(P.Lng("TXT_FINISH"));

        startJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment = edtComntStart.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    finishJob(edtComntStart.getText().toString());
                    builder.cancel();
                } else {
                    Toast.makeText(activity, P.Lng("FILL_COMMENT"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }
}

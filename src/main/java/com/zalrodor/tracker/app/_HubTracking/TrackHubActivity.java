package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.JobAdapter.MyJobInfoAdapter;
import com.zalrodor.tracker.app.Voila.JobRoomDatabase.JobTable;
import com.zalrodor.tracker.app.Voila.Pojo.DMyJobInfo;
import com.zalrodor.tracker.app.Voila.Pojo.HMyJobInfo;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PHWayPoint;
import com.zalrodor.tracker.app.Voila.DriverServices.DriverPrivacyActivity;
import com.zalrodor.tracker.app.Voila.route.AbstractRouting;
import com.zalrodor.tracker.app.Voila.route.Route;
import com.zalrodor.tracker.app.Voila.route.Routing;
import com.zalrodor.tracker.app._HubTracking.PlacePicker.PlacePickerActivity;
import com.zalrodor.tracker.app._HubTracking.m_interface.GpsOnOff;
import com.zalrodor.tracker.app._HubTracking.m_interface.OnErrorConfig;
import com.zalrodor.tracker.app._HubTracking.m_interface.OnWayPointFind;
import com.zalrodor.tracker.app._HubTracking.m_interface.RouteJobs;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.GpsNotify;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.ServerUploadService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.ServiceCheckAlarm;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.UpdateDetailsService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mikhaellopez.circularimageview.CircularImageView;

import PojoResponse.DCreatedRoute;
import PojoResponse.HCreatedRoute;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Hub of the phone modes (MODEDRIVER / MODEMOBILE). The phone's voucher is checked first
 * (CheckVoucherActivity). Then: navigation (source at the map centre, destination from
 * PlacePickerActivity, driving route, Google navigation), mobile tracking (SmartLocationService on
 * or off, last sync time), driver mode (route, its people, tag punches: pick then drop), SOS call
 * and GPS accuracy.
 */
public class TrackHubActivity extends HubBaseActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GpsOnOff, OnErrorConfig, OnWayPointFind, RouteJobs {

    RecyclerView recycleView;
    RelativeLayout bottomSheet;
    TView txtTitle;
    EditText textCode;
    AppCompatImageView menuSettings;
    TView txtSource;
    ImageView centerSource;
    TView txtDestination;
    RelativeLayout routeSDInfo;
    TView txtSpeedValue;
    View center1;
    TView txtDistanceValue;
    LinearLayout routeCalculationInformation;
    RelativeLayout cardTop;
    FloatingActionButton fabBusDriver;
    FloatingActionButton fabSOS;
    FloatingActionButton fabHeartBeat;
    FloatingActionButton fabMobileTracker;
    FloatingActionButton fabNavigation;
    TView btnStartRoute;
    CircularImageView profilePic;
    TView txtUserName;
    TView txtUserRating;
    TView txtUserNumber;
    TView txtUserTime;
    RelativeLayout rl;
    AppCompatImageView errorImage;
    TView errorTitle;
    TView errorMessage;
    TView errorTryAgain;
    TView errorExit;
    CardView errorLayout;
    RelativeLayout rl1;
    TView bottomMessageTitle;
    TView crntAccurcy;
    ProgressBar progressBottomBar;
    AppCompatImageView popStudentProfileImage;
    TView popStudentName;
    TView popStudentNumber;
    TView popStudentAddress;
    TView popStudentStatus;
    CardView popStudentCard;
    LinearLayout mobileSyncControl;
    AppCompatImageView mobileSyncSwitch;
    TView deviceTimeTrack;
    LinearLayout locationProgressbar;
    TView btnStartNavigation;
    TView tvAccuracy;

    private static final int LOCATION_REQ_CODE = 102;
    private SharedPreference sharedPreference;
    private BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleMap googleMap;
    private Location lastLocation;
    private LatLng sourceLatLng;
    private LatLng destinationLatLng;
    private Polyline routeLine;
    private DCreatedRoute selectedRoute;
    private static final long WATCHDOG_MS = 60 * 1000;
    /** The selected route's people (bottom sheet list) and the same by tag, as the punches read them. */
    private final List<DMyJobInfo> routeJobs = new ArrayList<>();
    private final HashMap<String, JobTable> routePeople = new HashMap<>();

    /**
     * "reg_cast" comes from UpdateDetailsService: 100 once the phone has its device key (it is then
     * ACTIVE), 500 with the reason otherwise.
     */
    BroadcastReceiver regReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            locationProgressbar.setVisibility(View.GONE);
            if (intent.getIntExtra("code", 500) == 100) {
                sharedPreference.StoreBoolean("is_key", true);
                startLocationService();
            } else {
                Toast.makeText(activity, "" + intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
            }
            showTrackingState();
        }
    };

    BroadcastReceiver gpsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onGpsChange();
        }
    };

    /**
     * "sync_location" comes from ServerUploadService after each point the server accepted.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSyncTime();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_hub);
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(activity);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setAdapter(new MyJobInfoAdapter(routeJobs));
        textCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    onTagEntered(textCode.getText().toString().trim());
                }
                return true;
            }
        });

        txtUserNumber.setText(session.getStringData("phoneN_um"));
        txtDestination.setHint(P.Lng("DESTINATION"));
        errorTryAgain.setText(P.Lng("TXT_RETRY"));
        errorExit.setText(P.Lng("TXT_EXIT"));
        errorTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                checkVoucher();
            }
        });
        errorExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                P.exitHome(activity);
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hubMap);
        mapFragment.getMapAsync(this);

        registerReceiver(syncReceiver, new IntentFilter("sync_location"));
        registerReceiver(regReceiver, new IntentFilter("reg_cast"));
        registerReceiver(gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        showSyncTime();
        checkVoucher();
    }

    private void checkVoucher() {
        if (P.isOk(session.get(MVOUCHERCODE))) {
            showMode();
        } else {
            startActivityForResult(new Intent(activity, CheckVoucherActivity.class), VALIDATE_VOUCHER_CODE);
        }
    }

    /**
     * Mobile tracking phones show the tracking switch; the other modes follow the last mode chosen
     * (navigation unless the driver mode was picked).
     */
    private void showMode() {
        if (session.getStringData("SR_VOUCHER_TYPE").equalsIgnoreCase("MODEMOBILE")) {
            mobileSyncControl.setVisibility(View.VISIBLE);
            showTrackingState();
        }
        if (MODE_DRIVER.equals(session.getStringData(CURRENT_SELECTED_MODE))) {
            showDriverMode();
        } else {
            showNavigationMode();
        }
        askLocation();
    }

    private void showNavigationMode() {
        session.storeStringData(CURRENT_SELECTED_MODE, MODE_NAVIGATION);
        routeSDInfo.setVisibility(View.VISIBLE);
        centerSource.setVisibility(View.VISIBLE);
        btnStartRoute.setVisibility(View.GONE);
        textCode.setVisibility(View.GONE);
    }

    private void showDriverMode() {
        session.storeStringData(CURRENT_SELECTED_MODE, MODE_DRIVER);
        routeSDInfo.setVisibility(View.GONE);
        centerSource.setVisibility(View.GONE);
        btnStartRoute.setVisibility(isTracking() || selectedRoute == null ? View.GONE : View.VISIBLE);
        textCode.setVisibility(View.VISIBLE);
        if (selectedRoute == null) {
            loadRoutes();
        }
    }

    /**
     * The driver picks the route of the trip from the account's routes.
     */
    private void loadRoutes() {
        progressBottomBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().getRoutePlans(P.key(session)[0], new Callback<HCreatedRoute>() {
            @Override
            public void success(HCreatedRoute routes, Response response) {
                progressBottomBar.setVisibility(View.GONE);
                if (routes != null && routes.getCode() == 1001 && P.isOk(routes.getData())) {
                    showRouteChoice(routes.getData());
                } else {
                    errorOnGettingVehicleandRoute(routes == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : routes.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressBottomBar.setVisibility(View.GONE);
                errorOnGettingVehicleandRoute(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private void showRouteChoice(final List<DCreatedRoute> routes) {
        List<FakeModel> rows = new ArrayList<>();
        for (DCreatedRoute route : routes) {
            rows.add(new FakeModel(route.getRouteName(), route.getSourceAddress() + " - " + route.getDestinationAddress()));
        }
        new AlertDialog.Builder(activity)
                .setAdapter(new FakeAdapter(activity, rows), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectRoute(routes.get(i));
                    }
                }).show();
    }

    private void selectRoute(final DCreatedRoute route) {
        String[] key = P.key(session);
        GlobalApp.getRestService().getRouteWayPoints(key[1], key[2], route.getRouteID(), new Callback<PHWayPoint>() {
            @Override
            public void success(PHWayPoint points, Response response) {
                if (points != null && points.getCode() == 1001 && P.isOk(points.getData())) {
                    selectedRoute = route;
                    txtTitle.setText(route.getRouteName());
                    btnStartRoute.setVisibility(isTracking() ? View.GONE : View.VISIBLE);
                    onRouteWayPointFind(points.getData());
                    progressBottomBar.setVisibility(View.VISIBLE);
                    GlobalApp.getRestService().getRouteJobs(P.key(session)[0], route.getRouteID(), new JobsCallback(null));
                } else {
                    errorOnGettingVehicleandRoute(points == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : points.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                errorOnGettingVehicleandRoute(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * The selected route's points, source to destination, drawn on the map.
     */
    @Override
    public void onRouteWayPointFind(List<PDWayPoint> routeWayPointFind) {
        if (googleMap == null) {
            return;
        }
        PolylineOptions line = new PolylineOptions();
        List<LatLng> way = new ArrayList<>();
        for (PDWayPoint point : routeWayPointFind) {
            way.add(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())));
        }
        line.addAll(way);
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = googleMap.addPolyline(line);
        routeLine.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(way.get(0), 13));
    }

    private void askLocation() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQ_CODE);
            return;
        }
        onGpsChange();
        fusedLocationClient.getLastLocation().addOnCompleteListener(activity, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    lastLocation = task.getResult();
                    locationProgressbar.setVisibility(View.GONE);
                    showAccuracy();
                    if (googleMap != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQ_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            askLocation();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnCameraIdleListener(this);
        if (lastLocation != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));
        }
    }

    /**
     * In navigation mode the source is the point under the centre pin.
     */
    @Override
    public void onCameraIdle() {
        if (MODE_NAVIGATION.equals(session.getStringData(CURRENT_SELECTED_MODE))) {
            sourceLatLng = googleMap.getCameraPosition().target;
            P.getAddressFromLocation(sourceLatLng, activity, new P.GeocoderHandler(txtSource));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VALIDATE_VOUCHER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showMode();
            } else {
                errorOnGettingVehicleandRoute(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        } else if (requestCode == DESTINATION_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra(DATA);
            destinationLatLng = bundle.getParcelable(LATLNG);
            txtDestination.setText(bundle.getString(ADDRESS));
            drawRoute();
        }
    }

    private void drawRoute() {
        if (sourceLatLng == null && googleMap != null) {
            sourceLatLng = googleMap.getCameraPosition().target;
        }
        if (sourceLatLng == null || destinationLatLng == null) {
            return;
        }
        float[] distance = new float[1];
        Location.distanceBetween(sourceLatLng.latitude, sourceLatLng.longitude,
                destinationLatLng.latitude, destinationLatLng.longitude, distance);
        txtDistanceValue.setText(String.format(Locale.US, "%.1f Km", distance[0] / 1000f));
        txtSpeedValue.setText(lastLocation != null
                ? String.format(Locale.US, "%.1f Km/h", lastLocation.getSpeed() * 3.6f) : "0.0 Km/h");
        routeCalculationInformation.setVisibility(View.VISIBLE);

        List<LatLng> way = new ArrayList<>(2);
        way.add(sourceLatLng);
        way.add(destinationLatLng);
        Routing routing = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING).withListener(this).waypoints(way)
                .build();
        routing.execute();
    }

    @Override
    public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
        if (googleMap == null || route.isEmpty()) {
            return;
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = googleMap.addPolyline(route.get(shortestRouteIndex).getPolyOptions());
        routeLine.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                P.exitHome(activity);
                break;
            case R.id.menuSettings:
                startPrivacyService(P.androidKey(activity));
                P.open(activity, DriverPrivacyActivity.class, false);
                break;
            case R.id.txtDestination:
                Bundle bundle = new Bundle();
                LatLng from = sourceLatLng != null ? sourceLatLng
                        : googleMap != null ? googleMap.getCameraPosition().target : new LatLng(0, 0);
                bundle.putParcelable(LATLNG, from);
                Intent intent = new Intent(activity, PlacePickerActivity.class);
                intent.putExtra(DATA, bundle);
                startActivityForResult(intent, DESTINATION_REQ_CODE);
                break;
            case R.id.fabNavigation:
                showNavigationMode();
                break;
            case R.id.fabBusDriver:
                showDriverMode();
                break;
            case R.id.fabMobileTracker:
                mobileSyncControl.setVisibility(View.VISIBLE);
                if (isTracking()) {
                    stopTracking();
                } else {
                    startTracking();
                }
                break;
            case R.id.btnStartRoute:
                startTracking();
                btnStartRoute.setVisibility(View.GONE);
                break;
            case R.id.fabSOS:
                String sos = session.getStringData(SOSNUMBER);
                if (P.isOk(sos)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sos)));
                } else {
                    showSOSConfigurationDialog();
                }
                break;
            case R.id.fabHeartBeat:
                // Sends the phone's current position to the server right away.
                whereNow(new Runnable() {
                    @Override
                    public void run() {
                        if (lastLocation != null) {
                            Intent upload = new Intent(activity, ServerUploadService.class);
                            upload.putExtra("location", lastLocation);
                            upload.putExtra("speed", String.format(Locale.US, "%.1f", lastLocation.getSpeed() * 3.6f));
                            startService(upload);
                        } else {
                            askLocation();
                        }
                    }
                });
                break;
            case R.id.fabAccuracy:
                askLocation();
                break;
            case R.id.bottomMessageTitle:
                bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btnStartNavigation:
                if (destinationLatLng != null) {
                    Intent nav = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                            "google.navigation:q=%f, %f", destinationLatLng.latitude, destinationLatLng.longitude)));
                    startActivity(nav);
                } else {
                    Toast.makeText(activity, P.Lng("DESTINATION"), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private boolean isTracking() {
        return sharedPreference.getStringValue("activity").equalsIgnoreCase("ACTIVE");
    }

    /**
     * Registers the phone (UpdateDetailsService answers on "reg_cast"); tracking starts once it is
     * registered.
     */
    private void startTracking() {
        locationProgressbar.setVisibility(View.VISIBLE);
        Intent register = new Intent(activity, UpdateDetailsService.class);
        register.putExtra("key", sharedPreference.getStringValue("device_key"));
        register.putExtra("code", "2001");
        startService(register);
    }

    /**
     * SmartLocationService sends the fixes; the ServiceCheckAlarm watchdog restarts it and drains
     * the points kept offline.
     */
    private void startLocationService() {
        Intent service = new Intent(activity, SmartLocationService.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(service);
        } else {
            startForegroundService(service);
        }
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + WATCHDOG_MS,
                WATCHDOG_MS, watchdog());
        onGpsChange();
    }

    private PendingIntent watchdog() {
        return PendingIntent.getBroadcast(activity, 0, new Intent(activity, ServiceCheckAlarm.class), 0);
    }

    private void stopTracking() {
        sharedPreference.setUserActivityDetail(P.timeToDate(System.currentTimeMillis()), "INACTIVE");
        sharedPreference.StoreBoolean("is_key", false);
        stopService(new Intent(activity, SmartLocationService.class));
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(watchdog());
        showTrackingState();
    }

    private void showTrackingState() {
        mobileSyncSwitch.setImageResource(isTracking() ? R.drawable.ic_switch_on_jobs : R.drawable.ic_switch_off_jobs);
        showSyncTime();
    }

    private void showSyncTime() {
        deviceTimeTrack.setText(sharedPreference.getStringValue("LAST_SYNK_TIME"));
    }

    private void showAccuracy() {
        if (lastLocation != null) {
            crntAccurcy.setText(String.format(Locale.US, "%.0f m", lastLocation.getAccuracy()));
        }
    }

    /**
     * Shows the "finding location" bar while the GPS provider is off.
     */
    @Override
    public void onGpsChange() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        locationProgressbar.setVisibility(gpsOn && lastLocation != null ? View.GONE : View.VISIBLE);
        if (!gpsOn && isTracking()) {
            startService(new Intent(activity, GpsNotify.class));
        }
    }

    @Override
    public void errorOnGettingVehicleandRoute(String errorMessageText) {
        errorTitle.setText(P.Lng("TXT_ALERT"));
        errorMessage.setText(errorMessageText);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The route's people: the bottom sheet lists them, the tag punches find them by tag (uniqueID).
     */
    @Override
    public void onRouteJobsAvailable(List<DMyJobInfo> jobsAvailable) {
        routeJobs.clear();
        routeJobs.addAll(jobsAvailable);
        routePeople.clear();
        for (DMyJobInfo job : jobsAvailable) {
            JobTable table = new JobTable();
            table.tagKey = job.getUniqueID();
            table.name = job.getName();
            table.gender = job.getGender();
            table.photo = job.getPhoto();
            table.status = job.getStatus();
            table.stoppageName = job.getStoppageName();
            routePeople.put(table.tagKey.toUpperCase(Locale.ROOT), table);
        }
        recycleView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A tag typed in textCode (driver mode): the person on the route gets the attendance dialog.
     */
    private void onTagEntered(String tagKey) {
        hideSoftKeyboard();
        JobTable table = routePeople.get(tagKey.toUpperCase(Locale.ROOT));
        if (table == null) {
            textCode.setError(P.Lng("NO_DATA_FOUND"));
        } else {
            showAttendanceDialog(table);
        }
    }

    /**
     * A tag punched in the attendance dialog: a pick while the person is UPCOMING, else the drop,
     * with the time and position; the answer shows who was punched last.
     */
    @Override
    void onAttendancePunch(String tagKey) {
        hideSoftKeyboard();
        textCode.setText("");
        JobTable table = routePeople.get(tagKey.toUpperCase(Locale.ROOT));
        progressBottomBar.setVisibility(View.VISIBLE);
        whereNow(new Runnable() {
            @Override
            public void run() {
                GlobalApp.getRestService().setAttendancePunch(selectedRoute.getRouteID(), tagKey,
                        UPCOMING.equals(table.status) ? "pick" : "drop", P.timeToDate(System.currentTimeMillis()),
                        lastLocation == null ? "" : String.valueOf(lastLocation.getLatitude()),
                        lastLocation == null ? "" : String.valueOf(lastLocation.getLongitude()), new JobsCallback(tagKey));
            }
        });
    }

    /**
     * Takes the phone's current position into lastLocation (kept when there is no fix), as
     * JobRuningFragment.finishJob does, then sends.
     */
    private void whereNow(final Runnable send) {
        fusedLocationClient.getLastLocation().addOnCompleteListener(activity, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    lastLocation = task.getResult();
                }
                send.run();
            }
        });
    }

    /**
     * The route's people as the server answers them; after a punch (punchedTag set) popStudentCard
     * shows that person with the new status.
     */
    private class JobsCallback implements Callback<HMyJobInfo> {
        private final String punchedTag;

        JobsCallback(String punchedTag) {
            this.punchedTag = punchedTag;
        }

        @Override
        public void success(HMyJobInfo jobs, Response response) {
            progressBottomBar.setVisibility(View.GONE);
            if (jobs == null || jobs.getCode() != 1001 || !P.isOk(jobs.getData())) {
                Toast.makeText(activity, jobs == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : jobs.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            onRouteJobsAvailable(jobs.getData());
            JobTable table = punchedTag == null ? null : routePeople.get(punchedTag.toUpperCase(Locale.ROOT));
            if (table != null) {
                popStudentName.setText(table.name);
                popStudentNumber.setText(table.tagKey);
                popStudentAddress.setText(table.stoppageName);
                popStudentStatus.setText(table.status);
                loadImage(table, popStudentProfileImage);
                popStudentCard.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            progressBottomBar.setVisibility(View.GONE);
            Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(syncReceiver);
        unregisterReceiver(regReceiver);
        unregisterReceiver(gpsReceiver);
        if (textSpeech != null) {
            textSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        P.exitHome(activity);
    }
}

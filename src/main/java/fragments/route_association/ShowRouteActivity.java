/*
 * Shows a route on a Google map and lets the user either edit an existing route's intermediate
 * points or pick the two ends of a new route. An existing route arrives as a DCreatedRoute extra
 * named "LIST". Its points are fetched from the test service, drawn, and listed in a draggable
 * RecyclerView; map taps add points, and the update button posts the ordered list. Without that
 * extra, the point under the centre pin becomes the source or destination each time the camera
 * stops, its address comes back through onAddressLoaded, and Create posts the pair and reopens
 * this screen in edit mode. drawRoute is the shared path: it clears the map, redraws markers,
 * splits the points into parts and starts one driving-route request per part, and onRoutingSuccess
 * sums their lengths into the distance that both save calls send.
 */
package fragments.route_association;

import MYView.EView;
import MYView.TView;

import PojoResponse.DCreatedRoute;

import Utils.SessionPraference;
import Utils.helper.SimpleItemTouchHelperCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PHWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PdCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PhCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PhUpdateWayPoints;
import com.zalrodor.tracker.app.Voila.route.AbstractRouting;
import com.zalrodor.tracker.app.Voila.route.Route;
import com.zalrodor.tracker.app.Voila.route.RouteException;
import com.zalrodor.tracker.app.Voila.route.Routing;
import com.zalrodor.tracker.app.Voila.route.RoutingListener;
import com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork.GetAddress;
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
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own listener for the map, routing results, drag starts, location updates, the Play
 * services connection and geocoding results, so all of those callbacks share the fields below.
 */
public class ShowRouteActivity extends AppCompatActivity implements OnMapReadyCallback, RoutingListener, ShowRouteWaypointsAdapter.OnDragStartListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GetAddress {

    private SessionPraference session;
    private ShowRouteActivity activity;
    /**
     * The route being edited, or null in create mode; edit-mode methods such as setSourcePoint,
     * setDestPoint and drawRoute read it directly.
     */
    private DCreatedRoute mRoute;
    private GoogleMap googleMap;

    @BindView(R.id.bottom_sheet) RelativeLayout layoutBottomSheet;
    BottomSheetBehavior sheetBehavior;

    /**
     * Intermediate waypoints of the route being edited, in route order, without source and
     * destination. getRoutePoints fills it, addWaypoint appends to it and saveAddress replaces
     * entries; drawRoute and updateRoute add the endpoints only for a moment.
     */
    List<PDWayPoint> data = new ArrayList<>();
    /**
     * The progress dialog now shown, or null; each network callback dismisses it and clears the
     * field.
     */
    private ProgressDialog pdialog;

    private ShowRouteWaypointsAdapter adapterWaypoints;
    /**
     * Created on the first setWayPoints call, and onDragStarted uses it, so a drag can only start
     * after the waypoint list has been shown once.
     */
    private ItemTouchHelper mItemTouchHelper;

    @BindView(R.id.distancetravelled) TView distancetravelled;
    @BindView(R.id.rv) RecyclerView recycleView;

    private ShowRouteWaypointsAdapter.OnDragStartListener onDragStartListener;
    @BindView(R.id.cardsrc) CardView cardsrc;
    @BindView(R.id.carddest) CardView carddest;
    @BindView(R.id.centrepin) ImageView centrepin;
    @BindView(R.id.newdistance) TView newdistance;
    @BindView(R.id.newtvdest) TView newtvdest;
    @BindView(R.id.newtvsource) TView newtvsrc;
    @BindView(R.id.newtvdestaddress) TView newtvdestaddress;
    @BindView(R.id.newtvsourceaddress) TView newtvsrcaddress;
    @BindView(R.id.newtvcreate) TView newtvcreate;
    @BindView(R.id.bottomsheetHeadingWaypoints) TView bottomsheetHeadingWaypoints;
    @BindView(R.id.tooltitle) TView tooltitle;
    @BindView(R.id.btnupdateroute) TView btnupdateroute;
    @BindView(R.id.rl1) RelativeLayout rlMap;

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.txtSourceAddress_bottomsheet) TView txtSourceAddress;
    @BindView(R.id.txtDestinationAddress_bottomsheet) TView txtDestinationAddress;
    @BindView(R.id.routename) TView routename;
    @BindView(R.id.errorLayout) CardView errorLayout;
    @BindView(R.id.errorExit) TView errorExit;
    @BindView(R.id.errorMessage) TView errorMessage;
    @BindView(R.id.errorTryAgain) TView errorTryAgain;
    @BindView(R.id.llsource) LinearLayout llsrc;
    @BindView(R.id.lldest) LinearLayout lldest;


    /**
     * Request codes handed to the geocoder callback in configureCameraIdle and matched again in
     * onAddressLoaded to tell which end an address belongs to.
     */
    private static final int DEST_ADDRESS = 2001;
    private static final int SOURCE_ADDRESS = 1001;

    /**
     * Which end the next camera stop sets in create mode; the source and destination rows flip it,
     * and it starts on the source.
     */
    private boolean newIsSource = true;
    private boolean isCreateNewRoute;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    private LatLng newsrclatlng;
    private LatLng newdestlatlng;
    private String newsourceAddress;
    private String newdestAddress;
    /**
     * Formatted total distance from the latest routing results. It stays null until the first
     * success, and updateRoute and createRoute send it as it stands.
     */
    private String stringdistance;
    /**
     * Metres summed over every routed part of the current draw; drawRoute resets it to 0.
     */
    private int routeMetres;
    /**
     * Raised by each drawRoute call; startRoute keeps the value of its own draw so that results
     * from an earlier draw are dropped once the map has been cleared.
     */
    private int routeGeneration;
    /**
     * Set once the camera has been moved to the device's location, which stops later location
     * fixes from moving it again.
     */
    private boolean cameraOnDevice;

    /**
     * Create-mode endpoints: slot 0 is the source and slot 1 the destination, each one null until
     * the camera first stops for it.
     */
    List<PDWayPoint> newListlatlng = new ArrayList<>();

    private GoogleApiClient googleApiClient;
    /**
     * Location updates come every 60 000 ms (the fastest rate is the same), at high accuracy, and
     * only after the device has moved 0.25 m.
     */
    private static final long INTERVAL = 1000 * 60;
    private static final long FASTEST_INTERVAL = 1000 * 60;
    private static final float SMALLEST_DISPLACEMENT = 0.25F;
    private LocationRequest locationRequest;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showroute);
        ButterKnife.bind(this);
        activity = ShowRouteActivity.this;
        session = SessionPraference.getIns(activity);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recycleView.setLayoutManager(layoutManager);
        onDragStartListener = this;
        // The map loads asynchronously; onMapReady sets googleMap, and in edit mode it starts
        // fetching and drawing.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // The presence of the "LIST" extra decides the mode for the whole life of the activity.
        mRoute = (DCreatedRoute) getIntent().getSerializableExtra("LIST");
        if (mRoute != null) {
            // Edit mode hides the create widgets and the centre pin and fills the bottom sheet
            // from the stored route.
            isCreateNewRoute = false;
            tooltitle.setText(P.Lng("UPDATE_ROUTE"));
            btnupdateroute.setText(P.Lng("UPDATE_ROUTE"));
            bottomsheetHeadingWaypoints.setText(P.Lng("TXT_WAYPOINTS"));
            newdistance.setVisibility(View.GONE);
            cardsrc.setVisibility(View.GONE);
            carddest.setVisibility(View.GONE);
            centrepin.setVisibility(View.GONE);
            routename.setText(mRoute.getRouteName());
            txtSourceAddress.setText(mRoute.getSourceAddress());
            txtDestinationAddress.setText(mRoute.getDestinationAddress());

        } else {
            // Create mode hides the bottom sheet and sets up location tracking and the camera-stop
            // listener.
            isCreateNewRoute = true;
            layoutBottomSheet.setVisibility(View.GONE);
            tooltitle.setText(P.Lng("TXT_CREATE_ROUTE"));
            newtvcreate.setText(P.Lng("TXT_CREATE"));
            newtvsrc.setText(P.Lng("TXT_SOURCE"));
            newtvsrcaddress.setText(P.Lng("TXT_SOURCE"));
            newtvdest.setText(P.Lng("TXT_DEST"));
            newtvdestaddress.setText(P.Lng("TXT_DEST"));

            // The Play services client is built only here, so googleApiClient stays null in edit
            // mode.
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            // locationRequest has to exist before showgpsdialog, which builds the settings check
            // from it.
            createLocationRequest();
            askPermission();
            showgpsdialog();
            // Only create mode builds the camera-idle listener; in edit mode onMapReady registers
            // the null field, so camera moves set nothing.
            configureCameraIdle();
            // placeholders for source (index 0) and destination (index 1)
            newListlatlng.add(null);
            newListlatlng.add(null);

        }
        // The destination caption starts hidden in both modes; tapping the destination row shows
        // it.
        newtvdest.setVisibility(View.GONE);

    }

    private void configureCameraIdle() {
        // Each time the camera stops, reads the map centre, where the pin sits. The geocode
        // request code records which end was set, so the address lands in the matching label.
        // Changing the source redraws only once a destination exists, while changing the
        // destination always redraws.
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                LatLng latLng = googleMap.getCameraPosition().target;
                if (newIsSource) {
                    P.getAddressCallback(latLng, activity, new P.GeocoderHandlerCallback(activity, SOURCE_ADDRESS));
                    newsrclatlng = latLng;
                    PDWayPoint p = new PDWayPoint();
                    p.latitude = String.valueOf(newsrclatlng.latitude);
                    p.longitude = String.valueOf(newsrclatlng.longitude);
                    newListlatlng.set(0,p);
                    if (newdestlatlng != null) {
                        drawRoute( newListlatlng);
                    }
                } else {
                    P.getAddressCallback(latLng, activity, new P.GeocoderHandlerCallback(activity, DEST_ADDRESS));
                    newdestlatlng = latLng;
                    PDWayPoint p = new PDWayPoint();
                    p.latitude = String.valueOf(newdestlatlng.latitude);
                    p.longitude = String.valueOf(newdestlatlng.longitude);
                    newListlatlng.set(1,p);
                    drawRoute(newListlatlng);
                }
            }
        };
    }

    @OnClick({R.id.btnupdateroute, R.id.newtvcreate, R.id.back, R.id.scrollup, R.id.errorTryAgain, R.id.errorExit,R.id.llsource,R.id.lldest})
    public void onClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.scrollup:
                toggleBottomSheet();
                break;
            case R.id.btnupdateroute:
                updateRoute(mRoute.getRouteID());
                break;
            case R.id.errorTryAgain:
                getRoutePoints(mRoute.getRouteID());
                break;
            case R.id.errorExit:
                finish();
                break;
            case R.id.lldest:
                // Switching to the destination means the next camera stop sets newdestlatlng.
                // Moving to an existing destination makes that stop land on the same point, which
                // geocodes it again.
                newIsSource=false;
                newtvsrc.setVisibility(View.GONE);
                newtvdest.setVisibility(View.VISIBLE);
                centrepin.setImageResource(R.drawable.ic_destpin);
                if(newdestlatlng!=null){
                    animateCameraToPosition(newdestlatlng);
                }
                break;
            case R.id.llsource:
                // Switching to the source mirrors the destination case: the pin icon changes and
                // the next stop sets newsrclatlng.
                newIsSource=true;
                newtvdest.setVisibility(View.GONE);
                newtvsrc.setVisibility(View.VISIBLE);
                centrepin.setImageResource(R.drawable.ic_srcpin);
                    if(newsrclatlng!=null){
                        animateCameraToPosition(newsrclatlng);
                    }
                break;
            case R.id.newtvcreate:
                // Create needs both ends set; the route-name dialog then calls createRoute.
                if(newsrclatlng!=null){
                    if(newdestlatlng!=null){
                        dialogRoutename();
                    }else {
                        Toast.makeText(activity,P.Lng("ENTER_VALID_DESTINATION"),Toast.LENGTH_SHORT).show();

                    }

                }else {
                    Toast.makeText(activity,P.Lng("ENTER_VALID_SOURCE"),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Used for both ends, whatever the parameter's name. Moves to zoom 16 with north up and no
     * tilt.
     */
    private void animateCameraToPosition(LatLng newdestlatlng) {
        float zoomlevel = 16.0f;
        float bearing = 0.0f;
        float tilt = 0.0f;
        newdestlatlng = new LatLng(newdestlatlng.latitude, newdestlatlng.longitude);
        CameraPosition cameraPosition = CameraPosition.builder().target(newdestlatlng).zoom(zoomlevel).bearing(bearing).tilt(tilt).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
    }

    /**
     * Any state other than expanded, such as collapsed or dragging, expands the sheet; expanded
     * collapses it.
     */
    public void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Removes from locations the objects found at data's first and last positions. When locations
     * is data itself, as when getRoutePoints passes it through drawRoute, those are the source and
     * destination that drawRoute just inserted, so only the intermediate points stay.
     */
    private void setWayPoints(List<PDWayPoint> locations) {
        if (locations != null) {
            PDWayPoint pdWayPoint = data.get(0);
            locations.remove(pdWayPoint);
            locations.remove(data.get(data.size() - 1));
            // The adapter and touch helper are made once, with this first list. Later calls only
            // refresh the existing adapter and do not hand it the new list.
            if (adapterWaypoints == null) {

                adapterWaypoints = new ShowRouteWaypointsAdapter(activity, locations, onDragStartListener, this);
                recycleView.setAdapter(adapterWaypoints);
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterWaypoints);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(recycleView);
            } else {
                adapterWaypoints.notifyDataSetChanged();

            }
        }
    }


    public void getRoutePoints(String routeid) {
        String[] key = P.key(session);
        // Shows the wait dialog; both callbacks below dismiss it.
        showDialog();
        // Only entries 1 and 2 of the array from P.key are sent, ahead of the route id.
        GlobalApp.getTestService().getRouteWayPoints(key[1], key[2], routeid, new Callback<PHWayPoint>() {
            @Override
            public void success(PHWayPoint pRoutePoint, Response response) {

                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }

                // Only code 1001 counts as success. Any other code, or a null body, shows the
                // error card, with the server's message when a body exists.
                if (pRoutePoint != null && pRoutePoint.code == 1001) {

                    int code = pRoutePoint.getCode();
                    if (code == 1001) {

                        // Appends without clearing, then drops the last and the first entry, so
                        // the reply needs at least two points. For example, a reply A, B, C, D, E
                        // on an empty data leaves B, C, D.
                        data.addAll(pRoutePoint.getData());
                        data.remove(data.size() - 1);
                        data.remove(0);

                        // data itself is passed, so the endpoints that drawRoute inserts into it
                        // are taken out again by setWayPoints.
                        drawRoute(data);

                    } else {
                        drawRoute(null);
                    }
                } else {
                    if (pRoutePoint != null) {
                        errorMessage.setText(pRoutePoint.message);
                    }
                    // This error path and the failure path both hide the map and the sheet and
                    // leave only the exit button.
                    layoutBottomSheet.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.GONE);
                    errorTryAgain.setVisibility(View.GONE);
                    errorExit.setText(P.Lng("TXT_EXIT"));
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                layoutBottomSheet.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTryAgain.setVisibility(View.GONE);
                rlMap.setVisibility(View.GONE);
                errorExit.setText(P.Lng("TXT_EXIT"));
            }
        });
    }

    public void drawRoute(List<PDWayPoint> locations) {
        // Clearing removes every marker and polyline, so everything is rebuilt from locations. The
        // reset total and the new generation make later results count only toward this draw.
        googleMap.clear();
        routeMetres = 0;
        routeGeneration++;
        if(!isCreateNewRoute){
            // Edit mode draws a green source and a red destination from mRoute, then one marker
            // per intermediate point: indigo when isDisplayed is "1" in any case, grey otherwise.
            // isDisplayed must not be null.
            Marker marker = addMarker(P.convert(mRoute.getsLatitude(), mRoute.getsLongitude()), R.drawable.ic_location_on_green,mRoute.getSourceAddress());

            Marker marker2=addMarker(P.convert(mRoute.getdLatitude(), mRoute.getdLongitude()), R.drawable.ic_location_on_red,mRoute.getDestinationAddress());
            Log.e("MSG * "," * "+locations);
            for (PDWayPoint item:locations
                 ) {
                if (item.isDisplayed.equalsIgnoreCase("1")) {
                    Marker marker1 = addMarker(P.convert(item.latitude, item.longitude), R.drawable.ic_place_indigo,item.source);
                } else {
                    Marker marker1 = addMarker(P.convert(item.latitude, item.longitude), R.drawable.ic_place_grey,item.source);
                }

            }
        }else {
            // Create mode reads the two slots of newListlatlng, the first as source and the last
            // as destination.
            Marker marker = addMarker(P.convert(locations.get(0).latitude, locations.get(0).longitude), R.drawable.ic_location_on_green,P.Lng("TXT_SOURCE"));
            Marker marker2=addMarker(P.convert(locations.get(locations.size()-1).latitude, locations.get(locations.size()-1).longitude), R.drawable.ic_location_on_red,P.Lng("DESTINATION"));
        }



        List<List<PDWayPoint>> listOfLatLngLists;

        if (!isCreateNewRoute) {

        // Inserts the endpoints into the caller's list, which becomes source, waypoints,
        // destination; this changes data when data itself was passed.
        locations.add(0,setSourcePoint());

        locations.add(setDestPoint());
        }

        // the route is requested in chunks when there are many points
        if (locations.size() > 4) {
            // With 12 points the call is chopIntoParts(locations, 2). With 4 or fewer points, such
            // as create mode's 2, a single request covers them all.
            listOfLatLngLists = P.chopIntoParts(locations, locations.size() / 5);
        } else {

            listOfLatLngLists = new ArrayList<>();

             listOfLatLngLists.add(locations);
        }

        // Each part becomes its own driving request, and each answer adds its own polyline and
        // length.
        for (List list : listOfLatLngLists) {

            int len = list.size();
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                PDWayPoint locnPose = (PDWayPoint) list.get(i);
                points.add(P.convert(locnPose.getLatitude(), locnPose.getLongitude()));
            }
            startRoute(points);
        }
        // Only edit mode has a waypoint list to refresh.
        if(!isCreateNewRoute){
            setWayPoints(locations);
        }
    }

    /**
     * Builds the source from mRoute as a shown point; drawRoute and updateRoute use it, so it
     * needs edit mode.
     */
    private PDWayPoint setSourcePoint() {
        PDWayPoint p = new PDWayPoint();
        p.latitude = mRoute.getsLatitude();
        p.longitude = mRoute.getsLongitude();
        p.source = mRoute.getSourceAddress();
        p.isDisplayed = "1";
        return p;
    }

    /**
     * Builds the destination from mRoute the same way, also marked as shown.
     */
    private PDWayPoint setDestPoint() {
        PDWayPoint p = new PDWayPoint();
        p.latitude = mRoute.getdLatitude();
        p.longitude = mRoute.getdLongitude();
        p.source = mRoute.getDestinationAddress();
        p.isDisplayed = "1";
        return p;
    }


    /**
     * Starts a driving-route request through the given points, in order; answers come back through
     * the listener below.
     */
    private void startRoute(List<LatLng> points) {
        // Records which draw this request belongs to.
        final int requestGeneration = routeGeneration;
        Routing routing = new Routing.Builder().travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(new RoutingListener() {
                    // hands every answer on to the activity, but a success only while no redraw came since
                    @Override
                    public void onRoutingStart() {
                        ShowRouteActivity.this.onRoutingStart();
                    }

                    @Override
                    public void onRoutingFailure(RouteException e) {
                        ShowRouteActivity.this.onRoutingFailure(e);
                    }

                    @Override
                    public void onRoutingCancelled() {
                        ShowRouteActivity.this.onRoutingCancelled();
                    }

                    @Override
                    public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
                        if (requestGeneration == routeGeneration) {
                            ShowRouteActivity.this.onRoutingSuccess(route, shortestRouteIndex);
                        }
                    }
                }).waypoints(points).build();
        routing.execute();
    }

    protected Marker addMarker(LatLng latLng, int iconRes, String title) {
        return googleMap.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource(iconRes)));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraIdleListener(onCameraIdleListener);

        // Edit mode centres on the stored source at zoom 15 and only then fetches the points,
        // since drawing needs googleMap. Each map tap then offers to add a point there.
        if(!isCreateNewRoute){
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(P.convert(mRoute.getsLatitude(), mRoute.getsLongitude()), 15));
            getRoutePoints(mRoute.getRouteID());
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    dialogaddROute(latLng);

                }
            });

        }
    }

    private void dialogaddROute(LatLng latLng) {


                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View view = View.inflate(activity, R.layout.dialog_addwaypoint, null);
                builder.setView(view);
                final TView address = (TView) view.findViewById(R.id.address);
                TView addwaypoint = (TView) view.findViewById(R.id.addwaypoint);
                TView addstep = (TView) view.findViewById(R.id.addstep);
                addwaypoint.setText(P.Lng("ADD_WAYPOINT"));
                addstep.setText(P.Lng("ADD_STEP"));

                final Dialog dialog = builder.create();
                dialog.show();
                // The address text in the dialog is set by the handler given to
                // P.getAddressFromLocation, while the dialog is already showing.
                P.GeocoderHandler mhandler = new P.GeocoderHandler(address);
                P.getAddressFromLocation(latLng,activity,mhandler);
                addwaypoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1" marks a waypoint and "0" a step; both append the tapped point and
                        // close the dialog.
                        addWaypoint(latLng, "1");
                        dialog.dismiss();
                    }
                });
                addstep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addWaypoint(latLng, "0");
                        dialog.dismiss();

                    }
                });
                builder.setCancelable(false);


    }

    private void dialogRoutename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = View.inflate(activity, R.layout.dialog_routename, null);

        builder.setView(view);
        final EView ename = (EView) view.findViewById(R.id.ename);
        TView tvcreate = (TView) view.findViewById(R.id.create);
        TView headingdialog = (TView) view.findViewById(R.id.headingdialog);
        headingdialog.setText(P.Lng("GIVE_A_NAME_TO_THE_ROUTE"));
        ename.setHint(P.Lng("ENTER_NAME"));
        tvcreate.setText(P.Lng("TXT_CREATE"));


        final Dialog dialog = builder.create();
        dialog.show();
        tvcreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nameSize = ename.getText().toString().length();
                // Needs at least two characters and does not trim: "A" is rejected, while "AB" or
                // two spaces are accepted.
                if (nameSize > 1) {
                    createRoute(ename.getText().toString());
                    dialog.dismiss();

                } else {
                    Toast.makeText(ShowRouteActivity.this, P.Lng("ADD_VALID_ROUTE_NAME"), Toast.LENGTH_SHORT).show();
                }

            }


        });
        builder.setCancelable(true);

    }

    /**
     * Start, failure and cancel do nothing, so a part that fails leaves its segment and its
     * distance out of the total.
     */
    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingFailure(RouteException e) {

    }


    @Override
    public void onRoutingCancelled() {

    }

    @Override
    public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
        // Every result adds a polyline and its length to the route total, which both distance
        // labels and stringdistance show; updateRoute and createRoute send that value.
        for (int i = 0; i < route.size(); i++) {
            Route routecount = route.get(i);
            List<LatLng> points = routecount.getPoints();
            Polyline polyline = googleMap.addPolyline(routecount.getPolyOptions());
            polyline.setColor(ContextCompat.getColor(activity, R.color.black));
            polyline.setWidth(6F);
            // Example: parts of 4200 m and 8145 m give 12345 m, and 12.345 goes to
            // P.twoPlaceNumber before " km" is appended.
            routeMetres += routecount.getDistanceValue();
            stringdistance = P.twoPlaceNumber(routeMetres / 1000.0) + " km";
            distancetravelled.setText(stringdistance);
            newdistance.setText(stringdistance);

        }
    }

    /**
     * Dashed pattern: a 10 px gap, then a 10 px dash, repeating.
     */
    public static final int PATTERN_DASH_LENGTH_PX = 10;
    public static final int PATTERN_GAP_LENGTH_PX = 10;
    public static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    public static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    public static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);

    /**
     * Draws a straight dashed black line between two points, unlike the routed polylines.
     */
    private void setSourcePolyline(LatLng src, LatLng dest) {

        PolylineOptions p = new PolylineOptions();
        p.add(src, dest);
        p.pattern(PATTERN_POLYGON_ALPHA);
        Polyline polyline = googleMap.addPolyline(p);
        polyline.setColor(ContextCompat.getColor(activity, R.color.black));
        polyline.setWidth(6F);

    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // Hands the touched row to the touch helper made in setWayPoints.
        mItemTouchHelper.startDrag(viewHolder);

    }

    private void addWaypoint(LatLng latLng, String yesno) {

        Marker marker;
        if (yesno.equalsIgnoreCase("1")) {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_indigo)));
        } else {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_grey)));
        }


        PDWayPoint addwaypointobject = new PDWayPoint();
        addwaypointobject.latitude = String.valueOf(latLng.latitude);
        addwaypointobject.longitude = String.valueOf(latLng.longitude);
        addwaypointobject.isDisplayed = yesno;
        // Appends after every existing waypoint, so the new point comes just before the
        // destination once drawRoute adds the endpoints.
        data.add(addwaypointobject);
        // A copy is passed so that drawRoute inserting endpoints leaves data unchanged.
        drawRoute(new ArrayList<>(data));
    }

    /**
     * Replaces the waypoint at pos in data; pos must lie between 0 and size minus 1, or set
     * throws.
     */
    public void saveAddress(int pos, PDWayPoint item) {
        data.set(pos, item);
    }

    private void updateRoute(String routeid) {
        showDialog();


        List<String> updatedlocation = new ArrayList<>();
        // Source and destination are added to data so the full ordered route is sent. They are
        // taken out again once the points are written.
        data.add(0,setSourcePoint());
        data.add(setDestPoint());

        for (int i = 0; i < data.size(); i++) {
            PDWayPoint points = data.get(i);
            // Every point needs a non-null source, since replace is called on it.
            String address = points.getSource();
            // Commas are stripped because they separate the six fields.
            address = address.replace(",", "");
            // Example: source "Main St", latitude 1.5, longitude 2.5, distance "3.20 km" and shown
            // "1" give "[Main St,Main St,1.5,2.5,3.20 km,1]". The same total goes on every point,
            // and the text is "null" if no routing result has arrived.
            String updatedaddress = "[" + address + "," + address + "," + points.latitude + "," + points.longitude + "," + stringdistance + "," + points.isDisplayed + "]";
            updatedlocation.add(updatedaddress);
        }
        data.remove(0);
        data.remove(data.size() - 1);
        // List.toString joins the entries with ", " inside square brackets, and the result is
        // wrapped in parentheses, as "([..], [..])".
        String routePoints = "(" + updatedlocation.toString() + ")";

        Log.e("MSG * "," +++++ "+routePoints);

        // Success shows the server's message whatever its code; failure shows a connection error.
        GlobalApp.getRestService().updateRoute(routeid, routePoints, new Callback<PhUpdateWayPoints>() {
            @Override
            public void success(PhUpdateWayPoints phUpdateWayPoints, Response response) {

                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                P.showDialog(activity, phUpdateWayPoints.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {

                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                P.showDialog(activity,P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });


    }

    /**
     * Builds a new wait dialog that cannot be cancelled on each call and keeps only the latest in
     * pdialog.
     */
    private void showDialog() {
        pdialog = new ProgressDialog(activity);
        pdialog.setMessage(P.Lng("WAIT"));
        pdialog.setCancelable(false);
        pdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        pdialog.show();

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        googleApiClient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The camera is moved to the device location only once, and never after a destination exists.
        if(newdestlatlng==null && !cameraOnDevice){
            zoomCameraOnCurrentLocation(location);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Updates need fine location. Without it the permission is asked for, and
        // onRequestPermissionsResult starts the updates once it is granted.
        boolean has = P.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!has) {
            askPermission();
            return;
        }
        requestLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest,this);
    }

    @Override
    protected void onDestroy() {
        P.disconnect(googleApiClient, this);
        super.onDestroy();
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT);
    }

    /**
     * When P.shouldAskPermission is false the client just connects. Otherwise it connects only if
     * fine location is already granted, and else asks for it with code 104.
     */
    private void askPermission() {
        if (!P.shouldAskPermission()) {
            googleApiClient.connect();
            return;
        }
        boolean has = P.hasPermission(ShowRouteActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!has) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 104);
        } else {
            googleApiClient.connect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 104 is handled here; code 100 from zoomCameraOnCurrentLocation goes only to
        // super. Refusing closes the screen.
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                finish();
                Toast.makeText(activity, "Give location permission ", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Without a map a toast shows and cameraOnDevice stays false, so the next fix tries again.
     * With a map the device position also becomes newsrclatlng, while slot 0 of newListlatlng is
     * filled only when the camera stops.
     */
    private void zoomCameraOnCurrentLocation(Location location) {
        float zoomlevel = 16.0f;
        float bearing = 0.0f;
        float tilt = 0.0f;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        CameraPosition cameraPosition = CameraPosition.builder().target(latLng).zoom(zoomlevel).bearing(bearing).tilt(tilt).build();
        if (checkReady()) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            cameraOnDevice = true;
            newsrclatlng = new LatLng(location.getLatitude(), location.getLongitude());
            Log.e("MSG __ "," _________________ "+newsrclatlng);

            // Without fine or coarse permission, the my-location layer and the zoom controls stay
            // off.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},100);
                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);

        }
    }

    private boolean checkReady() {
        if (googleMap == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showgpsdialog() {

        LocationSettingsRequest.Builder locationSettingRequestBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        locationSettingRequestBuilder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> Result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingRequestBuilder.build());
        Result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                LocationSettingsStates state = locationSettingsResult.getLocationSettingsStates();
                // Only RESOLUTION_REQUIRED acts, showing the system dialog under request code
                // 1000, which onActivityResult receives. Other codes and a failed send are
                // ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:


                        try {
                            status.startResolutionForResult(activity, 1000);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code passed to startResolutionForResult in showgpsdialog. Declining to turn
        // location on closes the screen.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    private void createRoute(String name) {
        showDialog();
        // Both ends are non-null here because onClick checks them; the addresses may still be null
        // if geocoding has not answered yet.
        LatLng srclatlang = newsrclatlng;
        LatLng destlatlang = newdestlatlng;
        Log.e(" ___ "+srclatlang,newdestAddress+" -- "+stringdistance+" -- ");
        String loc = String.valueOf(srclatlang.latitude);
        String loc1 = String.valueOf(srclatlang.longitude);
        // The account and user ids come from the saved session.
        String uaccid = session.getStringData("accountID");
        String uid = session.getStringData("xssecure_userid");
        GlobalApp.getRestService().createRout(name, uaccid, loc, loc1,newsourceAddress, String.valueOf(newdestlatlng.latitude), String.valueOf(newdestlatlng.longitude),newdestAddress ,stringdistance
                ,uid, new Callback<PhCreateRoute>() {
            @Override
            public void success(PhCreateRoute phCreateRoute, Response response) {
                if (pdialog != null) {
                    pdialog.dismiss();
                    pdialog = null;
                }
                // Code 1001 reopens this screen in edit mode with a DCreatedRoute built from the
                // local ends, the addresses and the new route id, then closes this screen. Any
                // other code shows a failure dialog.
                if (phCreateRoute.getCode() == 1001) {
                    PdCreateRoute createRoute = phCreateRoute.getData();



                    DCreatedRoute dCreatedRoute = new DCreatedRoute();
                    dCreatedRoute.setComplete(newsrclatlng,newdestlatlng);
                    dCreatedRoute.setAddress(newsourceAddress, newdestAddress);
                    dCreatedRoute.setRouteID(createRoute.getRouteID());
                    dCreatedRoute.setRouteName(name);

                    Intent intent = new Intent(activity, ShowRouteActivity.class);
                    intent.putExtra("LIST", dCreatedRoute);
                    activity.startActivity(intent);
                    finish();



                } else {
                    P.showDialog(activity,P.Lng("UNABLE_TO_CREATE_ROUTE"));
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

    @Override
    public void onAddressLoaded(int address, Address location) {
        String fullAdd = getFullAddress(location);
        // The request code, not the current newIsSource, picks the end, so an answer that arrives
        // late still updates the end it was asked for.
        switch (address) {
            case SOURCE_ADDRESS:
                newsourceAddress = fullAdd;
                newtvsrc.setText(P.Lng("TXT_SOURCE"));
                newtvsrcaddress.setText(newsourceAddress);
                break;
            case DEST_ADDRESS:
                newdestAddress = fullAdd;
                newtvdest.setText(P.Lng("DESTINATION"));
                newtvdestaddress.setText(newdestAddress);
                break;

        }
    }

    /**
     * A null address gives the localized "address not found" text. Otherwise the result is the
     * first address line and the locality when present, with commas removed.
     */
    private String getFullAddress(Address address) {
        if(address==null){
            return P.Lng("ADDRESS_NOT_FOUND");
        }
        String addr = address.getAddressLine(0)
                + (address.getLocality() != null ? " " + address.getLocality() : "");
        addr = addr.replace(",", "");
        return addr;
    }

}

/*
 * Shows one tracked vehicle live on a Google map. The asset passed in the launching intent is
 * drawn first, then a self-rescheduling Handler polls the REST service at the stored refresh
 * interval and moves a rotated, animated marker while refreshing AC, power, ignition, battery,
 * speed, distance and status banners. Setup runs in a fixed order: onCreate binds views and
 * requests the map, onMapReady stores the map and calls initBundlePost, and the DeviceIcon task
 * downloads the marker image before it starts the first poll and the DVR lookup. The same screen
 * starts, times and finishes trips, reverse-geocodes positions for info windows and
 * text-to-speech, opens nearby searches, nearby assets, drag-and-drop street view, reports, e-lock
 * and immobilizer SMS commands. Shared fields such as newPosition, oldPosition,
 * deviceLastDataTime, tripDetails and the two markers carry state between the poll callback, the
 * click handler and the trip timer.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking;

import MYView.EView;
import MYView.TView;

import PojoResponse.DdvrDetail;
import PojoResponse.ELockData;
import PojoResponse.ELockHead;
import PojoResponse.HDvrDetail;
import PojoResponse.HNearestVehicle;
import PojoResponse.ImmobilizerHeader;
import PojoResponse.LiveTrackingHeader;
import PojoResponse.LiveTrackingResponse;
import PojoResponse.PdTripDetail;
import PojoResponse.PhtripDetail;
import PojoResponse.PojoCheckOut;

import Retrofit.RestService;

import Utils.Constants;
import Utils.DTime;
import Utils.DateFormate;
import Utils.GoogleCustomInfoWindow;
import Utils.MapQuery;
import Utils.SessionPraference;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.transition.Explode;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.AreafencePolyline;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Streetview.StreetviewActivity;
import com.zalrodor.tracker.app.XSSecureReports.OBDInfoActivity;
import com.zalrodor.tracker.app.XSSecureReports.ReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.TrackCoupon.TrackCouponActivity;
import com.zalrodor.tracker.app.XSSecureReports.elocksettings.ELockActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import fragments.AddAlerts.AddLiveAlert;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.tripmanager.auto.SystemTripUpdate;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import markerAnimation.LatLngInterpolator;
import markerAnimation.MarkerAnimation;

import retrofit.RetrofitError;
import retrofit.client.Response;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import tongli.tlmdvrcms.MainActivtty;

/**
 * Acts as its own map-ready, marker-click and map-click listener; the map listeners are only
 * registered inside onMapReady, so none of them fire before the map exists.
 */
public class VehicleLiveTrackingActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    /**
     * ButterKnife.bind in onCreate fills all of these view fields from the layout, so none of them
     * may be touched before setContentView and bind have run.
     */
    @BindView(R.id.layroot)
    CoordinatorLayout layRoot;
    @BindView(R.id.morTxtAddAlert)
    TView morTxtAddAlert;
    @BindView(R.id.morTxtNearMe)
    TView morTxtNearMe;
    @BindView(R.id.errorNoNearestAsset)
    TView errorNoNearestAsset;
    @BindView(R.id.morTxtAreaFence)
    TView morTxtAreaFence;
    @BindView(R.id.morTxtSpeak)
    TView morTxtSpeak;
    @BindView(R.id.morTxtStartTrip)
    TView morTxtStartTrip;
    @BindView(R.id.morTxtTraffic)
    TView morTxtTraffic;
    @BindView(R.id.nrTxtRestaurant)
    TView nrTxtRestaurant;
    @BindView(R.id.nrTxtHotel)
    TView nrTxtHotel;
    @BindView(R.id.nrTxtATM)
    TView nrTxtATM;
    @BindView(R.id.nrTxtFuel)
    TView nrTxtFuel;
    @BindView(R.id.nrTxtServiceStation)
    TView nrTxtServiceStation;
    @BindView(R.id.nrTxtParking)
    TView nrTxtParking;
    @BindView(R.id.nrTxtHospital)
    TView nrTxtHospital;
    @BindView(R.id.nrTxtPoliceStation)
    TView nrTxtPoliceStation;
    @BindView(R.id.nrTxtMyAssets)
    TView nrTxtMyAssets;
    /**
     * Receives a fresh LinearLayoutManager and NearByAssetAdapter after each successful
     * nearest-asset search, and a null adapter when the search fails, so stale results are
     * cleared.
     */
    @BindView(R.id.recycleViewNearest)
    RecyclerView recycleView;
    @BindView(R.id.nearListProgress)
    ProgressBar nearListProgress;
    @BindView(R.id.bottomSheetLayout)
    RelativeLayout bottomSheetLayout;
    @BindView(R.id.recTripName)
    TView recTripName;
    @BindView(R.id.recFinish)
    TView recFinish;
    @BindView(R.id.recTripInfo)
    RelativeLayout recTripInfo;
    @BindView(R.id.recTripTimer)
    TView recTripTimer;
    @BindView(R.id.recTripDistance)
    TView recTripDistance;
    @BindView(R.id.titleBottomSheet)
    TView titleBottomSheet;
    @BindView(R.id.moreImage)
    AppCompatImageView moreImage;
    @BindView(R.id.imgstreetview)
    ImageView imgstreetview;

    /**
     * Radius picker for the nearest-asset search; radiusSearch() sets its range to 0..100 with 10
     * selected, and its listener raises 0 to 1 km.
     */
    @BindView(R.id.txtRadiusSeekbar)
    AppCompatSeekBar txtRadiusSeekbar;

    @BindView(R.id.txtRadiusValue)
    TView txtRadiusValue;

    @BindView(R.id.rldropview)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.unreachable)
    TView txtunreachable;
    @BindView(R.id.txtStatus)
    TView txtStatus;
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetDate)
    TView txtAssetDate;
    /**
     * Stays hidden unless the asset's relaySystem flag is "1" (set in initBundlePost); tapping it
     * opens the ON/OFF command dialog for the "RELAY" type.
     */
    @BindView(R.id.fabImmobilizer)
    FloatingActionButton fabImmobilizer;
    /**
     * Made visible only after the DVR lookup returns code 1001; the click handler also checks that
     * mDVRDetails was stored before opening the stream.
     */
    @BindView(R.id.fabVideoStream)
    FloatingActionButton fabVideoStream;
    @BindView(R.id.powerValue)
    TView powerValue;
    @BindView(R.id.acValue)
    TView acValue;
    @BindView(R.id.batteryValue)
    TView batteryValue;
    @BindView(R.id.ignitionValue)
    TView ignitionValue;
    @BindView(R.id.txtSpeedValue)
    TView txtSpeedValue;

    @BindView(R.id.txtDeviceTime)
    TView txtDeviceTime;
    /**
     * Shown for GPS-lock assets with its default icon, or for OBD assets with the info icon; both
     * cases route through unLockELock, which picks the follow-up screen from the same flags.
     */
    @BindView(R.id.fabELockSetting)
    FloatingActionButton fabELockSetting;
    @BindView(R.id.txtDistanceValue)
    TView txtDistanceValue;
    @BindView(R.id.txtDeviceTimeBottom)
    TView txtDeviceTimeBottom;

    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.topInformationView)
    RelativeLayout topInformationView;
    @BindView(R.id.bottomInformationView)
    LinearLayout bottomInformationView;
    @BindView(R.id.aMore)
    LinearLayout aMore;
    @BindView(R.id.aShare)
    LinearLayout aShare;
    @BindView(R.id.aNavigation)
    LinearLayout aNavigation;
    @BindView(R.id.aDashboard)
    LinearLayout aDashboard;
    @BindView(R.id.txtDashboard)
    TView txtDashboard;
    @BindView(R.id.aMapType)
    LinearLayout aMapType;
    @BindView(R.id.txtMapType)
    TView txtMapType;
    @BindView(R.id.aReports)
    LinearLayout aReports;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.llNearAssetLayout)
    LinearLayout llNearAssetLayout;
    @BindView(R.id.txtShare)
    TView txtShare;
    @BindView(R.id.txtNavigation)
    TView txtNavigation;
    @BindView(R.id.txtReports)
    TView txtReports;

    @BindView(R.id.recordingMain0)
    RelativeLayout recordingMain0;
    /**
     * Trip panel toggled by the recording button; it is revealed or hidden by showAnimationTrip on
     * API 21 and above, or by a plain visibility switch below that.
     */
    @BindView(R.id.recordingMain1)
    CardView recordingMain1;
    @BindView(R.id.txtMore)
    TView txtMore;
    @BindView(R.id.moreMenu)
    RelativeLayout moreMenu;
    /**
     * Overlay for the "More" actions, opened and closed by the aMore button through showAnimation
     * or a plain visibility switch.
     */
    @BindView(R.id.inter)
    CardView inter;
    /**
     * Becomes visible and blinks once getAssetTripByID finds a running trip; endAssetTrip hides it
     * again when the trip is finished.
     */
    @BindView(R.id.btnTripRecodingLive)
    ImageView btnTripRecodingLive;
    @BindView(R.id.locationAddressIcon)
    AppCompatImageView locationAddressIcon;
    @BindView(R.id.txtAssetLocationAddress)
    TView txtAssetLocationAddress;

    @BindView(R.id.headingAC)
    TView headingAC;
    @BindView(R.id.headingBattery)
    TView headingBattery;
    @BindView(R.id.headingPower)
    TView headingPower;
    @BindView(R.id.headingIgnition)
    TView headingIgnition;
    @BindView(R.id.hintSpeed)
    TView hintSpeed;
    @BindView(R.id.hintDistance)
    TView hintDistance;
    @BindView(R.id.imageTraffic)
    AppCompatImageView imageTraffic;
    @BindView(R.id.nearInterView)
    CardView nearInterView;
    @BindView(R.id.progressBarLocationAddress)
    ProgressBar progressBarLocationAddress;
    @BindView(R.id.cardBottomBar)
    CardView cardBottomBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, which is why this step
        // comes first; the Explode exit transition plays when this screen starts another with a
        // scene-transition bundle, as the add-alert action does.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Explode slide = new Explode();
            getWindow().setExitTransition(slide);
        }
        // Keeps the display awake so the live map stays on screen while positions stream in.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_vehicle_livetracking);
        ButterKnife.bind(this);
        activity = this;
        session = SessionPraference.getIns(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        // The nearby-places bottom sheet; its state is driven by the morNearMe, closeBottomSheet
        // and back-button handlers.
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Whenever the sheet leaves the expanded state the nearby-asset list is hidden, so
                // the next tap on nrMyAssets sees it closed and runs a fresh search.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    llNearAssetLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The map loads asynchronously; everything that draws on or polls into mGoogleMap is
        // started from onMapReady rather than here.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        changeLanguage();

        // The engine is created with the Hindi locale set in onInit regardless of the init status;
        // onDone shows a "Stopped" toast after each utterance finishes.
        TTS = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                TTS.setLanguage(new Locale("hi"));

                TTS.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        Toast.makeText(activity, "Stopped", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String utteranceId) {
                    }
                });
            }
        });
        // The street-view image is the drag source and the drop layout is the target; together
        // they let the user drop the image on a map point to open street view there.
        imgstreetview.setOnTouchListener(new MyTouchListener());
        relativeLayout.setOnDragListener(new MyDragListener());
        // The guided tour runs only on the first visit; the boolean is stored straight after
        // showing it so later visits skip it.
        if (!sharedPreference.getBooleanValue("livetracking_activity")) {
            showcase();
            sharedPreference.StoreBoolean("livetracking_activity", true);
        }
    }

    private GuideView.Builder builder;
    private GuideView mGuideView;

    /**
     * Walks the user through six bottom-bar buttons in turn; each dismissal retargets the same
     * shared builder to the next view and shows a new guide, so the builder field must outlive
     * this method.
     */
    private void showcase() {
        builder = new GuideView.Builder(activity)
                .setContentText(P.Lng("MAP_TYPE"))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setTargetView(aMapType)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Order of the tour is map type, dashboard, share, navigation, reports,
                        // more; dismissing the guide on aMore returns before building, ending the
                        // chain.
                        switch (view.getId()) {
                            case R.id.aMapType:
                                builder.setTargetView(aDashboard).build();
                                builder.setContentText(P.Lng("VIEW_PLAYBACK"));
                                break;
                            case R.id.aDashboard:
                                builder.setTargetView(aShare).build();
                                builder.setContentText(P.Lng("SHARE_TRACKING"));
                                break;
                            case R.id.aShare:
                                builder.setTargetView(aNavigation).build();
                                builder.setContentText(P.Lng("TXT_NAVIGATION"));
                                break;
                            case R.id.aNavigation:
                                builder.setTargetView(aReports).build();
                                builder.setContentText(P.Lng("VIEW_REPORTS"));
                                break;
                            case R.id.aReports:
                                builder.setTargetView(aMore).build();
                                builder.setContentText(P.Lng("MORE_OPTIONS"));
                                break;
                            case R.id.aMore:
                                // last step of the guide
                                return;
                        }
                        mGuideView = builder.build();
                        mGuideView.show();
                    }
                });

        mGuideView = builder.build();
        mGuideView.show();
    }

    SharedPreference sharedPreference;

    /**
     * Sets the screen's static labels from the session's stored strings and the P lookups; it runs
     * in onCreate right after binding, before any data arrives.
     */
    private void changeLanguage() {
        SessionPraference session = SessionPraference.getIns(activity);
        hintSpeed.setText(session.getStringData("TXT_SPEED"));
        hintDistance.setText(session.getStringData("TXT_TRAVELLED"));
        txtProgressLoading.setText(session.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(session.getStringData("TXT_LOADING"));

        txtMapType.setText(P.ttf("TXT_MAPTYPE"));
        txtDashboard.setText(P.ttf("PAGE_TRACKINGROUTEPLAYBACK"));
        txtShare.setText(P.ttf("TXT_SHARE"));
        txtNavigation.setText(P.ttf("TXT_NAVIGATION"));
        txtReports.setText(P.ttf("TXT_REPORT"));
        morTxtAddAlert.setText(P.ttf("Alerts"));
        morTxtNearMe.setText(P.ttf("NearBy"));
        morTxtAreaFence.setText(P.Lng("TXT_AREAFENCE"));

        morTxtSpeak.setText(P.ttf("Speak"));
        morTxtStartTrip.setText(P.ttf("TXT_START_TRIP"));
        morTxtTraffic.setText(P.ttf("Traffic"));
        nrTxtRestaurant.setText(P.ttf("Restaurants"));
        nrTxtHotel.setText(P.ttf("Hotel"));
        nrTxtATM.setText(P.ttf("ATM"));
        nrTxtFuel.setText(P.ttf("Petrol_Pump"));
        nrTxtServiceStation.setText(P.ttf("Service_Station"));
        nrTxtParking.setText(P.ttf("Parking"));
        nrTxtHospital.setText(P.ttf("Hospital"));
        nrTxtPoliceStation.setText(P.ttf("Police_Station"));
        nrTxtMyAssets.setText(P.ttf("Near_By_Asset"));

        recFinish.setText(P.ttf("TXT_FINISH"));
        titleBottomSheet.setText(P.ttf("Nearest_place"));
        txtMore.setText(session.getStringData("TXT_MORE"));

        headingAC.setText(P.ttf("TXT_AC") + " ");
        headingBattery.setText(P.ttf("TXT_BATTERY") + " ");
        headingIgnition.setText(P.ttf("Ignition") + " ");
        headingPower.setText(P.ttf("TXT_POWER") + " ");
    }

    /**
     * Together with onStop this flag gates the poll: the Handler keeps rescheduling, but no
     * request is sent while the activity is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isScreenOn = true;
    }

    /**
     * Read by the poll runnable on every tick; it starts true so the first ticks after creation
     * send requests.
     */
    boolean isScreenOn = true;

    /**
     * Uses onStop rather than onPause, so a screen that is only partly covered keeps polling.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isScreenOn = false;
    }

    /**
     * One ButterKnife handler for every clickable control, dispatched by view id; API-dependent
     * branches inside choose between animated and plain visibility toggles.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.fabELockSetting, R.id.btnTripRecodingLive, R.id.fabImmobilizer, R.id.fabVideoStream, R.id.morStartTrip, R.id.morNearMe, R.id.morAreaFence, R.id.morTraffic, R.id.morSpeak,
            R.id.nrRestaurant, R.id.nrHotel, R.id.nrATM, R.id.nrFuel, R.id.nrServiceStation, R.id.nrParking, R.id.nrHospital, R.id.nrPoliceStation, R.id.nrMyAssets, R.id.recFinish, R.id.closeBottomSheet, R.id.aMore, R.id.aMapType, R.id.aDashboard, R.id.aReports, R.id.aShare, R.id.fabCurrentLocation, R.id.morAddAlert, R.id.imgBack, R.id.aNavigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabELockSetting:
                unLockELock();
                break;
            case R.id.btnTripRecodingLive:
                // On API 21+ the trip panel opens with a circular reveal; below that its
                // visibility and the isOpenAnim flag are flipped directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showAnimationTrip();
                } else {
                    if (!isOpenAnim) {
                        isOpenAnim = true;
                        recordingMain1.setVisibility(View.VISIBLE);
                        txtMore.setText(session.getStringData("TXT_MORE"));
                    } else {
                        recordingMain1.setVisibility(View.GONE);
                        txtMore.setText(session.getStringData("TXT_MORE"));
                        isOpenAnim = false;
                    }
                }
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.aMore:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showAnimation();
                } else {
                    if (isOpen) {
                        inter.setVisibility(View.GONE);
                        isOpen = false;
                    } else {
                        inter.setVisibility(View.VISIBLE);
                        isOpen = true;
                    }
                }
                break;
            case R.id.aReports:
                openReports(false);
                break;
            case R.id.aDashboard:
                openReports(true);
                break;
            case R.id.aNavigation:
                // Navigation is only launched when the guard on newPosition passes, since
                // navigateOnMap reads its latitude and longitude.
                if (P.isOk(newPosition))
                    navigateOnMap();
                break;
            case R.id.aShare:
                // The share screen receives the whole asset record under the "data" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mAssetInfo);
                P.open(activity, TrackCouponActivity.class, bundle);
                break;
            case R.id.fabCurrentLocation:
                zoomMap();
                break;
            case R.id.aMapType:
                // The map-type popup is anchored to the tapped view and acts on the current
                // mGoogleMap.
                P.showMapTypeWindow(activity, mGoogleMap, view);
                break;
            case R.id.morAddAlert:
                // With a scene-transition bundle the Explode exit transition set in onCreate
                // plays; older devices start the alert screen without it.
                Intent intent1 = new Intent(activity, AddLiveAlert.class);
                intent1.putExtra("data", mAssetInfo);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.startActivity(intent1, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                } else {
                    activity.startActivity(intent1);
                }
                break;
            case R.id.morAreaFence:
                Intent intent2 = new Intent(activity, AreafencePolyline.class);
                intent2.putExtra("data", mAssetInfo);
                activity.startActivity(intent2);
                break;
            // Each nearby-place button builds a search for a fixed keyword around the vehicle's
            // latest position and opens it through MapQuery.
            case R.id.nrATM:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "atm"));
                break;
            case R.id.nrFuel:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "petrol station"));
                break;
            case R.id.nrServiceStation:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "auto service station"));
                break;
            case R.id.nrHospital:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "hospitals"));
                break;
            case R.id.nrHotel:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "hotels"));
                break;
            case R.id.nrParking:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "parking"));
                break;
            case R.id.nrRestaurant:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "restaurants"));
                break;
            case R.id.nrPoliceStation:
                MapQuery.openMap(activity, MapQuery.getQuery(newPosition, "police"));
                break;
            // Toggles the nearby-asset list; the server search runs only when the list is being
            // opened, not when it is closed.
            case R.id.nrMyAssets:
                if (!llNearAssetLayout.isShown()) {
                    llNearAssetLayout.setVisibility(View.VISIBLE);
                    getNearestVehicleOfMe();
                } else {
                    llNearAssetLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.morNearMe:
                // Toggles the nearby-places sheet between expanded and collapsed.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.morStartTrip:
                // A running trip created by the system is updated on its own screen instead of
                // being finished here; otherwise the dialog opens in start mode when no trip is
                // known and in finish mode when one is.
                if (P.isOk(tripDetails) && tripDetails.getCreatorType().equalsIgnoreCase("SYSTEM")) {
                    upDateSystemTrip();
                    return;
                }
                if (!P.isOk(tripDetails)) {
                    confirmTripStart(false);
                } else {
                    confirmTripStart(true);
                }
                break;
            case R.id.morSpeak:
                // A second tap while speech is in progress stops it; otherwise the vehicle's
                // address is looked up on a background thread and spoken when the result arrives.
                if (P.isOk(newPosition)) {
                    if (TTS.isSpeaking()) {
                        TTS.stop();
                        return;
                    }
                    getAddressFromLocation(newPosition, new GeocoderHandler(true));
                }
                break;
            case R.id.morTraffic:
                enableTraffic();
                break;
            case R.id.recFinish:
                // Same system-versus-user split as the start-trip button, but tripDetails is read
                // without a guard, so this button relies on a trip having been loaded.
                if (tripDetails.getCreatorType().equalsIgnoreCase("SYSTEM")) {
                    upDateSystemTrip();
                } else {
                    confirmTripStart(true);
                }

                break;
            case R.id.closeBottomSheet:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.fabImmobilizer:
                // "RELAY" selects the immobilizer heading in the dialog and is sent to the server
                // as the command type.
                showNoticeAlert("RELAY");
                break;
            case R.id.fabVideoStream:
                // Opens the video stream only after the DVR lookup stored details; the stream
                // screen receives both the DVR record and the asset.
                if (mDVRDetails != null) {
                    Intent intent = new Intent(activity, MainActivtty.class);
                    intent.putExtra("pojo", mDVRDetails);
                    intent.putExtra("data", mAssetInfo);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Hands the running system trip to the trip-update screen under the "data" key.
     */
    private void upDateSystemTrip() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", tripDetails);
        P.open(activity, SystemTripUpdate.class, bundle);
    }

    /**
     * Creator type that marks trips made by the system; such trips are updated rather than
     * finished from this screen.
     */
    private static final String SYSTEM = "SYSTEM";
    /**
     * Open state of the More overlay; flipped as soon as an open or close animation starts, not
     * when it ends.
     */
    private boolean isOpen = false;
    /**
     * Open state of the trip panel, kept the same way as isOpen.
     */
    private boolean isOpenAnim = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showAnimation() {
        // Opening reveals the overlay from its right-bottom corner with a radius that covers the
        // menu's diagonal: for a 300 by 400 menu, hypot gives 500.
        if (!isOpen) {
            int x = inter.getRight();
            int y = inter.getBottom();
            int startRadius = 0;
            int endRadius = (int) Math.hypot(moreMenu.getWidth(), moreMenu.getHeight());
            Animator anim = ViewAnimationUtils.createCircularReveal(inter, x, y, startRadius, endRadius);
            inter.setVisibility(View.VISIBLE);
            anim.start();
            txtMore.setText(session.getStringData("TXT_CANCEL"));
            moreImage.setImageResource(R.drawable.ic_cross_dark);
            isOpen = true;
        } else {
            txtMore.setText(session.getStringData("TXT_MORE"));
            moreImage.setImageResource(R.drawable.ic_menu);
            int x = inter.getRight();
            int y = inter.getBottom();
            // Closing starts from the larger side only (400 for the same menu) and shrinks to 0;
            // the overlay is set GONE in onAnimationEnd so it stays drawn while shrinking.
            int startRadius = Math.max(moreMenu.getWidth(), moreMenu.getHeight());
            int endRadius = 0;
            Animator anim = ViewAnimationUtils.createCircularReveal(inter, x, y, startRadius, endRadius);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    inter.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
            // Because the flag flips before the close animation ends, a quick second tap starts an
            // opening reveal while the view is still shrinking.
            isOpen = false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showAnimationTrip() {
        // Same reveal pattern as showAnimation but anchored at the panel's left-bottom corner,
        // with a 100 ms open and a 250 ms close.
        if (!isOpenAnim) {
            int x = recordingMain1.getLeft();
            int y = recordingMain1.getBottom();
            int startRadius = 0;
            int endRadius = (int) Math.hypot(recordingMain0.getWidth(), recordingMain0.getHeight());
            Animator anim = ViewAnimationUtils.createCircularReveal(recordingMain1, x, y, startRadius, endRadius);
            anim.setDuration(100L);
            recordingMain1.setVisibility(View.VISIBLE);
            anim.start();
            isOpenAnim = true;
        } else {
            int x = recordingMain1.getLeft();
            int y = recordingMain1.getBottom();
            int startRadius = Math.max(recordingMain0.getWidth(), recordingMain0.getHeight());
            int endRadius = 0;
            Animator anim = ViewAnimationUtils.createCircularReveal(recordingMain1, x, y, startRadius, endRadius);
            anim.setDuration(250L);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    recordingMain1.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
            isOpenAnim = false;
        }
    }

    /**
     * Back first collapses an expanded bottom sheet, then leaves full-screen map mode, and only
     * then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (isFullScreenMode) {
            hideFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set in onCreate and used as the context for every dialog, toast, intent and REST callback on
     * this screen.
     */
    private Activity activity;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Null until onMapReady; the poll, marker helpers, drop handler and traffic toggle all
     * dereference it, which is why they are started from onMapReady.
     */
    private GoogleMap mGoogleMap;
    private DTime mPreetyTime = new DTime();
    /**
     * Main-thread handler that carries the self-rescheduling poll runnable; onDestroy removes the
     * runnable from it.
     */
    private Handler mHandler = new Handler();
    private RestService mrestService;
    private LiveTrackingResponse liveData;
    /**
     * mFirstMarker is only set by handleError; the normal poll path stores both its first and
     * moving markers in mCrntMarker, and removeMarker clears both before any redraw.
     */
    private Marker mFirstMarker, mCrntMarker;
    /**
     * Starts at the stored coordinates from the launching intent and is replaced on each
     * successful poll; navigation, nearby searches, speech and trip addresses all read it.
     */
    private LatLng newPosition;
    /**
     * Previous fix used as the start point of the marker animation and bearing; null until the
     * first successful poll, which selects the non-animated first-marker path.
     */
    private LatLng oldPosition;
    private SessionPraference session;
    private VehicleTable mAssetInfo;
    private DdvrDetail mDVRDetails;
    private String assetname;
    /**
     * Linear interpolator created in onMapReady before initBundlePost, so it exists before any
     * animated marker is added.
     */
    private LatLngInterpolator interpolator;
    private VehicleDatabase database;
    /**
     * Poll interval in milliseconds, also used as the marker animation length so the glide roughly
     * fills the gap between fixes.
     */
    private int mApiRefreshRate;
    /**
     * Marker image; replaced by the downloaded asset icon, and decoded lazily from the bundled car
     * drawable when that download yields null.
     */
    private Bitmap mMarkerIcon;

    @SuppressLint("RestrictedApi")
    private void initBundlePost() {
        // Reads the asset record from the "asset" entry of the "data" bundle; a launch without it
        // fails at the first field access, so callers must supply it.
        database = VehicleDatabase.getInstance(activity);
        Bundle bundle = getIntent().getBundleExtra("data");
        mAssetInfo = (VehicleTable) bundle.getSerializable("asset");
        // Seeding the last-data time with the stored device time lets the first poll be compared
        // against it.
        deviceLastDataTime = mAssetInfo.deviceTime;
        newPosition = P.convert(mAssetInfo.latitude, mAssetInfo.longitude);
        // Status "3" hides the info strip, shows the unreachable banner and blanks the speed
        // before any live data arrives.
        if (mAssetInfo.deviceStatus.equalsIgnoreCase("3")) {
            txtunreachable.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            txtSpeedValue.setText("--");
        }
        // The icon download finishes in DeviceIcon.onPostExecute, which also triggers the first
        // live request and the DVR lookup.
        new DeviceIcon().execute();
        setViewAssetInformation(mAssetInfo);
        mrestService = GlobalApp.getRestService();
        session = SessionPraference.getIns(activity);
        // The interval must be computed before it is used as the first delay; the runnable then
        // reschedules itself at the same rate.
        refreshRate();
        mHandler.postDelayed(runnable, mApiRefreshRate);
        // A GPS lock takes precedence over OBD: only if the lock flag is not "1" is the OBD flag
        // checked, which also swaps in the info icon.
        if (P.isOk(mAssetInfo.isGPSLock) && mAssetInfo.isGPSLock.equalsIgnoreCase("1")) {
            fabELockSetting.setVisibility(View.VISIBLE);
        } else if (P.isOk(mAssetInfo.isOBD) && mAssetInfo.isOBD.equalsIgnoreCase("1")) {
            fabELockSetting.setVisibility(View.VISIBLE);
            fabELockSetting.setImageResource(R.drawable.vc_info_white);
        }
        // The immobilizer tip is shown once per install, keyed by a stored boolean, and the button
        // appears for every relay-equipped asset.
        if (P.isOk(mAssetInfo.relaySystem) && mAssetInfo.relaySystem.equalsIgnoreCase("1")) {
            if (!sharedPreference.getBooleanValue("iMOBILIZERAVAILABLE")) {
                P.showCase(activity, P.Lng("IMMOBILIZER_AVAILABLE"), fabImmobilizer);
                sharedPreference.StoreBoolean("iMOBILIZERAVAILABLE", true);
            }
            fabImmobilizer.setVisibility(View.VISIBLE);
        }
        // Prepares the radius picker and asks the server for a running trip, which fills the trip
        // panel and timer when one exists.
        radiusSearch();
        getAssetTripByID();
    }


    /**
     * Fills the header from the stored record; also remembers the asset name that the street-view
     * drop passes on.
     */
    private void setViewAssetInformation(VehicleTable vt) {
        assetname = vt.assetName;
        txtAssetName.setText(vt.assetName);
        txtDeviceTime.setText(mPreetyTime.mformat(DateFormate.getDateFromString(vt.deviceTime)));
        txtDeviceTimeBottom.setText(mPreetyTime.mformat(DateFormate.getDateFromString(vt.deviceTime)));
        txtAssetDate.setText(DateFormate.formatSimpleServerDate(vt.deviceTime));
        // currentStatusTime holds seconds as text; multiplying by the long 1000L keeps the product
        // in long, so "90" becomes 90000 ms before formatting.
        txtStatus.setText(vt.currentStatus + "(" + DateFormate.formatMSeconds(Integer.parseInt(vt.currentStatusTime) * 1000L) + ")");
        txtSpeedValue.setText(vt.getSpeed());
        // Strips the unit so only the number shows: "123.4 km" becomes "123.4".
        txtDistanceValue.setText(vt.mileAge.replace(" km", "").trim());
    }


    /**
     * Live-data variant of the header fill; it also writes the fix to the local vehicle table and
     * colours the status banner.
     */
    private void setViewAssetInformation(LiveTrackingResponse vt) {
        txtDeviceTime.setText(mPreetyTime.mformat(DateFormate.getDateFromString(vt.getDeviceTime())));
        txtDeviceTimeBottom.setText(mPreetyTime.mformat(DateFormate.getDateFromString(vt.getDeviceTime())));
        txtAssetDate.setText(DateFormate.formatSimpleServerDate(vt.getDeviceTime()));
        txtStatus.setText(vt.getCurrentStatus() + "(" + DateFormate.formatMSeconds(vt.getCurrentStatusTime() * 1000) + ")");
        txtSpeedValue.setText(vt.getSpeed());
        txtDistanceValue.setText(vt.getMileAge().replace(" km", "").trim());
        updateDeviceInfo(vt);
        // Status codes map to the banner: "3" shows "LOST" in grey and hides the info strip, "2"
        // red, "1" green and "0" dark yellow with the status and its duration; other values leave
        // the banner as it was.
        String deviceStatus = vt.getDeviceStatus();
        if (P.isOk(deviceStatus)) {
            if (deviceStatus.equalsIgnoreCase("3")) {
                txtunreachable.setVisibility(View.VISIBLE);
                txtunreachable.setText(P.Lng("LOST"));
                txtunreachable.setBackgroundColor(getResources().getColor(R.color.gray_circle));
                llInfo.setVisibility(View.GONE);
                txtSpeedValue.setText("-");
            } else if (deviceStatus.equalsIgnoreCase("2")) {
                llInfo.setVisibility(View.VISIBLE);
                txtunreachable.setText(vt.getCurrentStatus() + "(" + DateFormate.formatMSeconds2(vt.getCurrentStatusTime()) + ")");
                txtunreachable.setBackgroundColor(getResources().getColor(R.color.status_red));
            } else if (deviceStatus.equalsIgnoreCase("1")) {
                llInfo.setVisibility(View.VISIBLE);
                txtunreachable.setText(vt.getCurrentStatus() + "(" + DateFormate.formatMSeconds2(vt.getCurrentStatusTime()) + ")");
                txtunreachable.setBackgroundColor(getResources().getColor(R.color.status_green));
            } else if (deviceStatus.equalsIgnoreCase("0")) {
                llInfo.setVisibility(View.VISIBLE);
                txtunreachable.setText(vt.getCurrentStatus() + "(" + DateFormate.formatMSeconds2(vt.getCurrentStatusTime()) + ")");
                txtunreachable.setBackgroundColor(getResources().getColor(R.color.dark_yellow));
            }
        }
    }

    /**
     * Device time of the last fix drawn; a poll reporting the same time is treated as no new
     * position.
     */
    private String deviceLastDataTime;

    // Polls the live position at the configured refresh rate while the screen is visible.
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the request keeps the cadence fixed even if the request is slow,
            // and keeps the loop alive while the screen is stopped.
            mHandler.postDelayed(runnable, mApiRefreshRate);
            if (isScreenOn)
                liveVehicleTracking();
        }
    };

    /**
     * Sends the session account, user and password with the asset id; the callback updates the
     * status rows, trip distance and header, then moves or creates the marker.
     */
    private void liveVehicleTracking() {
        mrestService.getLiveTracking(session.getStringData("accountID"), session.getStringData("UserID"),
                session.getStringData("Password"), mAssetInfo.assetID, new retrofit.Callback<LiveTrackingHeader>() {
                    @Override
                    public void success(LiveTrackingHeader liveTrackingHeader, Response response) {
                        // The loading card is hidden on the first answer, whether it succeeds or
                        // fails.
                        cardProgressBar.setVisibility(View.GONE);
                        if (liveTrackingHeader != null) {
                            switch (liveTrackingHeader.getSuccess()) {
                                case 1001:
                                    liveData = liveTrackingHeader.getData();
                                    // AC and ignition share one mapping: "0" shows OFF in red, "1"
                                    // ON in green, and any other value is shown as it came in the
                                    // neutral colour.
                                    if (liveData.getAc().equalsIgnoreCase("0")) {
                                        acValue.setText("OFF");
                                        acValue.setTextColor(ContextCompat.getColor(activity, R.color.status_red));

                                    } else if (liveData.getAc().equalsIgnoreCase("1")) {
                                        acValue.setText("ON");
                                        acValue.setTextColor(ContextCompat.getColor(activity, R.color.status_green));
                                    } else {
                                        acValue.setText(liveData.getAc());
                                        acValue.setTextColor(ContextCompat.getColor(activity, R.color.tt));
                                    }
                                    // Power uses the opposite codes: "1" shows OFF in red and "0"
                                    // shows ON in green; other values are shown raw.
                                    if (liveData.getPower().equalsIgnoreCase("1")) {
                                        powerValue.setText("OFF");
                                        powerValue.setTextColor(ContextCompat.getColor(activity, R.color.status_red));
                                    } else if (liveData.getPower().equalsIgnoreCase("0")) {
                                        powerValue.setText("ON");
                                        powerValue.setTextColor(ContextCompat.getColor(activity, R.color.status_green));
                                    } else {
                                        powerValue.setText(liveData.getPower());
                                        powerValue.setTextColor(ContextCompat.getColor(activity, R.color.tt));
                                    }


                                    if (liveData.getIgnition().equalsIgnoreCase("0")) {
                                        ignitionValue.setText("OFF");
                                        ignitionValue.setTextColor(ContextCompat.getColor(activity, R.color.status_red));
                                    } else if (liveData.getIgnition().equalsIgnoreCase("1")) {
                                        ignitionValue.setText("ON");
                                        ignitionValue.setTextColor(ContextCompat.getColor(activity, R.color.status_green));
                                    } else {
                                        ignitionValue.setText(liveData.getIgnition());
                                        ignitionValue.setTextColor(ContextCompat.getColor(activity, R.color.tt));
                                    }
                                    // Integer.parseInt throws NumberFormatException on a
                                    // non-numeric level. Below 20 the text is red, so "15" shows
                                    // "15%" in red and "20" shows "20%" in green.
                                    int batLev = Integer.parseInt(liveData.getBatteryLevel());
                                    if (batLev < 20) {
                                        batteryValue.setText(liveData.getBatteryLevel() + "%");
                                        batteryValue.setTextColor(ContextCompat.getColor(activity, R.color.status_red));
                                    } else {
                                        batteryValue.setText(liveData.getBatteryLevel() + "%");
                                        batteryValue.setTextColor(ContextCompat.getColor(activity, R.color.status_green));
                                    }
                                    // Trip distance is the current mileage minus the odometer
                                    // reading taken when the trip started, labelled as meters:
                                    // 12500 minus 12000 shows "500.0 meters", and 2500 shows "2.5
                                    // kms".
                                    if (P.isOk(tripDetails)) {
                                        double currentMileAge = liveData.getCurrentMileAge();
                                        double mmagae = currentMileAge - tripOutMilage;
                                        if (mmagae < 1000) {
                                            recTripDistance.setText(mmagae + " meters");
                                        } else {
                                            recTripDistance.setText(mmagae / 1000 + " kms");
                                        }
                                    }

                                    setViewAssetInformation(liveData);
                                    newPosition = P.convert(liveData.getLatitude(), liveData.getLongitude());
                                    Log.e("MSG ", " ^^^^^^^^^^^^^^^^^^^^ " + liveData.getLatitude() + liveData.getLongitude());
                                    // The first successful fix has no previous position, so it
                                    // takes the else branch and places a static marker zoomed to
                                    // 15.
                                    if (oldPosition != null) {
                                        // An unchanged device time means the tracker sent nothing
                                        // new, so the marker is left in place and no animation or
                                        // camera move runs.
                                        if (deviceLastDataTime.equalsIgnoreCase(liveData.getDeviceTime())) {
                                            oldPosition = newPosition;
                                            deviceLastDataTime = liveData.getDeviceTime();
                                            return;
                                        }
                                        // The bearing from the previous fix rotates the new
                                        // marker; oldPosition is only advanced after
                                        // addGoogleMarker has used it as the animation start.
                                        double angle = P.getBearing(oldPosition, newPosition);
                                        removeMarker();
                                        mCrntMarker = addGoogleMarker(newPosition, angle);
                                        mCrntMarker.setTag(liveData);
                                        oldPosition = newPosition;
                                        deviceLastDataTime = liveData.getDeviceTime();

                                    } else {
                                        // The first marker gets the live data as its tag, which
                                        // onMarkerClick requires before showing an address.
                                        oldPosition = newPosition;
                                        removeMarker();
                                        mCrntMarker = addFirstGoogleMarker(newPosition);
                                        mCrntMarker.setTag(liveData);
                                        return;
                                    }
                                    break;
                                // Code 2003 passes to P.logout; any other code, like a null header
                                // or a network failure, goes to handleError.
                                case 2003:
                                    P.logout(activity);
                                    break;
                                default:
                                    handleError();
                                    break;
                            }
                        } else {
                            handleError();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        handleError();
                        cardProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Falls back to the stored coordinates when no fix is known yet, then redraws an untagged
     * marker and moves the camera there at zoom 15.
     */
    private void handleError() {
        if (newPosition == null)
            newPosition = P.convert(mAssetInfo.latitude, mAssetInfo.longitude);
        removeMarker();
        mFirstMarker = addFirstGoogleMarker(newPosition);
    }

    /**
     * Removes whichever markers exist so a redraw never leaves a second car on the map.
     */
    private void removeMarker() {
        if (mFirstMarker != null) {
            mFirstMarker.remove();
        }
        if (mCrntMarker != null) {
            mCrntMarker.remove();
        }
    }

    /**
     * The stored value is in seconds: 5 gives 5000 ms, and 0 (no stored setting) gives the 10000
     * ms default.
     */
    private void refreshRate() {
        int _apiTime = session.getIntdata("refreshduration");
        if (_apiTime != 0)
            mApiRefreshRate = _apiTime * 1000;
        else
            mApiRefreshRate = 10 * 1000;
    }

    /**
     * Used by both marker helpers; if the icon download left mMarkerIcon null, the bundled car
     * image is decoded once and cached here.
     */
    private Bitmap getBitMap() {
        if (mMarkerIcon == null)
            mMarkerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_map2);
        return mMarkerIcon;
    }


    /**
     * Jumps the camera without animation to zoom 15 and draws a flat, centre-anchored marker
     * turned 90 degrees.
     */
    private Marker addFirstGoogleMarker(LatLng latLng) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitMap()))
                .flat(true)
                .rotation(90));
        return marker;
    }

    /**
     * Keeps the user's current zoom while panning to the new fix, then rotates the flat marker to
     * the given bearing.
     */
    private Marker addGoogleMarker(LatLng latLng, double angle) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mGoogleMap.getCameraPosition().zoom));
        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitMap()))
                .flat(true));
        marker.setAnchor(0.5f, 0.5f);
        marker.setFlat(true);
        marker.setRotation((float) angle);
        // Glides the marker from oldPosition to its new position over one refresh interval, so the
        // caller must not update oldPosition before this call.
        MarkerAnimation.animateMarkerToGB(marker, oldPosition, interpolator, mApiRefreshRate);
        return marker;
    }

    /**
     * The same reports screen serves both the reports button (false) and the route-playback
     * dashboard button (true), told apart by the "routePlayback" flag.
     */
    private void openReports(boolean isForTripPlayback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mAssetInfo);
        bundle.putBoolean("routePlayback", isForTripPlayback);
        P.open(activity, ReportsActivity.class, bundle);
        overridePendingTransition(R.anim.slideup, R.anim.stay_anim);
    }

    /**
     * Recentres on the latest fix at zoom 15; before any position is known the tap does nothing.
     */
    private void zoomMap() {
        if (newPosition == null)
            return;
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newPosition, 15));
    }

    /**
     * Applies the bundled map style and disables rotation gestures, then stores the map before
     * anything reads it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnMapClickListener(this);
        interpolator = new LatLngInterpolator.Linear();
        P.upView(activity, cardBottomBar);
        // initBundlePost must run after mGoogleMap and the interpolator are set, because the poll
        // it schedules draws markers with both.
        initBundlePost();
        // Tapping any marker's info window opens the reports screen in non-playback mode.
        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                openReports(false);
            }
        });
    }

    /**
     * Each tap on empty map toggles full-screen mode.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (isFullScreenMode) {
            hideFullScreen();
        } else {
            showFullScreen();
        }
    }


    /**
     * Looks up DVR details with the "ADMIN" role; code 1001 stores them and shows the video
     * button, while other codes and failures hide it.
     */
    @SuppressLint("RestrictedApi")
    private void getDVRDetails() {
        mrestService.dvrDetail(mAssetInfo.assetID, "ADMIN", new retrofit.Callback<HDvrDetail>() {
            @Override
            public void success(HDvrDetail detail, Response response) {
                if (detail.getCode() == 1001) {
                    fabVideoStream.setVisibility(View.VISIBLE);
                    mDVRDetails = detail.getData();
                } else {
                    fabVideoStream.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                fabVideoStream.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only tagged markers, the ones drawn from live data, trigger an address lookup; returning
     * false keeps the map's default click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() != null) {
            getAddressFromLocation(marker.getPosition(), new GeocoderHandler(false));
            marker.showInfoWindow();
        }
        return false;
    }

    /**
     * Read by onMapClick and onBackPressed to choose between entering and leaving full-screen
     * mode.
     */
    private boolean isFullScreenMode = false;

    /**
     * Locale.US keeps a dot as the decimal separator so the navigation URI parses: 12.5 and 77.25
     * become "12.500000, 77.250000".
     */
    private void navigateOnMap() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(Locale.US, "google.navigation:q=%f, %f", newPosition.latitude, newPosition.longitude))));
    }

    /**
     * Restores the bottom bar and top panel and hides the bottom device-time label that
     * full-screen mode showed.
     */
    private void hideFullScreen() {
        cardBottomBar.setVisibility(View.VISIBLE);
        topInformationView.setVisibility(View.VISIBLE);
        P.downViewHide(activity, bottomInformationView);
        P.downViewHide(activity, topInformationView);
        P.downViewHide1(activity, cardBottomBar);
        isFullScreenMode = false;
        P.fadeOut(activity, txtDeviceTimeBottom);
        txtDeviceTimeBottom.setVisibility(View.GONE);
    }

    /**
     * Hides the bottom bar and top panel so the map fills the screen, and fades in the device-time
     * label at the bottom instead.
     */
    private void showFullScreen() {
        isFullScreenMode = true;
        txtDeviceTimeBottom.setVisibility(View.GONE);
        P.upViewHide1(activity, cardBottomBar);
        cardBottomBar.setVisibility(View.GONE);
        topInformationView.setVisibility(View.GONE);
        P.fadeIn(activity, txtDeviceTimeBottom);
        txtDeviceTimeBottom.setVisibility(View.VISIBLE);
    }

    /**
     * moreInfo is the lock data serialised as JSON and shown raw from the info link; the action
     * button opens the e-lock screen with the asset id.
     */
    private void eLockSettingDialog(boolean isUnlock, String moreInfo) {
        final android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_e_lock_setting, null, false);
        b.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = b.create();
        TView eLockActionLeft = ((TView) dialogView.findViewById(R.id.eLockAction));
        TView eLockActionRight = ((TView) dialogView.findViewById(R.id.eLockActionCancel));
        dialogView.findViewById(R.id.moreInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                P.showDialog(activity, moreInfo);
            }
        });
        // isUnlock is true when the server reports the lock as anything other than "CLOSE", which
        // swaps in the already-open message and icon.
        if (isUnlock) {
            AppCompatImageView iv = (AppCompatImageView) dialogView.findViewById(R.id.eLockImage);
            TView eLockMessage = (TView) dialogView.findViewById(R.id.eLockMessage);
            iv.setImageResource(R.drawable.vc_lock_black);
            eLockMessage.setText("Your lock is already open. Do you want to forcefully unlock?");
            eLockActionLeft.setText("UNLOCK");
        } else {
            eLockActionLeft.setText("UNLOCK");
        }
        eLockActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, ELockActivity.class);
                intent.putExtra("data", mAssetInfo.assetID);
                startActivity(intent);
            }
        });
        eLockActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for the lock status behind a progress dialog that is dismissed on both
     * outcomes.
     */
    private void unLockELock() {
        final ProgressDialog dialog = P.getDialog(activity);
        dialog.show();
        GlobalApp.getRestService().getLockStatus(mAssetInfo.assetID, new retrofit.Callback<ELockHead>() {
            @Override
            public void success(ELockHead elockHead, Response response) {
                dialog.dismiss();
                if (elockHead.getCode() == 1001) {
                    ELockData elockData = elockHead.getData();
                    String mSettingsData = new Gson().toJson(elockData);
                    // GPS-lock assets get the unlock dialog; OBD assets go to the OBD info screen
                    // with the lock data; an asset with neither flag gets nothing after a
                    // successful reply.
                    if (P.isOk(mAssetInfo.isGPSLock) && mAssetInfo.isGPSLock.equalsIgnoreCase("1")) {
                        if (elockData.getLockStatus().equalsIgnoreCase("CLOSE")) {
                            eLockSettingDialog(false, mSettingsData);
                        } else {
                            eLockSettingDialog(true, mSettingsData);
                        }
                    } else if (P.isOk(mAssetInfo.isOBD) && mAssetInfo.isOBD.equalsIgnoreCase("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", elockData);
                        P.open(activity, OBDInfoActivity.class, bundle);
                    }
                } else {
                    P.showDialog(activity, elockHead.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }


    /**
     * Shuts down the speech engine and removes both the poll and trip-timer runnables so no
     * callbacks run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TTS.shutdown();
        mHandler.removeCallbacks(runnable);
        tripTimer.removeCallbacks(tripRunnable);
    }

    /**
     * Persists each live fix to the local vehicle table keyed by device id; any exception is
     * swallowed so a database problem never stops the screen update.
     */
    private void updateDeviceInfo(LiveTrackingResponse vt) {
        try {
            database.updateVehicleInformation(vt, mAssetInfo.deviceID);
        } catch (Exception ignored) {
        }
    }


    // Class to handle messages sent from the thread
    // that gets an address from latitude/longitude.
    public class GeocoderHandler extends Handler {
        /**
         * Chooses the output of one lookup: true speaks the address, false shows it in the current
         * marker's info window.
         */
        private boolean isForSpeak;

        public GeocoderHandler(boolean isForSpeak) {
            this.isForSpeak = isForSpeak;
        }

        /**
         * Runs on the looper of the thread that created this handler; both creators run in UI
         * callbacks, so the result reaches the views on the main thread.
         */
        @Override
        public void handleMessage(Message message) {
            String addressResult;
            // results is whether we were successful at getting results.
            switch (message.what) {
                case 1:
                    // Retrieve the provided arguments from the message that was sent.
                    Bundle bundle = message.getData();
                    addressResult = bundle.getString("address");
                    break;
                default:
                case 0:
                    // Unable to get an address.
                    addressResult = "No Address Found";
                    break;
            }
            P.rint("  444 " + addressResult);
            // The info window adapter is replaced on every lookup and the window is shown on
            // mCrntMarker, whichever tagged marker was tapped.
            if (isForSpeak) {
                speakCurrentAddress(addressResult);
            } else {
                mGoogleMap.setInfoWindowAdapter(new GoogleCustomInfoWindow(activity, addressResult));
                mCrntMarker.showInfoWindow();
            }
        }
    }

    // This method uses Android's Geocoder class to "reverse geocode"
    // latitude/longitude coordinates to a human readable address.
    public void getAddressFromLocation(final LatLng latitude, final GeocoderHandler handler) {
        // Geocoder lookups block on network I/O, so they run on a new thread and report back
        // through the handler instead of returning a value.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                String result = null;
                try {
                    // Asks for one result; its first address line is joined with the locality by a
                    // comma when a locality is present.
                    List<Address> list = geocoder.getFromLocation(latitude.latitude, latitude.longitude, 1);
                    if (list != null && list.size() > 0) {
                        Address address = list.get(0);
                        // sending back first address line and locality, when present
                        result = address.getAddressLine(0)
                                + (address.getLocality() != null ? ", " + address.getLocality() : "");
                    }
                } catch (IOException e) {
                    Log.e("Error GeoCoder", "Impossible to connect to Geocoder", e);
                } finally {
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    if (result != null) {
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("address", result);
                        message.setData(bundle);
                    } else {
                        message.what = 0;
                    }
                    message.sendToTarget();
                }
            }

        };
        thread.start();
    }

    /**
     * Toggles the traffic layer and tints the button red while traffic is on and white while it is
     * off.
     */
    private void enableTraffic() {
        if (!mGoogleMap.isTrafficEnabled()) {
            mGoogleMap.setTrafficEnabled(true);
            ColorStateList colorStateList = AppCompatResources.getColorStateList(activity, R.color.status_red);
            ImageViewCompat.setImageTintList(imageTraffic, colorStateList);
        } else {
            mGoogleMap.setTrafficEnabled(false);
            ColorStateList colorStateList = AppCompatResources.getColorStateList(activity, R.color.white);
            ImageViewCompat.setImageTintList(imageTraffic, colorStateList);
        }
    }

    /**
     * Created in onCreate, used by the speak button and shut down in onDestroy.
     */
    private TextToSpeech TTS;

    /**
     * QUEUE_FLUSH drops anything still queued so only the latest address is spoken.
     */
    private void speakCurrentAddress(String address) {
        TTS.speak(address, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Radius in kilometres sent to the nearest-asset search; it starts at "10" to match the seek
     * bar's initial progress.
     */
    private String radiusSearch = "10";

    /**
     * This reads newPosition: the stored coordinates until the first fix arrives.
     */
    private void getNearestVehicleOfMe() {
        // The progress bar and cleared error message show that a search is in flight; the callback
        // hides the progress on both outcomes.
        nearListProgress.setVisibility(View.VISIBLE);
        errorNoNearestAsset.setText("");
        GlobalApp.getRestService().getNearestAsset(session.getStringData("accountID"), mAssetInfo.assetID,
                String.valueOf(newPosition.latitude), String.valueOf(newPosition.longitude), radiusSearch, new retrofit.Callback<HNearestVehicle>() {
                    @Override
                    public void success(HNearestVehicle hNearestVehicle, Response response) {
                        nearListProgress.setVisibility(View.GONE);
                        if (hNearestVehicle != null) {
                            // Only code 1001 fills the list; any other code clears it and shows
                            // the server's message, and a null reply shows the connection error.
                            if (hNearestVehicle.getSuccess() == 1001) {
                                errorNoNearestAsset.setText("");
                                recycleView.setLayoutManager(new LinearLayoutManager(activity));
                                recycleView.setAdapter(new NearByAssetAdapter(activity, hNearestVehicle.getData()));
                            } else {
                                recycleView.setAdapter(null);
                                errorNoNearestAsset.setText(hNearestVehicle.getMessage());
                            }
                        } else {
                            recycleView.setAdapter(null);
                            errorNoNearestAsset.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        recycleView.setAdapter(null);
                        nearListProgress.setVisibility(View.GONE);
                        errorNoNearestAsset.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    }
                });
    }

    /**
     * The initial progress is set before the listener is attached, so setting 10 does not fire
     * onProgressChanged and the radius label keeps its layout text until the user drags.
     */
    private void radiusSearch() {
        txtRadiusSeekbar.setMax(100);
        txtRadiusSeekbar.setProgress(10);
        txtRadiusSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                // A zero radius is raised to 1 km, so the sent radius ranges from 1 to 100.
                if (progress == 0) {
                    progress = 1;
                }
                radiusSearch = String.valueOf(progress);
                txtRadiusValue.setText(radiusSearch + " KM (radius)");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The search runs once when the user lets go of the bar, not on every step of the
            // drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                getNearestVehicleOfMe();
            }
        });
    }

    /**
     * One dialog serves both start and finish; finish mode shows the trip place and hides the name
     * field, and the address is filled in asynchronously into tripAddress.
     */
    private void confirmTripStart(boolean isForTripFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.dialog_record_trip, null);
        builder.setView(view);
        ((TView) view.findViewById(R.id.startfrom)).setText(P.Lng("START_TRIP_FROM"));
        TView tripTitle = view.findViewById(R.id.tripTitle);
        final EView tripEName = view.findViewById(R.id.tripEnterName);
        final TView tripAddress = view.findViewById(R.id.tripAddress);
        TView tripStart = view.findViewById(R.id.tripStart);
        RelativeLayout editTripRL = view.findViewById(R.id.editTripRL);

        // The trip-type menu just writes the chosen label into the name field; the user can still
        // edit it.
        view.findViewById(R.id.tripHintSort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenu().add("Business Trip");
                popupMenu.getMenu().add("Personal Trip");
                popupMenu.getMenu().add("Family Trip");
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        tripEName.setText(item.getTitle());
                        return false;
                    }
                });
            }
        });
        if (isForTripFinish) {
            tripTitle.setText(tripDetails.getTripPlace());
            tripStart.setText(P.Lng("TXT_FINISH"));
            editTripRL.setVisibility(View.GONE);
        } else {
            tripTitle.setText(P.ttf("TXT_START_TRIP"));
            tripStart.setText(P.ttf("TXT_START"));

        }
        P.getAddressFromLocation(newPosition, activity, new P.GeocoderHandler(tripAddress));
        final android.support.v7.app.AlertDialog dialog = builder.create();
        // The name and address are read when the button is tapped, so the address only counts if
        // the lookup has finished by then.
        view.findViewById(R.id.tripStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                String tName = tripEName.getText().toString();
                String tAddress = tripAddress.getText().toString();
                // If the address view still reads the no-address text when the button is tapped,
                // the dialog closes and nothing is started or finished.
                if (tAddress.equalsIgnoreCase(P.Lng("NO_ADDRESS_FOUND"))) {
                    dialog.dismiss();
                    P.showDialog(activity, P.ttf("NO_ADDRESS_FOUND"));
                    return;
                }
                // Finishing needs only the address; the name check below applies to starting.
                if (isForTripFinish) {
                    dialog.dismiss();
                    endAssetTrip(tAddress);
                    return;
                }
                // An empty name keeps the dialog open with a prompt instead of starting a trip.
                if (tName.length() == 0) {
                    P.showDialog(activity, P.ttf("PLEASE_ENTER_TRIP"));
                    return;
                }
                dialog.dismiss();
                startAssetTrip(tName, tAddress);
            }
        });
        dialog.show();
    }

    /**
     * Fetches the running trip for the stored user id and asset; a success fills the trip panel,
     * starts the elapsed timer and stores tripDetails, which several buttons branch on.
     */
    private void getAssetTripByID() {
        GlobalApp.getRestService().getRunningTrip(session.getStringData("xssecure_userid"), mAssetInfo.assetID, new retrofit.Callback<PhtripDetail>() {
            @Override
            public void success(PhtripDetail phtripDetail, Response response) {
                if (phtripDetail != null && response != null && phtripDetail.getSuccess() == 1001) {
                    // Only the first trip in the returned list is used.
                    PdTripDetail pdTripDetail = (PdTripDetail) phtripDetail.getData().get(0);
                    // The timer starts from the seconds elapsed since the vehicle's out time, so a
                    // trip that began an hour ago shows about 3600 seconds at once.
                    tripSeconds = DateFormate.getTwoDateDiffrenceSeconds(P.now(), pdTripDetail.getVehicleOutTime());
                    tripTimer.postDelayed(tripRunnable, 1000);
                    btnTripRecodingLive.setVisibility(View.VISIBLE);
                    P.blink(activity, btnTripRecodingLive);
                    recTripName.setText(pdTripDetail.getTripPlace());
                    tripDetails = pdTripDetail;
                    // System trips replace the finish label with "UPDATE" and show the trip
                    // number, or the asset name when there is none.
                    if (pdTripDetail.getCreatorType().equalsIgnoreCase(SYSTEM)) {
                        recFinish.setText(P.ttf("UPDATE"));
                        String tName = pdTripDetail.getTripNumber();
                        if (P.isOk(tName)) {
                            recTripName.setText(tName);
                        } else {
                            recTripName.setText(mAssetInfo.assetName);
                        }
                    }
                    // The out odometer reading becomes the baseline for the live trip distance;
                    // without it the baseline stays 0.
                    if (P.isOk(pdTripDetail.getOutAudoMeterReading())) {
                        tripOutMilage = Double.parseDouble(pdTripDetail.getOutAudoMeterReading());
                    }
                }
            }

            // A failed lookup leaves the screen with no trip panel, so the start button offers a
            // new trip.
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Null means no running trip is known; start, finish and live distance updates all branch on
     * it.
     */
    private PdTripDetail tripDetails;

    /**
     * Checks the asset out with the trip name and address; on code 1001 it reloads the running
     * trip to fill the panel, and otherwise shows the server message.
     */
    private void startAssetTrip(String name, String address) {
        Utils.ProgressBar mProgreessBar = Utils.ProgressBar.getInsatnce(activity);
        mProgreessBar.showProgress();
        GlobalApp.getRestService().checkOut(session.getStringData("xssecure_userid"), mAssetInfo.assetID, "", name, address, "", "", new retrofit.Callback<PojoCheckOut>() {
            @Override
            public void success(PojoCheckOut pojoCheckOut, Response response) {
                mProgreessBar.hideProgress();
                if (pojoCheckOut == null) {
                    P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    return;
                }
                if (pojoCheckOut.getCode() == 1001) {
                    getAssetTripByID();
                } else {
                    P.showDialog(activity, pojoCheckOut.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mProgreessBar.hideProgress();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Elapsed trip time in seconds, seeded by getAssetTripByID and advanced once per tick.
     */
    private long tripSeconds = 0;
    /**
     * Odometer reading at trip start, subtracted from each live mileage value to get the trip
     * distance.
     */
    private double tripOutMilage = 0;

    private Handler tripTimer = new Handler();

    /**
     * Adds one second per tick and reposts itself: after 3599 the next tick shows the format of
     * 3600000 ms. It stops only through removeCallbacks in endAssetTrip or onDestroy.
     */
    Runnable tripRunnable = new Runnable() {
        @Override
        public void run() {
            tripSeconds = tripSeconds + 1;
            recTripTimer.setText(DateFormate.formatMSeconds(tripSeconds * 1000));
            tripTimer.postDelayed(tripRunnable, 1000);
        }
    };

    /**
     * Checks the asset in under the trip's process id with the chosen address.
     */
    private void endAssetTrip(String address) {
        GlobalApp.getRestService().checkIn("", tripDetails.getProcessID(), mAssetInfo.assetID, address, "", new retrofit.Callback<PojoCheckOut>() {
            @Override
            public void success(PojoCheckOut pojoCheckOut, Response response) {
                if (pojoCheckOut == null) {
                    P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    return;
                }
                // On success the trip UI is hidden, the timer stopped and tripDetails cleared, so
                // the next start tap opens the dialog in start mode.
                if (pojoCheckOut.getCode() == 1001) {
                    btnTripRecodingLive.setVisibility(View.GONE);
                    recordingMain1.setVisibility(View.GONE);
                    P.showDialog(activity, pojoCheckOut.getMessage());
                    tripTimer.removeCallbacks(tripRunnable);
                    tripDetails = null;
                } else {
                    P.showDialog(activity, pojoCheckOut.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
    /**
     * Start the drag on images.
     */

    private final class MyTouchListener implements View.OnTouchListener {
        /**
         * A press starts a drag that carries the view itself as local state and hides it, so only
         * the drag shadow moves with the finger.
         */
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                final View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, view, 0);
                view.setVisibility(View.GONE);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Getting the images to the new position.
     */

    class MyDragListener implements View.OnDragListener {

        /**
         * Handles drops of the street-view image on the target layout; returning true keeps
         * receiving the later drag events.
         */
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            switch (action) {

                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                // The drop point's x and y within the target layout are turned into map
                // coordinates through the map projection, and those coordinates open the
                // street-view screen with the asset name.
                case DragEvent.ACTION_DROP:
                    int x_cord = (int) event.getX();
                    int y_cord = (int) event.getY();
                    Projection prjc = mGoogleMap.getProjection();
                    LatLng hm1 = (prjc.fromScreenLocation(new Point(x_cord, y_cord)));
                    Point x = prjc.toScreenLocation(new LatLng(hm1.latitude, hm1.longitude));
                    Intent intent = new Intent(activity, StreetviewActivity.class);
                    intent.putExtra("slat", hm1.latitude);
                    intent.putExtra("slng", hm1.longitude);
                    intent.putExtra("assetname", assetname);
                    startActivity(intent);
                    // The dragged view is moved from its old parent into the drop layout and shown
                    // again.
                    final View view1 = (View) event.getLocalState();
                    ViewGroup viewgroup = (ViewGroup) view1.getParent();
                    viewgroup.removeView(view1);
                    final RelativeLayout containView = (RelativeLayout) v;
                    containView.addView(view1);
                    view1.setVisibility(View.VISIBLE);
                    break;
                // Drag end makes the image visible again, which also restores it when the drop
                // lands outside the target.
                case DragEvent.ACTION_DRAG_ENDED:
                    imgstreetview.setVisibility(View.VISIBLE);
                default:
                    break;
            }
            return true;
        }
    }


    /**
     * Any type other than "RELAY" uses the AC/DVR heading; both buttons send the matching ON or
     * OFF command with the same type and close the dialog.
     */
    public void showNoticeAlert(final String TYPE) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_immobilizer);
        dialog.setCancelable(true);
        dialog.show();
        AppCompatTextView txt_mob_heading = (AppCompatTextView) dialog.findViewById(R.id.txt_mob_heading);
        AppCompatTextView txtSwitchOn = (AppCompatTextView) dialog.findViewById(R.id.txt_switchon);
        AppCompatTextView txtSwitchOff = (AppCompatTextView) dialog.findViewById(R.id.txt_switchoff);
        if (TYPE.equalsIgnoreCase("RELAY"))
            txt_mob_heading.setText(session.getStringData("TXT_TAP_TO_IMMOBILIZER"));
        else txt_mob_heading.setText(session.getStringData("TXT_TAP_TO_AC_DVR"));
        txtSwitchOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImmobilizerStatus(mAssetInfo.assetID, "ON",TYPE);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        txtSwitchOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImmobilizerStatus(mAssetInfo.assetID, "OFF",TYPE);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * The server returns the tracker's SIM number and command text on code 1001, and the phone
     * sends that SMS itself; other codes show the server message.
     */
    private void getImmobilizerStatus(String assetID, String type,String mobilizerType) {
        GlobalApp.getRestService().immobilizer(assetID, type, mobilizerType, new retrofit.Callback<ImmobilizerHeader>() {
            @Override
            public void success(ImmobilizerHeader immobilizerHeader, Response response) {
                if (immobilizerHeader.getSuccess() == 1001)
                    sendSms(immobilizerHeader.getSimPhoneNumber(), immobilizerHeader.getMessageText());
                else
                    Snackbar.make(layRoot, immobilizerHeader.getMessage(), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Snackbar.make(layRoot, Constants.KEY_NOCONNECTION, Snackbar.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends through the default SmsManager; any exception, such as a missing send permission, is
     * caught and shown, and the boolean result is not read by its caller.
     */
    private boolean sendSms(String number, String message) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(number, null, message, null, null);
            Snackbar.make(layRoot, "SMS sent", Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Snackbar.make(layRoot, "Unable to send message", Snackbar.LENGTH_SHORT).show();

            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Downloads the asset icon once the screen is set up, then starts the live poll and DVR lookup
     * from the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeviceIcon extends AsyncTask<Bitmap, Bitmap, Bitmap> {

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            try {
                // Loads the host from the session plus the stored icon path at 70 by 70 pixels,
                // bypassing memory and disk caches, and blocks this background thread until it
                // arrives; errors return null.
                return Glide.with(activity).load(session.get("hostname") + "/" + database.getAssetIcon(mAssetInfo.assetID)).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(70, 70).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * A null bitmap is stored as-is, leaving getBitMap to fall back to the bundled car image;
         * the first live request is sent only after this point.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            mMarkerIcon = bitmap;
            liveVehicleTracking();
            getDVRDetails();
            super.onPostExecute(bitmap);
        }
    }
}

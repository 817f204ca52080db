/*
 * Shows a speed report for one vehicle and date. It reads the vehicle and date from the intent's
 * "data" bundle, requests the speed list from the REST service and shows it through SpeedAdapter.
 * Tapping a row fills a bottom sheet with that entry's time and speed and moves a single marker on
 * the map. The map arrives later through onMapReady; until then a tap updates only the sheet text.
 * A progress card shows during each request, and an error card shows on failure, on a null body or
 * on a success code other than 1001.
 */
package com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis;

import MYView.TView;

import PojoResponse.SpeedReportHeader;
import PojoResponse.SpeedReportResponse;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpeedReportActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.txtReportType)
    TView txtReportType;
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetDate)
    TView txtAssetDate;
    @BindView(R.id.txtAssetTimeRange)
    TView txtAssetTimeRange;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
    @BindView(R.id.bottomClose)
    ImageView bottomClose;
    @BindView(R.id.viewBottomSheet)
    LinearLayout viewBottomSheet;
    @BindView(R.id.txtBTime)
    TView txtBTime;
    @BindView(R.id.txtBValue)
    TView txtBValue;
    /**
     * Holds this activity so anonymous callbacks can pass it as a context.
     */
    private Activity activity;
    /**
     * Null until onMapReady runs; setBulkValue checks it before touching the map.
     */
    private GoogleMap mGoogleMap;
    /**
     * Set in onCreate. Row taps and bottomClose use it to open and close the sheet.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * The list from the last successful request. Row taps index into it by adapter position.
     */
    private List<SpeedReportResponse> data;
    /**
     * The one marker on the map; each tap removes it and adds a new one.
     */
    private Marker marker;
    /**
     * Retry calls getBundleData again. This flag keeps the touch listener from being added twice,
     * which would run setBulkValue twice per tap.
     */
    private boolean itemClickAdded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_and_stoppage_report);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because viewBottomSheet is null before binding.
        sheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        activity = this;
        // changeLanguage later replaces this text with the session-stored string for the same key.
        txtReportType.setText(P.Lng("PAGE_SPEEDREPORTS"));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later through onMapReady, so mGoogleMap may still be null when the
        // first results arrive.
        mapFragment.getMapAsync(this);
        getBundleData();
        setBottomSheetBehavior();

        changeLanguage();
    }

    private void changeLanguage(){
        SessionPraference ins = SessionPraference.getIns(activity);
        txtReportType.setText(ins.getStringData("PAGE_SPEEDREPORTS"));
        errorTryAgain.setText(ins.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(ins.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(ins.getStringData("TXT_LOADING"));
    }

    private void setBottomSheetBehavior() {
        // The callback turns any drag into an expand, so the user cannot drag the sheet closed.
        // Only bottomClose collapses it.
        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getBundleData() {

        // The bundle carries a Serializable VehicleTable under "data", the report date under
        // "sDate" and a value under "timeSlotSec", which is passed on as snapHR.
        Bundle extra = getIntent().getBundleExtra("data");
        VehicleTable vehicle = (VehicleTable) extra.getSerializable("data");
        txtAssetName.setText(vehicle.assetName);
        String date = extra.getString("sDate");
        String end = extra.getString("timeSlotSec");

        // This runs on every call, including retries, and each time replaces the layout manager
        // with a new one.
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setNestedScrollingEnabled(false);

        txtAssetDate.setText(DateFormate.getonlyDateDDMMMYYYY(date));

        // Both ends of the request range come from the same date, through P.fromDate and P.toDate.
        getSpeedReports(vehicle.assetID, P.fromDate(date), P.toDate(date), end);

        if (itemClickAdded) {
            return;
        }
        itemClickAdded = true;

        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Expands the sheet and sets a peek height of 300 px; bottomClose sets the peek
                // back to 0.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetBehavior.setPeekHeight(300);

                setBulkValue(data.get(position));


            }
        }));
    }

    /**
     * Sets the sheet text first so it updates even before the map is ready. It then zooms the map
     * to the entry and marks it.
     */
    private void setBulkValue(SpeedReportResponse res) {
        String deviceTime = DateFormate.getonlyTimeHHMM(res.getDeviceTime());
        String speedKPH = res.getSpeedKPH();

        txtBTime.setText(deviceTime);
        txtBValue.setText(speedKPH + " km/h");

        if (mGoogleMap == null) {
            return;
        }

        LatLng latLng = P.convert(res.getLatitude(), res.getLongitude());

        // Animates to the entry's coordinates at zoom level 15.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));


        // Removes the previous marker so only the tapped entry is marked.
        if (marker != null) {
            marker.remove();
        }
        marker = mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(
                deviceTime)
                .snippet(speedKPH + " km/h")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_overspeedicon)));
        // Opens the info window showing the time as title and the speed as snippet.
        marker.showInfoWindow();


    }

    /**
     * Handles clicks by view id. Try again repeats the whole getBundleData load, exit finishes,
     * and bottomClose hides the sheet.
     */
    @OnClick({R.id.errorTryAgain, R.id.errorExit, 2131296472, 2131296509, 2131297898, 2131298842})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.errorTryAgain:
                getBundleData();
                break;
            case R.id.errorExit:
                finish();
                break;
            case R.id.bottomClose: {
                // A peek of 0 together with the collapsed state hides the sheet fully instead of
                // leaving a strip visible.
                sheetBehavior.setPeekHeight(0);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }
        }
    }

    /**
     * Runs one speed report request. On success with code 1001 it stores the list and sets a new
     * SpeedAdapter; otherwise it shows the error card.
     */
    private void getSpeedReports(String id, String sDate, String eDate, String snapHR) {

        // Shows progress and hides any earlier error before each request, so a retry starts from a
        // clean state.
        cardProgressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        GlobalApp.getRestService().speedReport(id, sDate, eDate, snapHR, new retrofit.Callback<SpeedReportHeader>() {
            @Override
            public void success(SpeedReportHeader data, Response response) {
                cardProgressBar.setVisibility(View.GONE);

                if (data != null) {
                    // 1001 is the only code handled as a success with data; any other code shows
                    // the server's message.
                    if (data.getSuccess() == 1001) {

                        // The callback parameter is also named data, so the qualified name is
                        // needed to set the field.
                        SpeedReportActivity.this.data = data.getSpeedlist();
                        recycleView.setAdapter(new SpeedAdapter(activity, SpeedReportActivity.this.data));

                    } else {

                        // For a server-reported error only exit is offered, so the try again view
                        // is hidden.
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", data.getMessage());
                    }
                } else {
                    // A null body is shown with the same connection-failure text as a network
                    // failure.
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    /**
     * Makes the error card visible and passes it to P.upView, then fills in its title and
     * description.
     */
    private void showErrorLayout(String message, String desc) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);

        errorTitle.setText(message);
        errorMessage.setText(desc);
    }

    /**
     * Stores the map for setBulkValue. The marker click listener returns false, so the map keeps
     * its default marker behavior of opening the info window and centering on the marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });

    }
}

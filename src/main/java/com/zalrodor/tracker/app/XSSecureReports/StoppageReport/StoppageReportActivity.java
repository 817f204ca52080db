/*
 * Shows a stoppage report for one vehicle. onCreate reads the vehicle and time range from the
 * intent, asks the REST service for stops and lists them. Tapping a row fills a bottom sheet with
 * that stop's time and duration. Once the map is ready, the tap also centres the map on the stop
 * and shows one marker for it. Failures show an error card; its try-again action repeats the whole
 * load. data is set by the response callback and read by row taps, and mGoogleMap arrives on its
 * own through onMapReady.
 */
package com.zalrodor.tracker.app.XSSecureReports.StoppageReport;

import MYView.TView;

import PojoResponse.StoppageReportHeader;
import PojoResponse.StoppageReportResponse;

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

public class StoppageReportActivity extends AppCompatActivity implements OnMapReadyCallback {
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetTimeRange)
    TView txtAssetTimeRange;
    @BindView(R.id.txtAssetDate)
    TView txtAssetDate;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txtBTime)
    TView txtBTime;
    @BindView(R.id.txtBValue)
    TView txtBValue;
    @BindView(R.id.viewBottomSheet)
    LinearLayout viewBottomSheet;
    @BindView(R.id.bottomClose)
    ImageView bottomClose;
    /**
     * Null until a successful response; row taps index into it.
     */
    private List<StoppageReportResponse> data;
    private Activity activity;
    private BottomSheetBehavior sheetBehavior;
    private GoogleMap mGoogleMap;
    @BindView(R.id.txtReportType)
    TView txtReportType;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;

    /**
     * The single marker on the map; each row tap replaces it.
     */
    private Marker marker;
    /**
     * Guards the row touch listener so that reloads through try-again do not add another one.
     */
    private boolean itemClickAdded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_and_stoppage_report);
        ButterKnife.bind(this);
        // Kept for the click handlers, which expand, collapse and resize the sheet.
        sheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        activity = this;

        // Placeholder text; changeLanguage later replaces it with the stored string.
        txtReportType.setText("Stoppage Reports");

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        getBundleData();
        setBottomSheetBehavior();
        changeLanguage();
    }

    private void changeLanguage() {
        SessionPraference sharedpreferences = SessionPraference.getIns(activity);
        // Labels come from session preferences by key, replacing the layout's defaults.
        txtReportType.setText(sharedpreferences.getStringData("PAGE_STOPPAGEREPORT"));
        errorTryAgain.setText(sharedpreferences.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(sharedpreferences.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(sharedpreferences.getStringData("TXT_LOADING"));
    }


    private void setBottomSheetBehavior() {

        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);


        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Keep the sheet expanded instead of letting the user drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getBundleData() {
        // The intent must carry a bundle under "data" holding a serializable VehicleTable under
        // "data" and the strings sDate, eDate and timeSlotSec.
        Bundle bundle = getIntent().getBundleExtra("data");
        VehicleTable vehicle = (VehicleTable) bundle.getSerializable("data");
        txtAssetName.setText(vehicle.assetName);
        String fDate = bundle.getString("sDate");
        String tDate = bundle.getString("eDate");
        String timeSlotSec = bundle.getString("timeSlotSec");
        // Runs on every load, including retries, so the layout manager is set again each time.
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setNestedScrollingEnabled(false);
        // The range shows both times, while the date line uses only the start date.
        txtAssetTimeRange.setText(DateFormate.format_Time(fDate) + " to " + DateFormate.format_Time(tDate));
        txtAssetDate.setText(DateFormate.getonlyDateDDMMMYYYY(fDate));
        // Starts the request before the tap listener is added; the response arrives later through
        // the callback.
        getStoppageReports(vehicle.assetID, fDate, tDate, timeSlotSec);

        if (itemClickAdded) {
            return;
        }
        itemClickAdded = true;

        // A tap expands the sheet, sets a 300 px peek height and shows the tapped stop; rows exist
        // only after data is set, so data.get is reached only for loaded items.
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetBehavior.setPeekHeight(300);
                setBulkValue(data.get(position));
            }
        }));
    }

    private void setBulkValue(StoppageReportResponse  stoppageReportResponse)
    {
        String stopDeviceTime   =   DateFormate.getonlyTimeHHMM(stoppageReportResponse.getStopDeviceTime());
        // Same seconds-to-milliseconds step as the adapter: "600" becomes 600000 ms before
        // formatting.
        String stop_timeDiff    = DateFormate.formatMSeconds(Integer.parseInt(stoppageReportResponse.getTimediff()) * 1000);


        txtBTime.setText(stopDeviceTime);
        txtBValue.setText(stop_timeDiff);

        // If the map is not ready yet, only the sheet text changes.
        if (mGoogleMap == null) {
            return;
        }

        LatLng latLng = P.convert(stoppageReportResponse.getLatitude(), stoppageReportResponse.getLongitude());
        // Animates to the stop at zoom level 15.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // Removing the previous marker keeps only one stop marked.
        if (marker != null) {
            marker.remove();
        }

        marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng).title(stopDeviceTime)
                .snippet(stop_timeDiff)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_stoppageicon)));
        // Opens the info window at once, showing the stop time as title and the duration as
        // snippet.
        marker.showInfoWindow();
    }

    /**
     * One handler for six ids; clicks on rlBotm and viewBottomSheet match no case and do nothing.
     */
    @OnClick({R.id.errorTryAgain, R.id.errorExit, R.id.backImage, R.id.bottomClose, R.id.rlBotm, R.id.viewBottomSheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomClose:
                // A zero peek height together with collapsing hides the sheet fully; the next row
                // tap sets the peek height back to 300.
                sheetBehavior.setPeekHeight(0);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.errorExit:
            case R.id.backImage:
                finish();
                break;
            case R.id.errorTryAgain:
                // Retry reads the intent again and repeats the request; itemClickAdded stops a
                // second tap listener from being added.
                getBundleData();
                break;
        }
    }


    private void getStoppageReports(String assetID, String fromDate, String toDate, String timeSlotSec) {
        // Hides any earlier error and shows the progress card; every callback path hides it again.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().stoppageReport(assetID, fromDate, toDate, timeSlotSec, new retrofit.Callback<StoppageReportHeader>() {
            @Override
            public void success(StoppageReportHeader stoppageReportResponse, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (stoppageReportResponse != null) {
                    // Code 1001 means the stops are present; any other code shows the server's
                    // message with try-again hidden.
                    if (stoppageReportResponse.getSuccess().intValue() == 1001) {
                        data = stoppageReportResponse.getPlayBack();
                        recycleView.setAdapter(new StoppageAdapter(activity, data));
                        return;
                    }
                    errorTryAgain.setVisibility(View.GONE);
                    showErrorLayout("Message", stoppageReportResponse.getMessage());
                    return;
                }
                // A null body is shown like a network failure.
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);

    }


    @Override
    public void onMapReady(GoogleMap mGoogleMap) {
        this.mGoogleMap = mGoogleMap;

        // Returning false lets the map's default marker click behaviour run, which centres the
        // marker and opens its info window.
        this.mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }
}

/*
 * Shows one asset's summary report for a chosen day: a list of rows loaded page by page, plus a
 * map and bottom sheet that show whichever row was tapped. onCreate binds the views and requests
 * the map asynchronously. It then attaches an endless-scroll listener that asks for further pages,
 * reads the intent bundle and fetches page 1. Every successful page is appended to the data list
 * that the adapter shares, and the adapter is created once rows first exist. Tapping a row expands
 * the sheet and moves a single map marker, which needs onMapReady to have run.
 */
package com.zalrodor.tracker.app.XSSecureReports.SummaryReports;

import MYView.TView;

import PojoResponse.DSummary;
import PojoResponse.HSummary;

import Utils.DateFormate;
import Utils.EndlessScroll;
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
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SummaryReportActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetTimeRange)
    TView txtAssetTimeRange;
    @BindView(R.id.txtAssetDate)
    TView txtAssetDate;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txtBTime)
    TView txtBTime;
    @BindView(R.id.txtBValue)
    TView txtBValue;
    @BindView(R.id.bottomClose)
    ImageView bottomClose;
    @BindView(R.id.viewBottomSheet)
    LinearLayout viewBottomSheet;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.txtReportType)
    TView txtReportType;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
    /**
     * Same object as this, used as the Context inside anonymous callbacks where this would be the
     * callback.
     */
    private Activity activity;
    private SummaryAdapter adapter;
    private VehicleTable assetDetails;
    private String startDateTime, timeSlot;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Shared by reference with the adapter and only ever appended to. A tapped position therefore
     * indexes the same row the adapter shows.
     */
    private List<DSummary> data = new ArrayList<>();
    /**
     * Null until onMapReady runs. setBulkValue dereferences it, so showing a row requires the map
     * to be ready.
     */
    private GoogleMap mGoogleMap;
    /**
     * At most one marker is shown; setBulkValue removes the previous one before adding the next.
     */
    private Marker marker;
    private EndlessScroll endlessScroll;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summery_report);
        // Must run before BottomSheetBehavior.from, because viewBottomSheet is null until the
        // views are bound.
        ButterKnife.bind(this);
        sheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        activity = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setNestedScrollingEnabled(false);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // The page number from EndlessScroll is sent as page + 1. Page "1" is requested directly
        // by getBundleData.
        endlessScroll =new EndlessScroll(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getSummaryReports(String.valueOf(page + 1));
            }
        };
        recycleView.addOnScrollListener(endlessScroll);
        // getBundleData needs sheetBehavior and endlessScroll already set. It starts the first
        // fetch, and its tap listener and failure path use those two fields.
        getBundleData();
        setBottomSheetBehavior();
        changeLanguage();
    }

    private void changeLanguage() {
        // Replaces the layout's labels with strings stored under these keys in the session
        // preferences.
        SessionPraference sessionPraference = SessionPraference.getIns(activity);
        txtReportType.setText(sessionPraference.getStringData("PAGE_SUMMARYREPORT"));
        errorTryAgain.setText(sessionPraference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(sessionPraference.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(sessionPraference.getStringData("TXT_LOADING"));
    }

    private void setBottomSheetBehavior() {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(viewBottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                // Any drag snaps the sheet back to expanded, so it cannot be dismissed by
                // dragging. In this code only bottomClose collapses it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getBundleData() {
        // Precondition: the intent carries a bundle "data" holding a VehicleTable under "data",
        // plus "sDate" and "timeSlot". Without the bundle or the asset, the following lines throw.
        final Bundle bundle = getIntent().getBundleExtra("data");
        assetDetails = (VehicleTable) bundle.getSerializable("data");
        txtAssetName.setText(assetDetails.assetName);
        startDateTime = bundle.getString("sDate");
        timeSlot = bundle.getString("timeSlot");
        txtAssetTimeRange.setText(DateFormate.getonlyDateDDMMMYYYY(startDateTime));
        // getBundleData also runs when errorTryAgain is tapped. Each retry requests page 1 again
        // and registers one more item touch listener.
        getSummaryReports("1");
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A peek height of 300 px keeps part of the sheet visible once it collapses.
                // bottomClose sets it back to 0.
                sheetBehavior.setPeekHeight(300);
                setBulkValue(data.get(position));
            }
        }));
    }

    private void setBulkValue(DSummary bulkData) {
        String time = DateFormate.getonlyTimeHHMM(bulkData.getDeviceTime());
        String speed = bulkData.getSpeedKPH();
        txtBTime.setText(time);
        txtBValue.setText(speed + " km/h");
        LatLng latLng = P.convert(bulkData.getLatitude(), bulkData.getLongitude());
        // Zoom level 15 centres the map closely on the row's converted coordinates.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        if (marker != null)
            marker.remove();
        // The marker's title is the row time and its snippet is the speed. showInfoWindow opens
        // that popup at once, without waiting for a tap.
        marker = mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(time).snippet(speed + " km/h").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_overspeedicon)));
        marker.showInfoWindow();
    }

    @OnClick({R.id.errorTryAgain, R.id.errorExit, R.id.backImage, R.id.bottomClose, R.id.rlBotm,R.id.viewBottomSheet})
    public void onViewClicked(View view) {
        // rlBotm and viewBottomSheet have no case here, so their taps reach this method and do
        // nothing.
        switch (view.getId()) {
            case R.id.errorTryAgain:
                getBundleData();
                break;
            case R.id.errorExit:
            case R.id.backImage:
                finish();
                break;
            case R.id.bottomClose:
                // The peek height is set to 0 before collapsing, so the collapsed sheet is fully
                // hidden rather than left peeking at 300 px.
                sheetBehavior.setPeekHeight(0);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    private void getSummaryReports(String page) {
        cardProgressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // The request always covers 00:00:01 to 23:59:00 of the selected date with the chosen time
        // slot. The callback updates views directly, relying on Retrofit delivering it on the main
        // thread.
        GlobalApp.getRestService().dailySummaryReport(assetDetails.assetID, startDateTime, "00:00:01", "23:59:00", timeSlot, page, new retrofit.Callback<HSummary>() {
            @Override
            public void success(HSummary result, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (result != null) {
                    // Only code 1001 appends rows. Any other code shows the server message, and
                    // hides Try again, only while no rows have loaded yet.
                    if (result.getSuccess() == 1001) {
                        // The adapter reads data.get(0), so it waits for the first row.
                        data.addAll(result.getData());
                        // If the first page is empty, the adapter stays null and no list is shown.
                        // A later page with rows then creates it, since the constructor reads the
                        // first element.
                        if (adapter == null && data.size() > 0) {
                            adapter = new SummaryAdapter(activity, data);
                            recycleView.setAdapter(adapter);
                        } else if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (data.size() == 0) {
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", result.getMessage());
                    }
                } else {
                    // A null body counts as a connection failure, but only while the list is still
                    // empty; otherwise it is ignored.
                    if (data.size() == 0)
                        showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                // With no rows yet, the full error card replaces the list. After rows exist, they
                // stay visible, endlessScroll is told the load failed, and a short toast appears.
                if (data.size() == 0) {
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                } else {
                    endlessScroll.loadFailed();
                    Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showErrorLayout(String title, String error) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(error);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Returning false keeps the map's default marker-click handling, which centres on the
        // marker and opens its info window.
        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }
}

/*
 * Shows an over-speed report for one vehicle over a time range. It reads the vehicle and range
 * from the launching intent, requests matching events from the REST service, and lists them with
 * OverSpeedAdapter. A row tap moves a Google Map to that event and fills a bottom sheet. The map
 * arrives asynchronously through onMapReady, which also wires marker and info-window taps to an
 * address dialog with a share action. On error, a card offering retry or exit is shown.
 */
package com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport;

import MYView.TView;

import PojoResponse.DOverSpeed;
import PojoResponse.HOverSpeed;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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

public class OverSpeedReportActivity extends AppCompatActivity implements OnMapReadyCallback {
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

    private Activity activity;
    private VehicleTable assetDetails;
    /**
     * Null until onMapReady runs, and setBulkValue dereferences it, so a row tap needs the map to
     * be ready first.
     */
    private GoogleMap mGoogleMap;
    private BottomSheetBehavior sheetBehavior;
    /**
     * At most one marker is on the map; the previous one is removed before a new one is added.
     */
    private Marker marker;
    /**
     * Set only by a successful response; row taps index it with the same position the adapter
     * used.
     */
    private List<DOverSpeed> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_and_stoppage_report);
        ButterKnife.bind(this);
        // Placed after ButterKnife.bind because viewBottomSheet is null until binding.
        sheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        activity=this;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once; the map reaches this activity later through onMapReady.
        mapFragment.getMapAsync(this);
        // Starts the network request, so results may arrive before the map is ready.
        getBundleData();
        setBottomSheetBehavior();
        changeLanguage();
    }

    private void changeLanguage() {
        SessionPraference praference= SessionPraference.getIns(activity);
        // Labels come from strings stored in SessionPraference under fixed keys, not from
        // resources.
        txtReportType.setText(praference.getStringData("TXT_OVERSPEED"));
        errorTryAgain.setText(praference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(praference.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(praference.getStringData("TXT_LOADING"));

    }

    private void setBottomSheetBehavior() {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(viewBottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is answered by requesting the expanded state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getBundleData() {
        // The intent must carry a Bundle under "data". That bundle holds the serialized
        // VehicleTable (also under "data") and the strings sDate, eDate and overSpeed. b is used
        // without a null check.
        Bundle b = getIntent().getBundleExtra("data");
        assetDetails = (VehicleTable) b.getSerializable("data");
        txtAssetName.setText(assetDetails.assetName);
        String sDate = b.getString("sDate");
        String eDate = b.getString("eDate");
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setNestedScrollingEnabled(false);
        txtAssetTimeRange.setText(DateFormate.format_Time(sDate)+" to "+DateFormate.format_Time(eDate));
        txtAssetDate.setText(DateFormate.getonlyDateDDMMMYYYY(sDate));
        // eDate gets seconds appended and is reduced to a 24-hour time before the request. sDate
        // is passed on unchanged; its time is derived the same way inside getOverSpeed.
        eDate=eDate.concat(":00");
        eDate=DateFormate.getonlyTime24HHMM(eDate);
        String speed=b.getString("overSpeed");

        getOverSpeed(assetDetails.assetID,sDate,eDate,speed);

        // A row tap expands the bottom sheet with a 300 px peek and shows that row's event on the
        // map and in the sheet.
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetBehavior.setPeekHeight(300); //here is the height of bottom sheet
                setBulkValue(data.get(position));
            }
        }));


    }

    /**
     * Fills the bottom sheet with the event's time and speed, and zooms the camera to its position
     * at level 15. It then replaces the marker with one that carries the record as its tag, so
     * marker clicks can open the address dialog.
     */
    private void setBulkValue(DOverSpeed response) {
        String deviceTime=DateFormate.getonlyTimeHHMM(response.getDeviceTime());
        String speed=String.valueOf(response.getSpeed());
        txtBTime.setText(deviceTime);
        txtBValue.setText(speed+" km/h");
        LatLng p=P.convert(response.getLatitude(),response.getLongitude());
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(p,15));
        if (marker!=null){
            marker.remove();
        }
        marker = mGoogleMap.addMarker(new MarkerOptions().
                position(p)
                .title(deviceTime)
                .snippet(speed+" km/h")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_overspeedicon)));
        marker.showInfoWindow();
        // onMapReady's listeners read this tag back; markers without a tag are ignored there.
        marker.setTag(response);
    }

    @OnClick({R.id.errorTryAgain, R.id.errorExit, R.id.backImage,R.id.bottomClose,R.id.rlBotm,R.id.viewBottomSheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.errorTryAgain:
                // Retry reads the intent bundle again and sends the request again.
                getBundleData();
                break;
            case R.id.errorExit:
                finish();
                break;
            case R.id.backImage:
                finish();
                break;
            // Taps on the sheet and its container are bound but have no action.
            case R.id.viewBottomSheet:
                break;
            case R.id.rlBotm:
                break;
            case R.id.bottomClose:
                // Peek is set to 0 before collapsing, so the sheet hides fully instead of staying
                // at the 300 px set on a row tap.
                sheetBehavior.setPeekHeight(0); //here is the height of bottom sheet
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    private void getOverSpeed(String id, String sDate, String eDate,String speed) {
        cardProgressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // Seconds are appended before conversion, as is done for eDate in getBundleData.
        String sTime=sDate.concat(":00");
        sTime=DateFormate.getonlyTime24HHMM(sTime);
        GlobalApp.getRestService().overSpeedReport(id,sDate,sTime,eDate,speed,new retrofit.Callback<HOverSpeed>() {
            @Override
            public void success(HOverSpeed resopnses, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (resopnses != null) {
                    // 1001 is the only success code. Any other code shows the server message and
                    // hides retry, leaving only exit.
                    if (resopnses.getSuccess() == 1001) {
                        data=resopnses.getData();
                        recycleView.setAdapter(new OverSpeedAdapter(activity,data));
                    } else {
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", resopnses.getMessage());
                    }
                } else {
                    // A null body is treated like a network failure.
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


    private void showErrorLayout(String s, String messageText) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(s);
        errorMessage.setText(messageText);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                DOverSpeed response = (DOverSpeed) marker.getTag();
                if (response!=null){
                    showAddressDialog(response);
                }

                // Returning false keeps the map's default marker handling, which centers the
                // camera and opens the info window.
                return false;
            }
        });

        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                DOverSpeed response = (DOverSpeed) marker.getTag();
                if (response!=null){
                    showAddressDialog(response);
                }
            }
        });
    }

    private void showAddressDialog(final DOverSpeed response) {
        Dialog builder=new Dialog(activity);
        builder.setContentView(R.layout.share_dialog);
        // text is final so the share listener can read whatever address the geocoder has written
        // into it by the time share is tapped.
        final  TView text=(TView) builder.findViewById(R.id.tv_dialog_showAddress);
        TView shareView=(TView) builder.findViewById(R.id.dialog_shareTV);
        P.getAddressFromLocation(P.convert(response.getLatitude(),response.getLongitude()),activity,new P.GeocoderHandler(text));
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address=text.getText().toString();
                // Share uses the asset name from the intent and the record's raw device time, not
                // the formatted one.
                P.shareLink(activity,assetDetails.assetName," Speed  "+response.getSpeed()+" km/h at "+response.getDeviceTime(),address,response.getLatitude(),response.getLongitude());
            }
        });

        builder.setCancelable(true);
        // Cancelable, so a back press dismisses the dialog.
        builder.show();
    }

}

package com.zalrodor.tracker.app.XSSecureReports.DailyReports;

import MYView.TView;

import Utils.DateFormate;
import Utils.DottedLine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comix.overwatch.HiveProgressView;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.MonthlyReportActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

/**
 * Daily summary of one vehicle: start and end, distance, maximum speed, parking, idle, moving and
 * odometer figures, with a report tab and a route-playback tab. Monthly opens the 30-day table.
 * The intent carries a "data" Bundle holding the VehicleTable under "data" and the day as "sDate".
 */
public class DailyReportsActivity extends AppCompatActivity {

    @BindView(R.id.layoutDWM)
    LinearLayout layoutDWM;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetTimeRange)
    TView txtAssetTimeRange;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.txtDeviceTime1)
    TView txtDeviceTime1;
    @BindView(R.id.startI)
    TView startI;
    @BindView(R.id.txtDeviceAddress1)
    TView txtDeviceAddress1;
    @BindView(R.id.txtDeviceTime2)
    TView txtDeviceTime2;
    @BindView(R.id.endI)
    TView endI;
    @BindView(R.id.txtDeviceAddress2)
    TView txtDeviceAddress2;
    @BindView(R.id.txtDeviceSpeed)
    TView txtDeviceSpeed;
    @BindView(R.id.SpeedI)
    TView SpeedI;
    @BindView(R.id.txtDeviceOverSpeed)
    TView txtDeviceOverSpeed;
    @BindView(R.id.infoView)
    LinearLayout infoView;
    @BindView(R.id.txtDeviceDistanceTravelled)
    TView txtDeviceDistanceTravelled;
    @BindView(R.id.DistanceI)
    TView DistanceI;
    @BindView(R.id.txtChangeReport)
    TView txtChangeReport;
    @BindView(R.id.viewChangeReport)
    View viewChangeReport;
    @BindView(R.id.mapViewInfo)
    LinearLayout llmapViewInfo;
    @BindView(R.id.txtChangeMap)
    TView txtChangeMap;
    @BindView(R.id.txtDistanceTravelledPlayback)
    TView txtDistanceTravelledPlayback;
    @BindView(R.id.viewChangeMap)
    View viewChangeMap;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.llChangeReports)
    LinearLayout llChangeReports;
    @BindView(R.id.errorMap)
    TView errorMap;
    @BindView(R.id.routePlayBackRl)
    RelativeLayout routePlayBackRl;
    @BindView(R.id.myTab)
    RelativeLayout myTab;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtReportType)
    TView txtReportType;
    @BindView(R.id.hintTravelled)
    TView hintTravelled;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
    @BindView(R.id.progressBar)
    HiveProgressView progressBar;
    @BindView(R.id.txtNumberOfParking)
    TView txtNumberOfParking;
    @BindView(R.id.headingParking)
    TView headingParking;
    @BindView(R.id.txtparkingTime)
    TView txtparkingTime;
    @BindView(R.id.txtmovingTime)
    TView txtmovingTime;
    @BindView(R.id.txtodoStart)
    TView txtodoStart;
    @BindView(R.id.txtOdoend)
    TView txtOdoend;
    @BindView(R.id.txtOverSpeedCount)
    TView txtOverSpeedCount;
    @BindView(R.id.headingOverspeed)
    TView headingOverspeed;
    @BindView(R.id.txtidletime)
    TView txtidletime;
    @BindView(R.id.headingIdle)
    TView headingIdle;
    @BindView(R.id.countidletime)
    TView countidletime;
    @BindView(R.id.headingParkedTime)
    TView headingParkedTime;
    @BindView(R.id.headingIdleTime)
    TView headingIdleTime;
    @BindView(R.id.headingMovedTime)
    TView headingMovedTime;
    @BindView(R.id.headingOdoMeter)
    TView headingOdoMeter;
    @BindView(R.id.headingOdoMeterEnd)
    TView headingOdoMeterEnd;
    @BindView(R.id.headingTimesParked)
    TView headingTimesParked;
    @BindView(R.id.headingTimes)
    TView headingTimes;
    @BindView(R.id.headingTimesOverspeed)
    TView headingTimesOverspeed;
    @BindView(R.id.tvmonthlyreport)
    TView tvmonthlyreport;
    @BindView(R.id.tvdailyreport)
    TView tvdailyreport;
    @BindView(R.id.tvweeklyreport)
    TView tvweeklyreport;
    @BindView(R.id.dottedView)
    DottedLine dottedView1;
    @BindView(R.id.dotted2)
    DottedLine dottedView2;
    @BindView(R.id.dottedViewdistance)
    DottedLine dottedView3;
    @BindView(R.id.dotted3)
    DottedLine dottedView4;
    @BindView(R.id.dottedViewMaxspeed)
    DottedLine dottedView5;
    @BindView(R.id.dotted4)
    DottedLine dottedView6;
    @BindView(R.id.dottedIdle)
    DottedLine dottedView7;
    @BindView(R.id.dotted5)
    DottedLine dottedView8;
    @BindView(R.id.dottedParked)
    DottedLine dottedView9;
    @BindView(R.id.dotted6)
    DottedLine dottedView10;

    private Activity activity;
    private VehicleTable vehicle;
    private String sDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reports);
        ButterKnife.bind(this);
        activity = this;
        changeLanguage();
        getBundle();
        showReportTab(true);
    }

    private void changeLanguage() {
        txtReportType.setText(P.ttf("Daily Report"));
        tvdailyreport.setText(P.ttf("Daily"));
        tvweeklyreport.setText(P.ttf("Weekly"));
        tvmonthlyreport.setText(P.ttf("Monthly"));
        txtChangeReport.setText(P.ttf("TXT_REPORT"));
        txtChangeMap.setText(P.ttf("Route Playback"));
        startI.setText(P.Lng("TXT_STARTTIME"));
        endI.setText(P.Lng("TXT_ENDTIME"));
        DistanceI.setText(P.Lng("TXT_DISTANCE"));
        SpeedI.setText(P.Lng("TXT_MAX_SPEED"));
        headingOverspeed.setText(P.Lng("OVERSPEED_COUNT"));
        headingIdle.setText(P.ttf("Idle Count"));
        headingIdleTime.setText(P.Lng("IDLE_TIME"));
        headingParking.setText(P.Lng("PARK_COUNT"));
        headingParkedTime.setText(P.Lng("PARKED_TIME"));
        headingMovedTime.setText(P.Lng("MOVED_TIME"));
        headingOdoMeter.setText(P.Lng("ODO_START"));
        headingOdoMeterEnd.setText(P.Lng("ODO_END"));
        errorTryAgain.setText(P.Lng("TXT_TRY_AGAIN"));
        errorExit.setText(P.Lng("TXT_EXIT"));
        txtProgressLoading.setText(P.Lng("TXT_LOADING"));
    }

    /**
     * Reads the vehicle and the day from the intent; retry and the daily/weekly buttons call it
     * again.
     */
    private void getBundle() {
        errorLayout.setVisibility(View.GONE);
        Bundle bundle = getIntent().getBundleExtra("data");
        vehicle = (VehicleTable) bundle.getSerializable("data");
        sDate = bundle.getString("sDate");
        txtAssetName.setText(vehicle.assetName);
        txtAssetTimeRange.setText(DateFormate.getonlyDateDDMMMYYYY(sDate));
    }

    /**
     * The report tab shows the figures, the map tab the route playback; the underline marks the
     * open tab.
     */
    private void showReportTab(boolean isReport) {
        scroll.setVisibility(isReport ? View.VISIBLE : View.GONE);
        routePlayBackRl.setVisibility(isReport ? View.GONE : View.VISIBLE);
        viewChangeReport.setVisibility(isReport ? View.VISIBLE : View.INVISIBLE);
        viewChangeMap.setVisibility(isReport ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.llChangeReports, R.id.errorTryAgain, R.id.errorExit, R.id.tvmonthlyreport, R.id.tvdailyreport, R.id.tvweeklyreport, R.id.backImage, R.id.llChangeMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
            case R.id.errorExit:
                finish();
                break;
            case R.id.llChangeReports:
                showReportTab(true);
                break;
            case R.id.llChangeMap:
                showReportTab(false);
                break;
            case R.id.errorTryAgain:
            case R.id.tvdailyreport:
            case R.id.tvweeklyreport:
                getBundle();
                break;
            case R.id.tvmonthlyreport: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", vehicle);
                bundle.putString("sDate", sDate);
                P.open(activity, MonthlyReportActivity.class, bundle);
                break;
            }
        }
    }
}

package com.zalrodor.tracker.app.XSSecureReports.DailyReports;

import MYView.TView;

import Utils.DateFormate;
import Utils.DottedLine;

import PojoResponse.MonthlyReportD;
import PojoResponse.MonthlyReportH;
import PojoResponse.SpeedReportHeader;
import PojoResponse.SpeedReportResponse;

import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comix.overwatch.HiveProgressView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.MonthlyReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.MySupportMapFragment;
import com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork.CreateRouteActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Daily (or weekly: the 7 days up to the day) summary of one vehicle: start and end, distance,
 * maximum speed, parking, idle, moving and odometer figures, from the monthly report's daily rows,
 * with a report tab and a route-playback tab (start, end and path on the map; a tap on its distance
 * opens CreateRouteActivity). Monthly opens the 30-day table. The intent carries a "data" Bundle
 * holding the VehicleTable under "data" and the day as "sDate".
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
    private int days = 1;
    private String fromDay;
    private String toDay;
    private GoogleMap map;
    private MonthlyReportD first;
    private MonthlyReportD last;
    private String distance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reports);
        ButterKnife.bind(this);
        activity = this;
        changeLanguage();
        MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // the map is inside the page: while a finger is on it, the page does not scroll
        mapFragment.setListener(new MySupportMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                scroll.requestDisallowInterceptTouchEvent(true);
            }
        });
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                showPlayback();
            }
        });
        llmapViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (first != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", vehicle);
                    bundle.putString("sDate", fromDay + " 00:00");
                    bundle.putString("eDate", toDay + " 23:59");
                    P.open(activity, CreateRouteActivity.class, bundle);
                }
            }
        });
        getBundle();
        showReportTab(true);
    }

    private void changeLanguage() {
        tvdailyreport.setText(P.ttf("Daily"));
        tvweeklyreport.setText(P.ttf("Weekly"));
        tvmonthlyreport.setText(P.ttf("Monthly"));
        txtChangeReport.setText(P.ttf("TXT_REPORT"));
        txtChangeMap.setText(P.ttf("Route Playback"));
        startI.setText(P.Lng("TXT_STARTTIME"));
        endI.setText(P.Lng("TXT_ENDTIME"));
        DistanceI.setText(P.Lng("TXT_DISTANCE"));
        SpeedI.setText(P.Lng("TXT_MAX_SPEED"));
        hintTravelled.setText(P.ttf("Travelled"));
        headingOverspeed.setText(P.Lng("OVERSPEED_COUNT"));
        headingIdle.setText(P.ttf("Idle Count"));
        headingIdleTime.setText(P.Lng("IDLE_TIME"));
        headingParking.setText(P.Lng("PARK_COUNT"));
        headingParkedTime.setText(P.Lng("PARKED_TIME"));
        headingMovedTime.setText(P.Lng("MOVED_TIME"));
        headingOdoMeter.setText(P.Lng("ODO_START"));
        headingOdoMeterEnd.setText(P.Lng("ODO_END"));
        headingTimesParked.setText(P.ttf("times"));
        headingTimes.setText(P.ttf("times"));
        headingTimesOverspeed.setText(P.ttf("times"));
        errorTryAgain.setText(P.Lng("TXT_TRY_AGAIN"));
        errorExit.setText(P.Lng("TXT_EXIT"));
        txtProgressLoading.setText(P.Lng("TXT_LOADING"));
    }

    /**
     * Reads the vehicle and the day from the intent and asks for the figures of the last `days`
     * days up to it (retry, daily and weekly call it again).
     */
    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra("data");
        vehicle = (VehicleTable) bundle.getSerializable("data");
        sDate = bundle.getString("sDate");
        Calendar c = Calendar.getInstance();
        c.setTime(DateFormate.getDateFromString(sDate));
        toDay = String.format(Locale.US, "%tF", c);
        c.add(Calendar.DATE, 1 - days);
        fromDay = String.format(Locale.US, "%tF", c);
        txtReportType.setText(P.ttf(days == 1 ? "Daily Report" : "Weekly Report"));
        txtAssetName.setText(vehicle.assetName);
        txtAssetTimeRange.setText(days == 1 ? DateFormate.getonlyDateDDMMMYYYY(toDay)
                : DateFormate.getonlyDateDDMMMYYYY(fromDay) + " to " + DateFormate.getonlyDateDDMMMYYYY(toDay));
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        final int requested = days;
        GlobalApp.getRestService().monthlyDetailedReport(vehicle.assetID, DateFormate.getonlyDateDDMMMYYYY2(fromDay),
                DateFormate.getonlyDateDDMMMYYYY2(toDay), SessionPraference.getIns(activity).get("accountID"), new Callback<MonthlyReportH>() {
                    @Override
                    public void success(MonthlyReportH model, Response response) {
                        if (requested != days) {
                            return;
                        }
                        cardProgressBar.setVisibility(View.GONE);
                        if (model.getCode() == 1001 && !model.getData().isEmpty()) {
                            showFigures(model.getData());
                        } else {
                            errorTryAgain.setVisibility(View.GONE);
                            showError("Message", model.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (requested != days) {
                            return;
                        }
                        cardProgressBar.setVisibility(View.GONE);
                        errorTryAgain.setVisibility(View.VISIBLE);
                        showError(getString(R.string.internet_connection_failed), getString(R.string.there_is_no_internet));
                    }
                });
    }

    private void showError(String title, String message) {
        first = null;
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
        showPlayback();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static long seconds(String hhmmss) {
        String[] parts = hhmmss == null ? new String[0] : hhmmss.split(":");
        return parts.length == 3 ? (long) (number(parts[0]) * 3600 + number(parts[1]) * 60 + number(parts[2])) : 0;
    }

    /** The days' figures added up: start of the first day, end of the last, the fastest moment. */
    private void showFigures(List<MonthlyReportD> data) {
        first = data.get(0);
        last = data.get(data.size() - 1);
        MonthlyReportD fastest = first;
        double km = 0;
        long idle = 0, parked = 0, moved = 0;
        int parkCount = 0, idleCount = 0, overCount = 0;
        for (MonthlyReportD d : data) {
            km += number(d.getDistance());
            idle += seconds(d.getIdleTime());
            parked += seconds(d.getParkedTime());
            moved += seconds(d.getMovedTime());
            parkCount += (int) number(d.getParkCount());
            idleCount += (int) number(d.getIdleCount());
            overCount += (int) number(d.getOverspeedCount());
            fastest = number(d.getMaxSpeed()) > number(fastest.getMaxSpeed()) ? d : fastest;
        }
        distance = String.format(Locale.US, "%.2f", km) + " " + P.Lng("TXT_KM");
        txtDeviceTime1.setText(DateFormate.formateServerDate(first.getStartDeviceTime()));
        P.getAddressFromLocation(P.convert(first.getStartLatitude(), first.getStartLongitude()), activity, new P.GeocoderHandler(txtDeviceAddress1));
        txtDeviceTime2.setText(DateFormate.formateServerDate(last.getEndTime()));
        P.getAddressFromLocation(P.convert(last.getEndLatitude(), last.getEndLongitude()), activity, new P.GeocoderHandler(txtDeviceAddress2));
        txtDeviceSpeed.setText(fastest.getMaxSpeed() + " " + P.Lng("TXT_KM") + "/" + P.Lng("H"));
        txtDeviceOverSpeed.setText(DateFormate.formateServerDate(fastest.getMaxSpeedTime()));
        txtDeviceDistanceTravelled.setText(distance);
        txtNumberOfParking.setText(String.valueOf(parkCount));
        txtparkingTime.setText(DateFormate.formatMSeconds(parked * 1000));
        txtmovingTime.setText(DateFormate.formatMSeconds(moved * 1000));
        txtodoStart.setText(first.getOdoStart() + " " + P.Lng("TXT_KM"));
        txtOdoend.setText(last.getOdoEnd() + " " + P.Lng("TXT_KM"));
        txtOverSpeedCount.setText(String.valueOf(overCount));
        txtidletime.setText(DateFormate.formatMSeconds(idle * 1000));
        countidletime.setText(String.valueOf(idleCount));
        showPlayback();
    }

    /** The map tab: start, end and path of the period, and the distance travelled. */
    private void showPlayback() {
        if (map == null) {
            return;
        }
        map.clear();
        LatLng start = first == null ? null : P.convert(first.getStartLatitude(), first.getStartLongitude());
        if (start == null) {
            errorMap.setVisibility(View.VISIBLE);
            errorMap.setText(errorMessage.getText());
            llmapViewInfo.setVisibility(View.GONE);
            return;
        }
        errorMap.setVisibility(View.GONE);
        llmapViewInfo.setVisibility(View.VISIBLE);
        map.addMarker(new MarkerOptions().position(start).title(P.Lng("TXT_STARTTIME")).snippet(DateFormate.formateServerDate(first.getStartDeviceTime())));
        LatLng end = P.convert(last.getEndLatitude(), last.getEndLongitude());
        if (end != null) {
            map.addMarker(new MarkerOptions().position(end).title(P.Lng("TXT_ENDTIME")).snippet(DateFormate.formateServerDate(last.getEndTime())));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 13));
        txtDistanceTravelledPlayback.setText(distance + " " + P.ttf("Travelled"));
        // the path: the period's track points, one a minute, from the start to the end
        GlobalApp.getRestService().speedReport(vehicle.assetID, first.getStartDeviceTime(), last.getEndTime(), "60", new Callback<SpeedReportHeader>() {
            @Override
            public void success(SpeedReportHeader model, Response response) {
                if (model.getSuccess() == 1001) {
                    PolylineOptions path = new PolylineOptions().width(6).color(ContextCompat.getColor(activity, R.color.colorAccent));
                    for (SpeedReportResponse point : model.getSpeedlist()) {
                        path.add(P.convert(point.getLatitude(), point.getLongitude()));
                    }
                    map.addPolyline(path);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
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
                getBundle();
                break;
            case R.id.tvdailyreport:
            case R.id.tvweeklyreport:
                days = view.getId() == R.id.tvdailyreport ? 1 : 7;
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

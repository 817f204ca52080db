package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import MYView.EView;
import MYView.TView;

import PojoResponse.MonthlyReportD;
import PojoResponse.MonthlyReportH;
import PojoResponse.StoppageReportHeader;
import PojoResponse.StoppageReportResponse;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.AdapterWaypoint;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PhCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.PhUpdateWayPoints;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Saves a played-back trip as a route: asset, distance travelled, stoppages, route name, source,
 * destination and the waypoints between them. Opened from the route playback of
 * DailyReportsActivity with the "data" bundle (VehicleTable under "data", sDate and eDate as
 * "yyyy-MM-dd HH:mm"): source and destination are where the trip started and ended, the waypoints
 * its stoppages of 5 minutes or more.
 */
public class CreateRouteActivity extends AppCompatActivity implements GetAddress {

    @BindView(R.id.tvAssetName)
    TView tvAssetName;
    @BindView(R.id.tvTravelled)
    TView tvTravelled;
    @BindView(R.id.txtSource)
    TView txtSource;
    @BindView(R.id.txtDestination)
    TView txtDestination;
    @BindView(R.id.tvTotalStoppages)
    TView tvTotalStoppages;
    @BindView(R.id.btnCreateRoute)
    TView btnCreateRoute;
    @BindView(R.id.etRouteName)
    EView etRouteName;
    @BindView(R.id.waypointRecycle)
    RecyclerView recyclerView;

    private Activity activity;
    private VehicleTable vehicle;
    private String sDate;
    private String eDate;
    private LatLng source;
    private LatLng destination;
    private String sourceAddress = "";
    private String destinationAddress = "";
    private String distance = "0";
    private List<PDWayPoint> waypoints = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_route);
        ButterKnife.bind(this);
        activity = this;
        Bundle bundle = getIntent().getBundleExtra("data");
        vehicle = (VehicleTable) bundle.getSerializable("data");
        sDate = bundle.getString("sDate");
        eDate = bundle.getString("eDate");
        tvAssetName.setText(vehicle.assetName);
        etRouteName.setHint(P.ttf("Route name"));
        btnCreateRoute.setText(P.ttf("Create Route"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        getTrip();
    }

    /** The trip's start, end and distance (the daily figures), then its stoppages. */
    private void getTrip() {
        final ProgressDialog dialog = P.getDialog(activity);
        GlobalApp.getRestService().monthlyDetailedReport(vehicle.assetID, DateFormate.getonlyDateDDMMMYYYY2(sDate), DateFormate.getonlyDateDDMMMYYYY2(eDate),
                SessionPraference.getIns(activity).get("accountID"), new Callback<MonthlyReportH>() {
                    @Override
                    public void success(MonthlyReportH model, Response response) {
                        dialog.dismiss();
                        if (model.getCode() != 1001) {
                            P.showDialog(activity, model.getMessage());
                            return;
                        }
                        List<MonthlyReportD> days = model.getData();
                        double km = 0;
                        for (MonthlyReportD day : days) {
                            km += Double.parseDouble(day.getDistance());
                        }
                        distance = String.format(Locale.US, "%.2f", km);
                        tvTravelled.setText(distance + " " + P.Lng("TXT_KM") + " " + P.ttf("Travelled"));
                        if (days.isEmpty()) {
                            return;
                        }
                        source = P.convert(days.get(0).getStartLatitude(), days.get(0).getStartLongitude());
                        destination = P.convert(days.get(days.size() - 1).getEndLatitude(), days.get(days.size() - 1).getEndLongitude());
                        txtSource.setText(source.latitude + ", " + source.longitude);
                        txtDestination.setText(destination.latitude + ", " + destination.longitude);
                        P.getAddressCallback(source, activity, new P.GeocoderHandlerCallback(activity, 1));
                        P.getAddressCallback(destination, activity, new P.GeocoderHandlerCallback(activity, 2));
                        getStoppages();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.dismiss();
                        P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    }
                });
    }

    private void getStoppages() {
        GlobalApp.getRestService().stoppageReport(vehicle.assetID, sDate, eDate, "300", new Callback<StoppageReportHeader>() {
            @Override
            public void success(StoppageReportHeader header, Response response) {
                waypoints = new ArrayList<>();
                if (header.getSuccess() == 1001) {
                    for (StoppageReportResponse stop : header.getPlayBack()) {
                        PDWayPoint waypoint = new PDWayPoint();
                        waypoint.latitude = stop.getLatitude();
                        waypoint.longitude = stop.getLongitude();
                        waypoint.source = DateFormate.formateServerDate(stop.getStopDeviceTime()) + " ("
                                + DateFormate.formatMSeconds(Long.parseLong(stop.getTimediff()) * 1000) + ")";
                        waypoints.add(waypoint);
                    }
                }
                tvTotalStoppages.setText(P.ttf("Total Stoppages") + " " + waypoints.size());
                recyclerView.setAdapter(new AdapterWaypoint(activity, waypoints));
            }

            @Override
            public void failure(RetrofitError error) {
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    @Override
    public void onAddressLoaded(int id, Address address) {
        if (address == null || address.getAddressLine(0) == null) {
            return;
        }
        if (id == 1) {
            sourceAddress = address.getAddressLine(0);
            txtSource.setText(sourceAddress);
        } else {
            destinationAddress = address.getAddressLine(0);
            txtDestination.setText(destinationAddress);
        }
    }

    private void createRoute(String routeName) {
        final ProgressDialog dialog = P.getDialog(activity);
        SessionPraference session = SessionPraference.getIns(activity);
        GlobalApp.getRestService().createRout(routeName, session.getStringData("accountID"), String.valueOf(source.latitude), String.valueOf(source.longitude),
                sourceAddress, String.valueOf(destination.latitude), String.valueOf(destination.longitude), destinationAddress, distance,
                session.getStringData("xssecure_userid"), new Callback<PhCreateRoute>() {
                    @Override
                    public void success(PhCreateRoute route, Response response) {
                        dialog.dismiss();
                        P.showDialog(activity, route.getMessage());
                        if (route.getCode() == 1001) {
                            etRouteName.setText("");
                            updateRoute(route.getData().getRouteID());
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
     * Sends source, stoppages and destination as the route's points, as ShowRouteActivity does:
     * "([[address,address,lat,lng,distance,1], ...])", commas taken out of the addresses.
     */
    private void updateRoute(String routeID) {
        List<String> points = new ArrayList<>();
        points.add(point(sourceAddress, source.latitude, source.longitude));
        for (PDWayPoint waypoint : waypoints) {
            points.add(point(waypoint.source, waypoint.latitude, waypoint.longitude));
        }
        points.add(point(destinationAddress, destination.latitude, destination.longitude));
        GlobalApp.getRestService().updateRoute(routeID, "(" + points.toString() + ")", new Callback<PhUpdateWayPoints>() {
            @Override
            public void success(PhUpdateWayPoints route, Response response) {
                if (route.getCode() != 1001) {
                    P.showDialog(activity, route.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private String point(String address, Object latitude, Object longitude) {
        address = address.replace(",", "");
        return "[" + address + "," + address + "," + latitude + "," + longitude + "," + distance + ",1]";
    }

    @OnClick({R.id.txtSource, R.id.txtDestination, R.id.btnCreateRoute, R.id.etRouteName, R.id.back, R.id.refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refresh:
                getTrip();
                break;
            case R.id.txtSource:
            case R.id.txtDestination:
                P.showDialog(activity, ((MYView.TView) view).getText().toString());
                break;
            case R.id.btnCreateRoute:
                String name = etRouteName.getText().toString().trim();
                if (name.isEmpty()) {
                    P.showDialog(activity, P.Lng("ADD_VALID_ROUTE_NAME"));
                } else if (source != null) {
                    createRoute(name);
                }
                break;
        }
    }
}

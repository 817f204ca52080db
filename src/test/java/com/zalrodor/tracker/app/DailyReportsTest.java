package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ReportsTest.DAY;
import static com.zalrodor.tracker.app.ReportsTest.TRACK;
import static com.zalrodor.tracker.app.ReportsTest.click;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ReportsTest.track;
import static com.zalrodor.tracker.app.ReportsTest.van;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.DailyReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.MonthlyReportActivity;
import com.zalrodor.tracker.app.XSSecureReports.MySupportMapFragment;
import com.zalrodor.tracker.app.XSSecureReports.ReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork.CreateRouteActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import PojoResponse.StoppageReportHeader;
import fragments.HomeVehicle.Database.VehicleTable;

/** Daily and weekly figures, the monthly table, the playback map and its fragment, create route. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("admin@fleet.example", "admin123");
    }

    /** Opens a report screen with the "data" bundle the picker builds. */
    static <T extends Activity> T open(Class<T> screen, VehicleTable vehicle, String day) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", vehicle);
        bundle.putString("sDate", day + " 00:00");
        bundle.putString("eDate", day + " 23:59");
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", bundle)).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static DailyReportsActivity loaded(DailyReportsActivity daily) {
        await("the figures", () -> daily.findViewById(R.id.cardProgressBar).getVisibility() == View.GONE);
        return daily;
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static GoogleMap map(DailyReportsActivity daily) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MySupportMapFragment) daily.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        await("the map", () -> map.get() != null);
        return map.get();
    }

    @Test
    public void dailyReportFromThePickerShowsTheDayAndItsPlayback() {
        track(server, "1003", DAY, TRACK);
        ReportsActivity reports = ReportsTest.openReports(van(), false);
        ReportsTest.choose(reports, P.ttf("Daily Report"), DAY);
        click(reports, R.id.actionApplyDate);
        DailyReportsActivity daily = loaded(next(reports, DailyReportsActivity.class));
        String km = " " + P.Lng("TXT_KM");
        assertEquals("05 Mar 2024, 07:20 AM", shown(daily, R.id.txtDeviceTime1));
        assertEquals("05 Mar 2024, 07:24 AM", shown(daily, R.id.txtDeviceTime2));
        assertEquals("6.30" + km, shown(daily, R.id.txtDeviceDistanceTravelled));
        assertEquals("70" + km + "/" + P.Lng("H"), shown(daily, R.id.txtDeviceSpeed));
        assertEquals("00:05:00", shown(daily, R.id.txtmovingTime));
        assertEquals("00:35:00", shown(daily, R.id.txtparkingTime));
        assertEquals("00:20:00", shown(daily, R.id.txtidletime));
        assertEquals("2", shown(daily, R.id.countidletime));
        assertEquals("1", shown(daily, R.id.txtOverSpeedCount));
        assertEquals("100.00" + km, shown(daily, R.id.txtodoStart));

        click(daily, R.id.llChangeMap);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.routePlayBackRl).getVisibility());
        GoogleMap map = map(daily);
        assertEquals(2, map.markers.size());
        // the path from the start to the end through the driven minutes' points
        await("the path", () -> map.polylines.size() == 1);
        List<LatLng> path = map.polylines.get(0).points;
        assertEquals(5, path.size());
        assertEquals(map.markers.get(0).getPosition(), path.get(0));
        assertEquals(map.markers.get(1).getPosition(), path.get(4));
        assertTrue(shown(daily, R.id.txtDistanceTravelledPlayback).startsWith("6.30" + km));

        // the played-back day as a route: its distance, start and end, and its stoppages
        daily.findViewById(R.id.mapViewInfo).performClick();
        CreateRouteActivity create = next(daily, CreateRouteActivity.class);
        await("the stoppages", () -> ((RecyclerView) create.findViewById(R.id.waypointRecycle)).getAdapter() != null);
        StoppageReportHeader stops = ServerRule.result(cb -> GlobalApp.getRestService().stoppageReport("33", DAY + " 00:00", DAY + " 23:59", "300", cb));
        assertTrue(shown(create, R.id.tvTravelled).startsWith("6.30" + km));
        assertEquals(P.ttf("Total Stoppages") + " " + stops.getPlayBack().size(), shown(create, R.id.tvTotalStoppages));
        assertEquals(stops.getPlayBack().size(), ((RecyclerView) create.findViewById(R.id.waypointRecycle)).getAdapter().getItemCount());
        assertEquals("40.402, -3.702", shown(create, R.id.txtSource));
        click(create, R.id.btnCreateRoute);
        assertEquals(P.Lng("ADD_VALID_ROUTE_NAME"), dialogText());
        // named, the route is stored and the form is cleared
        ((android.widget.EditText) create.findViewById(R.id.etRouteName)).setText("Van 01 day");
        click(create, R.id.btnCreateRoute);
        await("the stored route", () -> ((android.widget.EditText) create.findViewById(R.id.etRouteName)).getText().length() == 0);
        synchronized (server.store()) {
            assertEquals("40.402", stubserver.Store.str(server.store().find("routes", "routeName", "Van 01 day"), "sLatitude"));
        }
        // the stoppages become the route's waypoints
        assertTrue(stops.getPlayBack().size() > 0);
        await("the waypoints", () -> {
            synchronized (server.store()) {
                return server.store().find("routes", "routeName", "Van 01 day").getAsJsonArray("waypoints").size() == stops.getPlayBack().size();
            }
        });
    }

    @Test
    public void weeklyAddsUpTheDaysMonthlyTabulatesThemAndNoDataShowsTheMessage() {
        track(server, "1003", DAY, TRACK);
        track(server, "1003", "2024-03-03", TRACK);
        DailyReportsActivity daily = loaded(open(DailyReportsActivity.class, van(), DAY));
        assertEquals("6.30 " + P.Lng("TXT_KM"), shown(daily, R.id.txtDeviceDistanceTravelled));
        click(daily, R.id.tvweeklyreport);
        loaded(daily);
        assertEquals(P.ttf("Weekly Report"), shown(daily, R.id.txtReportType));
        assertEquals("12.60 " + P.Lng("TXT_KM"), shown(daily, R.id.txtDeviceDistanceTravelled));
        assertEquals("03 Mar 2024, 07:20 AM", shown(daily, R.id.txtDeviceTime1));
        assertEquals("4", shown(daily, R.id.countidletime));
        assertEquals("01:10:00", shown(daily, R.id.txtparkingTime));

        click(daily, R.id.tvmonthlyreport);
        MonthlyReportActivity monthly = next(daily, MonthlyReportActivity.class);
        View table = monthly.findViewById(R.id.month_table);
        await("the table", () -> texts(table, new ArrayList<>()).size() > 17);
        List<String> cells = texts(table, new ArrayList<>());
        assertEquals(17 + 2 * 18, cells.size());
        assertTrue(cells.contains("Sun 3 Mar 2024") && cells.contains("Tue 5 Mar 2024"));
        assertEquals(2, cells.stream().filter("6.30"::equals).count());
        assertEquals(View.GONE, monthly.findViewById(R.id.nodata).getVisibility());

        DailyReportsActivity empty = loaded(open(DailyReportsActivity.class, van(), "2024-02-01"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.errorTryAgain).getVisibility());
        assertTrue(shown(empty, R.id.errorMessage).startsWith("No data for Van 01"));
        MonthlyReportActivity none = open(MonthlyReportActivity.class, van(), "2024-02-01");
        await("the message", () -> none.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertTrue(shown(none, R.id.nodata).startsWith("No data for Van 01 from 02-01-2024"));
        click(empty, R.id.errorExit);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void mapFragmentReportsEveryTouchDownAndUp() {
        DailyReportsActivity daily = loaded(open(DailyReportsActivity.class, van(), DAY));
        MySupportMapFragment fragment = (MySupportMapFragment) daily.getSupportFragmentManager().findFragmentById(R.id.map);
        ViewGroup root = (ViewGroup) fragment.getView();
        View overlay = root.getChildAt(root.getChildCount() - 1);
        AtomicInteger touches = new AtomicInteger();
        fragment.setListener(touches::incrementAndGet);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
        }
        assertEquals(2, touches.get());
    }
}

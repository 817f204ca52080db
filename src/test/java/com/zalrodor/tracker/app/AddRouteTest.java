package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.CreatedRouteTest.click;
import static com.zalrodor.tracker.app.CreatedRouteTest.dialogMessage;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalrodor.tracker.app.Voila.AddRouteActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A route recorded while driving (AddRouteActivity has no opener in the app; it is started as P.open would). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowRouteTest.Addresses.class)
public class AddRouteTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AddRouteActivity recorder;

    @Before
    public void locationAllowed() {
        new ShowRouteTest().locationAllowed();
        server.signIn("driver@fleet.example", "driver123");
    }

    private void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        SystemClock.sleep(6000); // past the request's fastest interval (Robolectric's clock)
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) recorder.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String route(String field) {
        synchronized (server.store()) {
            return Store.str(server.store().find("routes", "routeName", "School run"), field);
        }
    }

    private int rows() {
        return ((RecyclerView) recorder.findViewById(R.id.recycleoffer11)).getAdapter().getItemCount();
    }

    private void saveWaypoint() {
        click(recorder, R.id.trackStart_mapTracking);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtSave));
    }

    @Test
    public void recordsARouteWithTheWaypointsSavedOnTheWayAndFinishesIt() {
        recorder = Robolectric.buildActivity(AddRouteActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity.class)).setup().get();
        fix(40.4530, -3.6883);
        assertEquals("Street 40.453 -3.688", shown(recorder, R.id.track_source_mapTracking));
        recorder.onBackPressed();
        assertEquals("DO_YOU_WANT_TO_EXIT", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        click(recorder, R.id.trackStart_mapTracking);
        Dialog name = ShadowDialog.getLatestDialog();
        click(name.findViewById(R.id.txtSave));
        assertEquals("Please_enter_route_name", dialogMessage());
        ((EditText) name.findViewById(R.id.editRouteName)).setText("School run");
        click(name.findViewById(R.id.txtSave));
        await("the new route", () -> recorder.findViewById(R.id.recycleoffer11).getVisibility() == android.view.View.VISIBLE);
        assertEquals(P.Lng("SAVE_WAYPOINT"), shown(recorder, R.id.trackStart_mapTracking));
        assertEquals("12 Street 40.453 -3.688 0.00", route("accountID") + " " + route("sourceAddress") + " " + route("distance"));
        assertEquals(0, rows());

        // each save sends the route so far; the list shows the points between start and end
        fix(40.4600, -3.6800);
        saveWaypoint();
        await("the first waypoint", () -> rows() == 1);
        assertEquals("WAYPOINT_ADDED", dialogMessage());
        fix(40.4700, -3.6700);
        saveWaypoint();
        await("the second waypoint", () -> rows() == 2);

        // a refresh that fails keeps the listed waypoints
        synchronized (server.store()) {
            server.store().find("users", "userID", "102").addProperty("accountID", "11");
        }
        fix(40.4800, -3.6600);
        android.app.AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
        saveWaypoint();
        await("the failed refresh", () -> ShadowAlertDialog.getLatestAlertDialog() != added && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        assertEquals("WAYPOINT_ADDED", dialogMessage());
        assertEquals(2, rows());
        synchronized (server.store()) {
            assertEquals(3, server.store().find("routes", "routeName", "School run").getAsJsonArray("waypoints").size());
            server.store().find("users", "userID", "102").addProperty("accountID", "12");
        }

        fix(40.4900, -3.6500);
        click(recorder, R.id.trackFinish_mapTracking);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the finished route", recorder::isFinishing);
        assertEquals("FINISHED", ShadowToast.getTextOfLatestToast());
        assertEquals("40.49 -3.65 Street 40.490 -3.650", route("dLatitude") + " " + route("dLongitude") + " " + route("destinationAddress"));
        assertTrue(Double.parseDouble(route("distance")) > 4);
    }
}

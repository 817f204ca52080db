package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.AreafencePolyline;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.ViewAreafences;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.SearchVehicleActivity;
import stubserver.Store;

/** The account's area fences, and drawing a new one or changing a stored one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowRouteTest.Addresses.class)
public class AreafenceTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AreafencePolyline fence;
    private GoogleMap map;

    @Before
    public void signIn() {
        server.signIn("admin@fleet.example", "admin123");
    }

    private static VehicleTable truck() {
        VehicleTable v = new VehicleTable();
        v.assetID = "31";
        v.assetName = "Truck 01";
        v.latitude = "40.4168";
        v.longitude = "-3.7038";
        return v;
    }

    private ViewAreafences list() {
        ViewAreafences screen = Robolectric.buildActivity(ViewAreafences.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.areafencerv);
        await("the fence list", () -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return screen;
    }

    private void draw(Intent intent) {
        fence = Robolectric.buildActivity(AreafencePolyline.class, intent).setup().get();
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        ((SupportMapFragment) fence.getSupportFragmentManager().findFragmentById(R.id.areafence_map)).getMapAsync(ready::set);
        await("the map", () -> ready.get() != null);
        map = ready.get();
    }

    private void tap(double lat, double lng) {
        map.onMapClickListener.onMapClick(new LatLng(lat, lng));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) fence.findViewById(R.id.Ttitle)).getText().toString();
    }

    /** Taps save and answers the name dialog. */
    private Dialog save(String name) {
        fence.findViewById(R.id.areafence_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((TextView) dialog.findViewById(R.id.etAreafencename)).setText(name);
        }
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    @Test
    public void listAndAddPicksAVehicleFirst() {
        ViewAreafences screen = list();
        RecyclerView rows = screen.findViewById(R.id.areafencerv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Depot yard", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAreafenceName)).getText().toString());
        screen.findViewById(R.id.btnAddAreafence).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again on the next loop
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SearchVehicleActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", truck()));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AreafencePolyline.class.getName(), open.getComponent().getClassName());
        assertEquals("31", ((VehicleTable) open.getSerializableExtra("data")).assetID);
    }

    @Test
    public void drawAndSaveANewFence() {
        draw(new Intent().putExtra("data", truck()));
        tap(40.42, -3.71);
        ShadowDialog.getLatestDialog().findViewById(R.id.addwaypoint).performClick();
        tap(40.42, -3.69);
        fence.findViewById(R.id.areafence_save).performClick();
        assertEquals("SELECT_ATLEAST_3_POINTS_TO_MAKE_AN_AREAFENCE", ShadowToast.getTextOfLatestToast());
        tap(40.41, -3.70);
        assertFalse(map.polylines.isEmpty());
        await("the first point's address", () -> title().startsWith("Street 40.420"));
        Dialog named = save("");
        assertEquals("ENTER_VALID_NAME", ShadowToast.getTextOfLatestToast());
        ((TextView) named.findViewById(R.id.etAreafencename)).setText("North gate");
        named.findViewById(R.id.save).performClick();
        await("the saved fence", () -> fence.isFinishing());
        synchronized (server.store()) {
            JsonObject saved = server.store().find("areafences", "routeName", "North gate");
            assertEquals("11", Store.str(saved, "accountID"));
            assertEquals(3, saved.getAsJsonArray("points").size());
            assertTrue(Store.str(saved, "address").startsWith("Street 40.420"));
        }
    }

    @Test
    public void removingTheOnlyPointEmptiesTheShape() {
        draw(new Intent().putExtra("data", truck()));
        tap(40.42, -3.71);
        ShadowDialog.getLatestDialog().findViewById(R.id.addwaypoint).performClick();
        for (Marker marker : map.markers) {
            assertTrue(marker.getTag() == null || (Integer) marker.getTag() == 0);
        }
        Marker point = null;
        for (Marker marker : map.markers) {
            point = marker.getTag() != null ? marker : point;
        }
        map.onInfoWindowClickListener.onInfoWindowClick(point);
        assertEquals(View.GONE, fence.findViewById(R.id.clear).getVisibility());
        assertEquals("", title());
    }

    @Test
    public void changeAStoredFence() {
        ViewAreafences screen = list();
        ((RecyclerView) screen.findViewById(R.id.areafencerv)).getChildAt(0).performClick();
        Intent update = shadowOf(screen).getNextStartedActivity();
        assertTrue(update.getBooleanExtra("ISFORUPDATE", false));
        draw(update);
        await("the stored points", () -> !map.polylines.isEmpty());
        assertEquals(5, map.polylines.get(map.polylines.size() - 1).points.size());
        await("the first point's address", () -> title().startsWith("Street 40.419"));
        tap(40.4165, -3.7085);
        save("Depot yard west");
        await("the updated fence", () -> fence.isFinishing());
        synchronized (server.store()) {
            JsonObject stored = server.store().find("areafences", "deviceRouteID", "141");
            assertEquals("Depot yard west", Store.str(stored, "routeName"));
            assertEquals(5, stored.getAsJsonArray("points").size());
            assertTrue(Store.str(stored, "address").startsWith("Street 40.419"));
        }
        assertEquals(1, server.store().where("areafences", "accountID", "11").size());
    }
}

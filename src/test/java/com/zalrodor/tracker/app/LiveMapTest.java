package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import PojoResponse.AssetsDetailResponse;
import PojoResponse.AssetsResponse;
import Retrofit.RestService;
import fragments.AllOnMap.AllInfoWindow;
import fragments.AllOnMap.TrackAllFragment;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

/** Every vehicle on the live map or in its list, polled as they move; the server's live answers. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void freshDatabase() {
        DashboardTest.resetDatabase();
    }


    /** The dashboard, then the drawer's live map item; waits for the four markers. */
    private TrackAllFragment openLiveMap(MainActivity main, AtomicReference<GoogleMap> map) {
        NavigationView drawer = find(main.getWindow().getDecorView(), NavigationView.class);
        drawer.getMenu().performIdentifierAction(R.id.item_livemap, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DashboardTest.stopService();
        TrackAllFragment track = (TrackAllFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        ((SupportMapFragment) track.getChildFragmentManager().findFragmentById(R.id.trackmap)).getMapAsync(map::set);
        ServerRule.await("the markers", () -> map.get() != null && map.get().markers.size() == 4);
        return track;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Marker marker(GoogleMap map, String name) {
        for (Marker marker : map.markers) {
            if (name.equals(((VehicleTable) marker.getTag()).assetName)) {
                return marker;
            }
        }
        throw new AssertionError("no marker for " + name);
    }

    @Test
    public void liveMapFollowsTheVehiclesAndStopsOn2003() throws Exception {
        MainActivity main = DashboardTest.openMain(server);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        openLiveMap(main, map);
        Marker van = marker(map.get(), "Van 01");
        String before = ((VehicleTable) van.getTag()).latitude;

        // the next poll, one refresh period later, redraws the markers where the vehicles are now
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ServerRule.await("the redrawn markers", () -> van.removed && map.get().markers.size() == 4);
        Marker moved = marker(map.get(), "Van 01");
        assertNotEquals(before, ((VehicleTable) moved.getTag()).latitude);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.bottomRecycleView)).getAdapter().getItemCount());

        // the password changed on the server: the next answer is 2003, the user is logged out, polling stops.
        // Each redraw animates the markers for one refresh period and Robolectric moves its clock on with every
        // animation frame, so the wait above has already let the next poll start; the server may answer it
        // before the change (1001, one more redraw). The markers that must stay are those shown at the log-out.
        synchronized (server.store()) {
            server.store().find("users", "userID", "101").addProperty("password", "changed");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ServerRule.await("the log-out", () -> !"admin@fleet.example".equals(server.session().getStringData("UserID")));
        Marker shown = marker(map.get(), "Van 01");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, marker(map.get(), "Van 01"));
        assertFalse(shown.removed);
    }

    @Test
    public void tabsRowTapAndInfoWindow() {
        MainActivity main = DashboardTest.openMain(server);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        openLiveMap(main, map);

        main.findViewById(R.id.listScreen).performClick();
        assertFalse(server.session().getBoolenData("IS_MAP"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mapRecycleView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottomCard).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mapScreen).performClick();
        assertTrue(server.session().getBoolenData("IS_MAP"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomCard).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mapRecycleView).getVisibility());

        // a tap on the first row of the strip zooms to its marker; its info window shows the asset and address
        RecyclerView strip = main.findViewById(R.id.bottomRecycleView);
        strip.measure(0, 0);
        strip.layout(0, 0, 2000, 300);
        View row = strip.getChildAt(0);
        float x = row.getLeft() + 5;
        float y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Marker first = map.get().markers.get(0);
        assertEquals(17f, map.get().cameraPosition.zoom, 0.01f);
        assertEquals(first.getPosition(), map.get().cameraPosition.target);
        ServerRule.await("the address", () -> map.get().infoWindowAdapter instanceof AllInfoWindow);
        View window = map.get().infoWindowAdapter.getInfoContents(first);
        VehicleTable asset = (VehicleTable) first.getTag();
        assertEquals(asset.assetName, ((TextView) window.findViewById(R.id.txtInfoAssetName)).getText().toString());

        map.get().onInfoWindowClickListener.onInfoWindowClick(first);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleLiveTrackingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(asset.assetID, ((VehicleTable) live.getBundleExtra("data").getSerializable("asset")).assetID);
    }

    /** The vehicle's power as the phone's database has it; each live answer writes it, so a change on the server tells when an answer was handled. */
    private static String power(MainActivity main, String name) {
        for (VehicleTable vehicle : VehicleDatabase.getInstance(main).getVehiclesList()) {
            if (name.equals(vehicle.assetName)) {
                return vehicle.power;
            }
        }
        return null;
    }

    @Test
    public void leavingBeforeTheAnswerAndRefreshingBeforeTheMarkers() {
        MainActivity main = DashboardTest.openMain(server);
        DashboardTest.stopService();
        NavigationView drawer = find(main.getWindow().getDecorView(), NavigationView.class);
        // the live map is left for the dashboard before its first answer comes
        synchronized (server.store()) {
            drawer.getMenu().performIdentifierAction(R.id.item_livemap, 0);
            shadowOf(Looper.getMainLooper()).idle();
            drawer.getMenu().performIdentifierAction(R.id.item_home, 0);
            shadowOf(Looper.getMainLooper()).idle();
            server.store().find("vehicles", "assetID", "34").addProperty("power", "0");
        }
        ServerRule.await("the late answer", () -> "0".equals(power(main, "Van 02")));
        assertEquals("VehicleListFragment", HomeTest.shown(main));

        // the icons load slowly: refresh is tapped before every marker is on the map
        CountDownLatch icons = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                icons.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            drawer.getMenu().performIdentifierAction(R.id.item_livemap, 0);
            ServerRule.await("the first answer", () -> main.findViewById(R.id.bottomRecycleView) != null
                    && ((RecyclerView) main.findViewById(R.id.bottomRecycleView)).getAdapter() != null);
            synchronized (server.store()) {
                server.store().find("vehicles", "assetID", "34").addProperty("power", "1");
            }
            main.findViewById(R.id.btn_refresh_trackall).performClick();
            ServerRule.await("the refresh answer", () -> "1".equals(power(main, "Van 02")));
        } finally {
            icons.countDown();
        }
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        TrackAllFragment track = (TrackAllFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        ((SupportMapFragment) track.getChildFragmentManager().findFragmentById(R.id.trackmap)).getMapAsync(map::set);
        ServerRule.await("the markers", () -> map.get() != null && map.get().markers.size() == 4);
    }

    private static AssetsDetailResponse device(AssetsResponse answer, String deviceID) {
        for (AssetsDetailResponse live : answer.getLiveData()) {
            if (live.getDeviceID().equals(deviceID)) {
                return live;
            }
        }
        return null;
    }

    private static AssetsResponse live(RestService rest, String password, String deviceIDs) {
        return result(cb -> rest.getAllAssetsLiveData("11", "admin@fleet.example", password, deviceIDs, cb));
    }

    @Test
    public void liveDataMovesAlongTheTrackAndBadInputFails() throws Exception {
        RestService rest = GlobalApp.getRestService();
        AssetsResponse first = live(rest, "admin123", "1003,1004,1005");
        assertEquals(1001, first.getCode());
        assertEquals(2, first.getLiveData().size()); // 1005 belongs to another account
        assertEquals("MOVING", device(first, "1003").getCurrentStatus());
        assertEquals("1", device(first, "1003").getDeviceStatus());
        assertEquals("3", device(first, "1004").getDeviceStatus());
        Thread.sleep(1500);
        AssetsResponse later = live(rest, "admin123", "1003");
        assertNotEquals(device(first, "1003").getLatitude(), device(later, "1003").getLatitude());
        assertTrue(device(later, "1003").getDistanceTravelled() > device(first, "1003").getDistanceTravelled());

        assertEquals(2003, live(rest, "wrong", "1003").getCode());
        assertEquals(2001, live(rest, "admin123", "").getCode());
        assertEquals(2001, result((retrofit.Callback<AssetsResponse> cb) -> rest.getAllAssets("21,99", cb)).getSuccess());
        AssetsResponse trucks = result(cb -> rest.getAllAssets("21", cb));
        assertEquals(1001, trucks.getSuccess());
        assertEquals(2, trucks.getAssetGroup().size());
        assertNotNull(trucks.getAssetGroup().get(0).getAssetIcon());
        assertEquals(2001, result((retrofit.Callback<PojoResponse.AllAssetsGroupResponse> cb) -> rest.getAllAssetsGroup("11", "", cb)).getSuccess());
    }
}

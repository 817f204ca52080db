package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.AreafencePolyline;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Streetview.StreetviewActivity;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import com.zalrodor.tracker.app.XSSecureReports.OBDInfoActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.tripmanager.auto.SystemTripUpdate;
import stubserver.Store;
import tongli.tlmdvrcms.MainActivtty;

/** One vehicle's live screen, opened as the dashboard row opens it, and Street View. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowRouteTest.Addresses.class)
public class LiveTrackingTest {

    @Rule
    public ServerRule server = new ServerRule();

    private VehicleLiveTrackingActivity live;
    private GoogleMap map;

    @Before
    public void signIn() {
        server.signIn("admin@fleet.example", "admin123");
    }

    /** The dashboard row's intent: extra "data" = Bundle{"asset": VehicleTable}; waits for the first fix. */
    private void open(String assetID) {
        start(assetID);
        await("the first fix", () -> !map.markers.isEmpty() && map.markers.get(0).getTag() != null);
    }

    private void start(String assetID) {
        VehicleTable v = new VehicleTable();
        synchronized (server.store()) {
            JsonObject row = server.store().find("vehicles", "assetID", assetID);
            List<JsonObject> points = server.store().where("trackPoints", "deviceID", Store.str(row, "deviceID"));
            JsonObject last = points.get(points.size() - 1);
            v.assetID = assetID;
            v.deviceID = Store.str(row, "deviceID");
            v.assetName = Store.str(row, "assetName");
            v.relaySystem = Store.str(row, "relaySystem");
            v.isOBD = Store.str(row, "isOBD");
            v.isGPSLock = Store.str(row, "isGPSLock");
            v.latitude = Store.str(last, "latitude");
            v.longitude = Store.str(last, "longitude");
            v.deviceTime = Store.str(last, "deviceTime");
        }
        v.deviceStatus = "2";
        v.currentStatus = "Stopped";
        v.currentStatusTime = "60";
        v.mileAge = "0 km";
        v.assetIcon = "images/icons/truck.png";
        // the dashboard keeps its rows in the local vehicle table
        fragments.HomeVehicle.Database.DbVehicleController.controller = null;
        fragments.HomeVehicle.VehicleDatabase.database = null;
        fragments.HomeVehicle.Database.DbVehicleController.database(RuntimeEnvironmentHolder.app()).vehicle().insertVehicle(v);
        Bundle bundle = new Bundle();
        bundle.putSerializable("asset", v);
        Intent intent = new Intent(RuntimeEnvironmentHolder.app(), VehicleLiveTrackingActivity.class).putExtra("data", bundle);
        ActivityController<VehicleLiveTrackingActivity> controller = Robolectric.buildActivity(VehicleLiveTrackingActivity.class, intent).setup();
        live = controller.get();
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        ((MapFragment) live.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready::set);
        await("the map", () -> ready.get() != null);
        map = ready.get();
    }

    private TextView text(int id) {
        return (TextView) live.findViewById(id);
    }

    private void click(int id) {
        live.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(live).getNextStartedActivity();
    }

    private JsonObject lastPoint(String deviceID) {
        synchronized (server.store()) {
            List<JsonObject> points = server.store().where("trackPoints", "deviceID", deviceID);
            return points.get(points.size() - 1);
        }
    }

    @Test
    public void thePollShowsTheLatestPointAndFollowsTheTrack() throws InterruptedException {
        open("31");
        JsonObject last = lastPoint("1001");
        Marker car = map.markers.get(0);
        assertEquals(Double.parseDouble(Store.str(last, "latitude")), car.getPosition().latitude, 1e-6);
        assertEquals("OFF", text(R.id.ignitionValue).getText().toString());
        assertEquals("100%", text(R.id.batteryValue).getText().toString());
        // the device reports a new point: the next poll moves the car there. Times go to the second and the
        // last point is stamped with the store's start, and the app takes an unchanged device time for no
        // news, so the new point waits for the next second
        long later = Store.parse(Store.str(last, "deviceTime")) + 1000;
        while (System.currentTimeMillis() < later) {
            Thread.sleep(10);
        }
        JsonObject moved = last.deepCopy();
        moved.addProperty("deviceTime", Store.format(System.currentTimeMillis()));
        moved.addProperty("latitude", "40.380000");
        moved.addProperty("speed", "42");
        moved.addProperty("ignition", "1");
        synchronized (server.store()) {
            server.store().insert("trackPoints", moved);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await("the moved car", () -> map.markers.size() == 1 && Math.abs(map.markers.get(0).getPosition().latitude - 40.38) < 1e-6);
        assertEquals("ON", text(R.id.ignitionValue).getText().toString());
        assertEquals("42", text(R.id.txtSpeedValue).getText().toString());
        assertTrue(text(R.id.txtStatus).getText().toString().startsWith("Running(00:00:"));
    }

    @Test
    public void aChangedPasswordLogsOut() {
        server.session().storeStringData("Password", "changed");
        start("31");
        await("the log-out", () -> live.isFinishing());
        assertFalse(server.session().getStringData("UserID").contains("@"));
    }

    @Test
    public void barAndMoreMenuOpenTheirScreens() {
        open("31");
        click(R.id.aMapType);
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(1));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
        click(R.id.aDashboard);
        Bundle reports = next().getBundleExtra("data");
        assertTrue(reports.getBoolean("routePlayback"));
        assertEquals("31", ((VehicleTable) reports.getSerializable("data")).assetID);
        click(R.id.aShare);
        assertEquals("31", ((VehicleTable) next().getBundleExtra("data").getSerializable("data")).assetID);
        click(R.id.aNavigation);
        assertTrue(next().getData().toString().startsWith("google.navigation:q=" + Store.str(lastPoint("1001"), "latitude").substring(0, 5)));
        click(R.id.aMore);
        assertEquals(View.VISIBLE, live.findViewById(R.id.inter).getVisibility());
        click(R.id.morAddAlert);
        assertEquals("AddLiveAlert", next().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        click(R.id.morAreaFence);
        Intent fence = next();
        assertEquals(AreafencePolyline.class.getName(), fence.getComponent().getClassName());
        assertEquals("31", ((VehicleTable) fence.getSerializableExtra("data")).assetID);
    }

    @Test
    public void nearMePlacesAndNearbyAssets() {
        open("31");
        click(R.id.morNearMe);
        click(R.id.nrATM);
        assertTrue(next().getData().toString().endsWith("?q=atm"));
        click(R.id.nrMyAssets);
        RecyclerViewCount list = new RecyclerViewCount(live.findViewById(R.id.recycleViewNearest));
        await("the nearby assets", () -> list.count() == 2);
        SeekBar radius = (SeekBar) live.findViewById(R.id.txtRadiusSeekbar);
        radius.setProgress(0);
        shadowOf(radius).getOnSeekBarChangeListener().onStopTrackingTouch(radius);
        await("the 1 km answer", () -> list.count() == 1);
        assertEquals("1 KM (radius)", text(R.id.txtRadiusValue).getText().toString());
    }

    @Test
    public void speakAndTraffic() {
        open("31");
        click(R.id.morSpeak);
        await("the spoken address", () -> shadowOf(speech()).getLastSpokenText() != null);
        assertTrue(shadowOf(speech()).getLastSpokenText().startsWith("Street 40."));
        click(R.id.morTraffic);
        assertTrue(map.trafficEnabled);
        click(R.id.morTraffic);
        assertFalse(map.trafficEnabled);
    }

    private android.speech.tts.TextToSpeech speech() {
        try {
            java.lang.reflect.Field field = VehicleLiveTrackingActivity.class.getDeclaredField("TTS");
            field.setAccessible(true);
            return (android.speech.tts.TextToSpeech) field.get(live);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startAndFinishATrip() {
        open("31");
        click(R.id.morStartTrip);
        Dialog start = ShadowDialog.getLatestDialog();
        await("the trip address", () -> ((TextView) start.findViewById(R.id.tripAddress)).getText().toString().startsWith("Street"));
        start.findViewById(R.id.tripStart).performClick();
        assertEquals("PLEASE_ENTER_TRIP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((TextView) start.findViewById(R.id.tripEnterName)).setText("Airport run");
        start.findViewById(R.id.tripStart).performClick();
        await("the running trip", () -> live.findViewById(R.id.btnTripRecodingLive).getVisibility() == View.VISIBLE);
        assertEquals("Airport run", text(R.id.recTripName).getText().toString());
        JsonObject trip;
        synchronized (server.store()) {
            trip = server.store().find("trips", "tripPlace", "Airport run");
        }
        assertEquals("RUNNING", Store.str(trip, "status"));
        click(R.id.recFinish);
        Dialog finish = ShadowDialog.getLatestDialog();
        await("the finish address", () -> ((TextView) finish.findViewById(R.id.tripAddress)).getText().toString().startsWith("Street"));
        finish.findViewById(R.id.tripStart).performClick();
        await("the finished trip", () -> live.findViewById(R.id.btnTripRecodingLive).getVisibility() == View.GONE);
        synchronized (server.store()) {
            assertEquals("FINISHED", Store.str(trip, "status"));
        }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("finished"));
    }

    @Test
    public void aSystemTripOpensItsUpdateScreen() {
        open("33");
        await("the system trip", () -> "UPDATE".equals(text(R.id.recFinish).getText().toString()));
        assertEquals("TRP-181", text(R.id.recTripName).getText().toString());
        click(R.id.recFinish);
        Intent intent = next();
        assertEquals(SystemTripUpdate.class.getName(), intent.getComponent().getClassName());
        Activity update = Robolectric.buildActivity(SystemTripUpdate.class, intent).setup().get();
        assertEquals("TRP-181", ((TextView) update.findViewById(R.id.tripNumber)).getText().toString());
    }

    @Test
    public void immobilizerCommandIsRecordedAndTexted() {
        open("31");
        click(R.id.fabImmobilizer);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_switchoff).performClick();
        await("the SMS", () -> shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams() != null);
        assertEquals("5550200001", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("RELAY,OFF#", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        synchronized (server.store()) {
            JsonObject command = server.store().find("deviceCommands", "assetID", "31");
            assertEquals("OFF", Store.str(command, "command"));
            assertEquals("SENT", Store.str(command, "status"));
        }
    }

    @Test
    public void eLockDialogAndObdScreen() {
        open("32");
        click(R.id.fabELockSetting);
        await("the lock dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.eLockAction) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.eLockAction).performClick();
        Intent unlock = next();
        assertEquals("32", unlock.getStringExtra("data"));
        live.finish();
        open("31");
        click(R.id.fabELockSetting);
        // Robolectric hands out the latest start first, and the sign-in's service selection is still recorded
        // under it, so wait for the OBD screen itself rather than for any started screen
        await("the OBD screen", () -> shadowOf(live).peekNextStartedActivity() != null
                && OBDInfoActivity.class.getName().equals(shadowOf(live).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals("CLOSE", ((PojoResponse.ELockData) next().getBundleExtra("data").getSerializable("data")).getLockStatus());
    }

    @Test
    public void videoOpensTheDvrViewer() {
        open("31");
        await("the video button", () -> live.findViewById(R.id.fabVideoStream).getVisibility() == View.VISIBLE);
        click(R.id.fabVideoStream);
        Intent intent = next();
        assertEquals(MainActivtty.class.getName(), intent.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(MainActivtty.class, intent).setup().get();
        assertFalse(viewer.isFinishing());
        assertTrue(String.valueOf(gsonOf(intent.getSerializableExtra("pojo"))).contains("DVR-1001"));
    }

    private static String gsonOf(Object o) {
        return new com.google.gson.Gson().toJson(o);
    }

    @Test
    public void markerTapFullScreenStreetViewDragAndRecentre() throws Exception {
        open("31");
        Marker car = map.markers.get(0);
        map.onMarkerClickListener.onMarkerClick(car);
        await("the address window", () -> map.infoWindowAdapter != null && car.infoWindowShown);
        map.onMapClickListener.onMapClick(car.getPosition());
        assertEquals(View.GONE, live.findViewById(R.id.cardBottomBar).getVisibility());
        live.onBackPressed();
        assertEquals(View.VISIBLE, live.findViewById(R.id.cardBottomBar).getVisibility());
        View pegman = live.findViewById(R.id.imgstreetview);
        DragEvent drop = (DragEvent) DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class, float.class, int.class,
                Object.class, android.content.ClipDescription.class, android.content.ClipData.class, android.view.SurfaceControl.class,
                Class.forName("com.android.internal.view.IDragAndDropPermissions"), boolean.class)
                .invoke(null, DragEvent.ACTION_DROP, 10f, 10f, 0f, 0f, 0, pegman, null, null, null, null, false);
        View target = live.findViewById(R.id.rldropview);
        java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        java.lang.reflect.Field drag = info.getType().getDeclaredField("mOnDragListener");
        drag.setAccessible(true);
        ((View.OnDragListener) drag.get(info.get(target))).onDrag(target, drop);
        Intent street = next();
        assertEquals(StreetviewActivity.class.getName(), street.getComponent().getClassName());
        assertEquals("Truck 01", street.getStringExtra("assetname"));
        StreetviewActivity view = Robolectric.buildActivity(StreetviewActivity.class, street).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Truck 01", ((TextView) view.findViewById(R.id.Ttitle)).getText().toString());
        assertFalse(view.isFinishing());
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(0, 0), 5));
        click(R.id.fabCurrentLocation);
        assertEquals(car.getPosition().latitude, map.cameraPosition.target.latitude, 1e-6);
        assertEquals(15f, map.cameraPosition.zoom, 0.01);
    }

    /** Counts a RecyclerView's rows. */
    private static final class RecyclerViewCount {
        private final android.support.v7.widget.RecyclerView view;

        RecyclerViewCount(View view) {
            this.view = (android.support.v7.widget.RecyclerView) view;
        }

        int count() {
            return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
        }
    }

    private static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}

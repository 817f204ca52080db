package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.Voila.DriverServices.DriverPrivacyActivity;
import com.zalrodor.tracker.app._HubTracking.CheckVoucherActivity;
import com.zalrodor.tracker.app._HubTracking.SmartLocationService;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.GpsNotify;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.OfflineLocationUploaderService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.ServerUploadService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.UpdateDetailsService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices.ServiceCheckAlarm;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import java.time.Duration;
import java.util.List;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.Store;

/** The phone hub (MODEMOBILE / MODEDRIVER) from the app's start: voucher, tracking and upload, its buttons. */
@RunWith(RobolectricTestRunner.class)
public class TrackHubTest {

    static final String ANDROID_KEY = "a1b2c3d4e5f60718";

    @Rule
    public ServerRule server = new ServerRule();

    private Application app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_KEY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SharedPreference.getInstance(app).clearData();
    }

    static ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** Taps with the main looper idle before and after (ButterKnife takes one bound click per turn). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the phone user, picks the mode as ServiceSelectionActivity does and opens the hub. */
    static TrackHubActivity openHub(ServerRule server, int mode) {
        server.signIn("driver@fleet.example", "driver123");
        tap(next(ServiceSelectionActivity.class).findViewById(mode));
        return next(TrackHubActivity.class);
    }

    /** Runs the voucher check the hub starts, hands its result back and returns the check screen. */
    static CheckVoucherActivity checkVoucher(TrackHubActivity hub) {
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(CheckVoucherActivity.class.getName(), asked.intent.getComponent().getClassName());
        CheckVoucherActivity check = Robolectric.buildActivity(CheckVoucherActivity.class, asked.intent).setup().get();
        ServerRule.await("the voucher answer", () -> check.isFinishing()
                || check.findViewById(R.id.veLayout).getVisibility() == View.VISIBLE);
        if (check.isFinishing()) {
            shadowOf(hub).receiveResult(asked.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        }
        return check;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the services started so far, as the system would; returns the last one of the class. */
    @SuppressWarnings("unchecked")
    static <T extends Service> T runStarted(Class<T> wanted) {
        T found = null;
        Intent intent;
        shadowOf(Looper.getMainLooper()).idle();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
                if (type == wanted) {
                    found = (T) service;
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("not started: " + wanted.getSimpleName(), found);
        return found;
    }

    static Location fix(double lat, double lng, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(8);
        fix.setSpeed(10);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private List<JsonObject> phoneTrack() {
        synchronized (server.store()) {
            return server.store().where("trackPoints", "deviceID", "1006");
        }
    }

    private JsonObject voucher() {
        synchronized (server.store()) {
            return server.store().find("vouchers", "voucherCode", "MT-0001");
        }
    }

    /** Voucher bound, phone registered, fixes uploaded, offline ones later in a batch. */
    @Test
    public void mobileTrackerUploadsFixesAndLaterTheOfflineOnes() {
        TrackHubActivity hub = openHub(server, R.id.modeMobile);
        checkVoucher(hub);
        assertEquals(ANDROID_KEY, Store.str(voucher(), "androidKey"));
        assertEquals("MT-0001", server.session().getStringData("MVOUCHERCODE"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.mobileSyncControl).getVisibility());

        tap(hub.findViewById(R.id.fabMobileTracker));
        runStarted(UpdateDetailsService.class);
        SharedPreference prefs = SharedPreference.getInstance(app);
        ServerRule.await("the registration", () -> prefs.getBooleanValue("is_key"));
        assertEquals(Store.str(voucher(), "deviceKey"), prefs.getStringValue("device_key"));
        assertEquals("ACTIVE", prefs.getStringValue("activity"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(ServiceCheckAlarm.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        runStarted(SmartLocationService.class);
        long now = System.currentTimeMillis();
        gps().simulateLocation(fix(40.45, -3.69, now - 60_000));
        runStarted(ServerUploadService.class);
        ServerRule.await("the upload", () -> phoneTrack().size() == 1);
        assertEquals("40.45", Store.str(phoneTrack().get(0), "latitude"));
        ServerRule.await("the sync time", () -> !text(hub, R.id.deviceTimeTrack).isEmpty());

        // a key the server does not know: the fixes are kept on the phone
        synchronized (server.store()) {
            voucher().addProperty("deviceKey", "other");
        }
        for (int i = 1; i <= 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            gps().simulateLocation(fix(40.46, -3.69 + i / 100.0, now - 50_000 + i * 1000));
            runStarted(ServerUploadService.class);
        }
        RealmController local = RealmController.getInstance(app);
        ServerRule.await("the offline store", () -> local.countTrackData() == 2);
        assertEquals(1, phoneTrack().size());

        // the watchdog alarm starts the offline uploader, which sends them as one "OLD" batch
        synchronized (server.store()) {
            voucher().addProperty("deviceKey", prefs.getStringValue("device_key"));
        }
        new ServiceCheckAlarm().onReceive(app, new Intent(app, ServiceCheckAlarm.class));
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(SmartLocationService.class.getName(), started.getComponent().getClassName());
        runStarted(OfflineLocationUploaderService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ServerRule.await("the batch", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return local.countTrackData() == 0;
        });
        assertEquals(3, phoneTrack().size());
        assertEquals("-3.67", Store.str(phoneTrack().get(2), "longitude"));
    }

    /** A server that no longer knows the phone's voucher ends the tracking and the mode. */
    @Test
    public void voucherGoneStopsTracking() {
        TrackHubActivity hub = openHub(server, R.id.modeMobile);
        checkVoucher(hub);
        tap(hub.findViewById(R.id.fabMobileTracker));
        runStarted(UpdateDetailsService.class);
        ServerRule.await("the registration", () -> SharedPreference.getInstance(app).getBooleanValue("is_key"));
        synchronized (server.store()) {
            server.store().delete("vouchers", "voucherCode", "MT-0001");
        }
        Intent upload = new Intent(app, ServerUploadService.class);
        upload.putExtra("location", fix(40.45, -3.69, System.currentTimeMillis()));
        upload.putExtra("speed", "36.0");
        Robolectric.buildService(ServerUploadService.class, upload)
                .create().startCommand(0, 1);
        ServerRule.await("the refusal", () -> server.session().getStringData("SR_VOUCHER_TYPE").isEmpty());
        assertEquals("", SharedPreference.getInstance(app).getStringValue("activity"));
        assertEquals(0, RealmController.getInstance(app).countTrackData());
    }

    /** Opens the hub in driver mode and picks the driver's route (route 52 of the driver's account). */
    private TrackHubActivity driverOnRoute() {
        TrackHubActivity hub = openHub(server, R.id.modeDriver);
        checkVoucher(hub);
        tap(hub.findViewById(R.id.fabBusDriver));
        assertEquals("MODE_DRIVER", server.session().getStringData("CURRENT_SELECTED_MODE"));
        ServerRule.await("the routes", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.widget.ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(list).populateItems();
        assertEquals("Morning school run", ((TextView) list.getChildAt(0).findViewById(R.id.fakeTitle)).getText().toString());
        shadowOf(list).performItemClick(0);
        ServerRule.await("the waypoints", () -> text(hub, R.id.txtTitle).equals("Morning school run"));
        return hub;
    }

    /** The driver picks the trip's route, then starts it (the phone registers to track). */
    @Test
    public void driverPicksARouteAndStartsIt() {
        TrackHubActivity hub = driverOnRoute();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btnStartRoute).getVisibility());

        tap(hub.findViewById(R.id.btnStartRoute));
        runStarted(UpdateDetailsService.class);
        ServerRule.await("the registration", () -> "ACTIVE".equals(SharedPreference.getInstance(app).getStringValue("activity")));
        assertEquals(View.GONE, hub.findViewById(R.id.btnStartRoute).getVisibility());
    }

    /** The route's people show; a typed tag opens the attendance dialog; Pick, then Drop; unknown tags. */
    @Test
    public void driverPunchesAPersonPickThenDrop() {
        gps().simulateLocation(fix(40.45, -3.69, System.currentTimeMillis()));
        TrackHubActivity hub = driverOnRoute();
        RecyclerView people = hub.findViewById(R.id.recycleView);
        ServerRule.await("the people", () -> people.getAdapter().getItemCount() == 3);
        people.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 480, 800);
        assertEquals("Nora Novak", ((TextView) people.getChildAt(1).findViewById(R.id.txtNameStudent)).getText().toString());

        EditText code = hub.findViewById(R.id.textCode);
        String[][] turns = {{P.Lng("TXT_PICK"), "RUNNING"}, {P.Lng("TXT_DROP"), "COMPLETED"}};
        for (String[] turn : turns) {
            code.setText("stu-5");
            code.onEditorAction(EditorInfo.IME_ACTION_DONE);
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Welcome! Nora Novak", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
            assertEquals("Female", ((TextView) dialog.findViewById(R.id.profileClass)).getText().toString());
            assertEquals(turn[0], ((TextView) dialog.findViewById(R.id.profilePick)).getText().toString());
            tap(dialog.findViewById(R.id.profilePick));
            ServerRule.await("the punch", () -> text(hub, R.id.popStudentStatus).equals(turn[1]));
            assertEquals("Nora Novak", text(hub, R.id.popStudentName));
            // the bus moves on after each punch
            gps().simulateLocation(fix(40.4780, -3.6760, System.currentTimeMillis()));
        }
        List<JsonObject> punches;
        synchronized (server.store()) {
            punches = server.store().where("attendance", "routeName", "Morning school run");
        }
        assertEquals(2, punches.size());
        assertEquals("pick", Store.str(punches.get(0), "type"));
        assertEquals("drop", Store.str(punches.get(1), "type"));
        assertEquals("40.45", Store.str(punches.get(0), "latitude"));
        assertEquals("40.478", Store.str(punches.get(1), "latitude"));
        assertEquals("52", Store.str(punches.get(1), "routeID"));

        // dropped: no more punches; an unknown tag opens nothing
        code.setText("STU-5");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.profilePick).getVisibility());
        android.app.AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        code.setText("STU-9");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(P.Lng("NO_DATA_FOUND"), code.getError().toString());
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());

        // a scanner's Enter (key down, then up) looks the tag up once
        int shown = ShadowDialog.getShownDialogs().size();
        code.setText("STU-5");
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    /** Error path: no route for the account shows the error panel; Try again checks once more. */
    @Test
    public void driverWithoutRoutesSeesTheError() {
        synchronized (server.store()) {
            server.store().delete("routes", "accountID", "12");
        }
        TrackHubActivity hub = openHub(server, R.id.modeDriver);
        checkVoucher(hub);
        tap(hub.findViewById(R.id.fabBusDriver));
        ServerRule.await("the error", () -> hub.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertTrue(text(hub, R.id.errorMessage).startsWith("No routes"));
    }

    /** The hub's other buttons. */
    @Test
    public void hubButtons() {
        TrackHubActivity hub = openHub(server, R.id.modeMobile);
        checkVoucher(hub);
        gps().simulateLocation(fix(40.45, -3.69, System.currentTimeMillis()));

        tap(hub.findViewById(R.id.fabAccuracy));
        ServerRule.await("the accuracy", () -> text(hub, R.id.crntAccurcy).equals("8 m"));

        // the heartbeat sends where the phone is now
        gps().simulateLocation(fix(40.46, -3.68, System.currentTimeMillis()));
        tap(hub.findViewById(R.id.fabHeartBeat));
        runStarted(ServerUploadService.class);
        // not registered yet: the server refuses the key and the point is kept for later
        ServerRule.await("the kept point", () -> RealmController.getInstance(app).countTrackData() == 1);
        assertEquals("40.46", RealmController.getInstance(app).get25TracksData().get(0).getLat());

        tap(hub.findViewById(R.id.fabNavigation));
        assertEquals("MODE_NAVIGATION", server.session().getStringData("CURRENT_SELECTED_MODE"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.route_S_D_Info).getVisibility());

        tap(hub.findViewById(R.id.bottomMessageTitle));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottomSheet)).getState());

        tap(hub.findViewById(R.id.fabSOS));
        assertEquals("SOS ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        server.session().save("sos_number", "5550999");
        tap(hub.findViewById(R.id.fabSOS));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:5550999", call.getDataString());

        tap(hub.findViewById(R.id.menuSettings));
        assertEquals(DriverPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(hub.findViewById(R.id.btnStartNavigation));
        assertEquals(com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P.Lng("DESTINATION"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // GPS switched off while tracking: the reminder service starts
        SharedPreference.getInstance(app).setUserActivityDetail("", "ACTIVE");
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.locationProgressbar).getVisibility());
        runStarted(GpsNotify.class);

        tap(hub.findViewById(R.id.backImage));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}

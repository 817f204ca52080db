package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.Attendance.AttendanceFramelayout;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsActivity;
import com.zalrodor.tracker.app.FuelAssessment.AssessmentActivity;
import com.zalrodor.tracker.app.MyAccountPack.OfferSerivcesActivity;
import com.zalrodor.tracker.app.NotificationService.NotificationJobService;
import com.zalrodor.tracker.app.Reminders.ViewReminders.ViewRemindersActivity;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.ViewAreafences;
import com.zalrodor.tracker.app.ble.devices.MyDeviceFragmnt;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AdminJobListActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app_user_type.UserTypeActivity;
import fragments.AboutUsFragment;
import fragments.AddAlerts.AlertsFragment;
import fragments.AllOnMap.TrackAllFragment;
import fragments.HomeVehicle.VehicleListFragment;
import fragments.InboxFragment;
import fragments.SearchVehicle.SearchVehicleActivity;
import fragments.SettingsFragment;
import fragments.StatusFragment;
import fragments.assetinfo.AssetsFragment;
import fragments.route_association.CreatedRouteActivity;
import fragments.tripmanager.TripManagerActivity;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** MainActivity's frame: start, drawer, more-menu, toolbar, share, tour, Back, the notice, help and about. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Signs in as the fleet admin and opens the home screen as the service selection does. */
    static MainActivity openMain(ServerRule server, boolean tourSeen) {
        server.signIn("admin@fleet.example", "admin123");
        runStartedServices();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).StoreBoolean("apptour", tourSeen);
        server.session().storeStringData("SR_VOUCHER_TYPE", "MODEXSSECURE");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the services started so far, as the system would (the login's push token refresh, the push jobs). */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            try {
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_tooltitle)).getText().toString();
    }

    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? Intent.class : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String shareText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void startShowsTheNoticeTheTourAndTheSavedTab() {
        server.session().storeInt("currentTab", 2);
        MainActivity main = openMain(server, false);
        assertEquals("MODEXSSECURE", server.session().getStringData("SR_VOUCHER_TYPE"));
        assertEquals(3, server.session().getInt("app_mode"));
        assertTrue(shown(main) instanceof StatusFragment);
        assertEquals(main.getString(R.string.dashboard_status), title(main));
        assertEquals(NotificationJobService.class, classOf(shadowOf(main).getNextStartedService()));
        assertNotNull("tour dialog", dialogWith(R.id.starttour));
        ServerRule.await("the notice", () -> dialogWith(R.id.btnGotit) != null);
        Dialog notice = dialogWith(R.id.btnGotit);
        assertEquals("INFO", ((TextView) notice.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Welcome to Zalrodor Fleet.", ((TextView) notice.findViewById(R.id.txtMessage)).getText().toString());
        // the mode picker opens 2 s after the first start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(UserTypeActivity.class, next(main));
        // the user says "got it": the server counts the notice as seen, and the next start shows none
        notice.findViewById(R.id.btnGotit).performClick();
        assertFalse(notice.isShowing());
        ServerRule.await("the seen counter", () -> {
            synchronized (server.store()) {
                return server.store().find("notices", "id", "121").getAsJsonArray("seenBy").toString().contains("admin@fleet.example");
            }
        });
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.<PojoResponse.NoticesForUserHeader>result(cb -> GlobalApp.getRestService().getNotice("7", "admin@fleet.example", cb));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith(R.id.btnGotit));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        Object[][] screens = {
                {R.id.item_livemap, TrackAllFragment.class}, {R.id.item_status, StatusFragment.class},
                {R.id.item_ble, MyDeviceFragmnt.class}, {R.id.item_settings, SettingsFragment.class},
                {R.id.item_inbox, InboxFragment.class}, {R.id.item_home, VehicleListFragment.class},
                {R.id.item_reminders, ViewRemindersActivity.class}, {R.id.item_help, SupportActivity.class},
                {R.id.item_complaints, ViewComplaintsActivity.class}, {R.id.item_about, AboutUsFragment.class},
                {R.id.item_areafence, ViewAreafences.class}, {R.id.item_order, OfferSerivcesActivity.class},
                {R.id.item_myAsset, AssetsFragment.class}, {R.id.item_jobPlan, AdminJobListActivity.class},
                {R.id.item_addRoute, CreatedRouteActivity.class}, {R.id.item_tripManager, TripManagerActivity.class},
                {R.id.item_setAlerts, AlertsFragment.class}, {R.id.item_attendance, AttendanceFramelayout.class},
                {R.id.item_assessment, AssessmentActivity.class}};
        for (Object[] screen : screens) {
            assertTrue(drawer.getMenu().findItem((Integer) screen[0]).isVisible());
            drawer.getMenu().performIdentifierAction((Integer) screen[0], 0);
            Class<?> wanted = (Class<?>) screen[1];
            if (Fragment.class.isAssignableFrom(wanted)) {
                assertEquals(wanted, shown(main).getClass());
            } else {
                assertEquals(wanted, next(main));
            }
        }
        drawer.getMenu().performIdentifierAction(R.id.item_share, 0);
        String text = shareText(main);
        assertTrue(text, text.startsWith(main.getString(R.string.app_name) + " Tracking Application"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.zalrodor.tracker.app&hl=en"));

        // in basic mode the drawer hides the advanced items
        server.session().save("app_mode", 1);
        MainActivity basic = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView basicDrawer = basic.findViewById(R.id.navigationHlp);
        assertFalse(basicDrawer.getMenu().findItem(R.id.item_livemap).isVisible());
        assertFalse(basicDrawer.getMenu().findItem(R.id.item_order).isVisible());
        assertTrue(basicDrawer.getMenu().findItem(R.id.item_help).isVisible());
        assertEquals("BASIC", ((TextView) basicDrawer.getHeaderView(0).findViewById(R.id.txtAppMode)).getText().toString());
    }

    private static void tap(RecyclerView grid, int position) {
        View cell = grid.getLayoutManager().findViewByPosition(position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void moreMenuCellsOpenTheirScreensAndBackGoesHome() {
        MainActivity main = openMain(server, true);
        View card = main.findViewById(R.id.cardMoreMenu);
        main.findViewById(R.id.btnMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView grid = main.findViewById(R.id.moreMenuRecycle);
        assertEquals(8, grid.getAdapter().getItemCount());
        Class<?>[] cells = {CreatedRouteActivity.class, AssetsFragment.class, AdminJobListActivity.class,
                TripManagerActivity.class, OfferSerivcesActivity.class, AlertsFragment.class, SupportActivity.class};
        for (int i = 0; i < cells.length; i++) {
            tap(grid, i);
            assertEquals(cells[i], next(main));
        }
        tap(grid, 7);
        assertTrue(shareText(main).contains("play.google.com"));
        // Back first closes the menu, then leaves a screen for the dashboard, then asks to exit
        main.onBackPressed();
        assertEquals(View.GONE, card.getVisibility());
        main.findViewById(R.id.btnMenu).performClick();
        main.findViewById(R.id.moreMenuClose).performClick();
        assertEquals(View.GONE, card.getVisibility());
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_settings, 0);
        assertTrue(shown(main) instanceof SettingsFragment);
        main.onBackPressed();
        assertTrue(shown(main) instanceof VehicleListFragment);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog exit = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarActions() {
        MainActivity main = openMain(server, true);
        main.findViewById(R.id.searchBtn).performClick();
        assertEquals(SearchVehicleActivity.class, next(main));
        main.findViewById(R.id.addBtn).performClick();
        assertEquals(ScanBarCodeActivity.class, next(main));
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getHeaderView(0).findViewById(R.id.txtAppMode).performClick();
        assertEquals(UserTypeActivity.class, next(main));
        assertEquals("admin@fleet.example", ((TextView) drawer.getHeaderView(0).findViewById(R.id.parentname)).getText().toString());
        // the bell shows the count, opens the inbox and clears the count
        TextView badge = main.findViewById(R.id.badge_txt);
        server.session().storeInt("notification", 2);
        main.sendBroadcast(new Intent("alertmessage"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        main.findViewById(R.id.alertmsgNew).performClick();
        assertTrue(shown(main) instanceof InboxFragment);
        assertEquals(0, server.session().getIntdata("notification"));
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    private static GuideView guide(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tourWalksTheToolbarAndSkipIsRemembered() {
        MainActivity main = openMain(server, false);
        SharedPreference prefs = SharedPreference.getInstance(main);
        Dialog tour = dialogWith(R.id.starttour);
        tour.findViewById(R.id.starttour).performClick();
        assertFalse(tour.isShowing());
        assertTrue(prefs.getBooleanValue("apptour"));
        int[] targets = {R.id.viewMenu, R.id.searchBtn, R.id.alertmsgNew, R.id.viewfilter};
        for (int target : targets) {
            GuideView guide = guide(main);
            assertEquals(target, guide.target.getId());
            guide.dismiss();
        }
        assertNull(guide(main));
        assertNotNull("colour dialog", dialogWith(R.id.gotit));
        assertFalse(prefs.getBooleanValue("livetracking_activity"));

        prefs.StoreBoolean("apptour", false);
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogWith(R.id.skiptour).findViewById(R.id.skiptour).performClick();
        assertNull(guide(second));
        assertTrue(prefs.getBooleanValue("apptour") && prefs.getBooleanValue("livetracking_activity")
                && prefs.getBooleanValue("settings_fragment") && prefs.getBooleanValue("iMOBILIZERAVAILABLE"));
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("the tour is offered once", dialogWith(R.id.starttour));
    }

    @Test
    public void helpAndAboutScreens() {
        MainActivity main = openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_help, 0);
        SupportActivity help = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(server.session().getStringData("PAGE_SUPPORTHELP").toUpperCase(), help.Ttitle.getText().toString());
        assertEquals("http://track.support.example/API/android_api/assets/help.html", shadowOf(help.webView).getLastLoadedUrl());
        help.Tback.performClick();
        assertTrue(help.isFinishing());

        drawer.getMenu().performIdentifierAction(R.id.item_about, 0);
        AboutUsFragment about = Robolectric.buildActivity(AboutUsFragment.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String text = ((TextView) about.findViewById(R.id.txtAbout)).getText().toString();
        assertTrue(text, text.contains("Zalrodor Fleet") && text.contains(server.url()) && text.contains("Powered by Zalrodor Fleet"));
        about.findViewById(R.id.Tback).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void noticeRulesOnTheServer() {
        // a notice seen by one user is still shown to another; unknown ids and missing fields are refused
        Retrofit.RestService rest = GlobalApp.getRestService();
        assertEquals(1001, ServerRule.result((retrofit.Callback<PojoResponse.AddAssetHeader> cb) ->
                rest.updateNoticeCounter("121", "maria@fleet.example", cb)).getSuccess());
        assertEquals(0, ServerRule.result((retrofit.Callback<PojoResponse.NoticesForUserHeader> cb) ->
                rest.getNotice("7", "maria@fleet.example", cb)).getData().size());
        assertEquals(1, ServerRule.result((retrofit.Callback<PojoResponse.NoticesForUserHeader> cb) ->
                rest.getNotice("7", "admin@fleet.example", cb)).getData().size());
        assertEquals(2001, ServerRule.result((retrofit.Callback<PojoResponse.AddAssetHeader> cb) ->
                rest.updateNoticeCounter("999", "admin@fleet.example", cb)).getSuccess());
        assertEquals(2001, ServerRule.result((retrofit.Callback<PojoResponse.NoticesForUserHeader> cb) ->
                rest.getNotice("7", "", cb)).getSuccess());
    }
}

package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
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

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import PojoResponse.AddAssetHeader;
import PojoResponse.NoticesForUserHeader;
import Retrofit.RestService;
import fragments.AboutUsFragment;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** MainActivity's frame: start, notice, drawer, more-menu, toolbar, share, tour, Back, help and about. */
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

    /** Runs the services started so far, as the system would (the login's token refresh, the push jobs). */
    static void runStartedServices(Class<?>... skipped) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<?> cls = Class.forName(app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
                if (java.util.Arrays.asList(skipped).contains(cls)) {
                    continue;
                }
                Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The simple class name of the fragment in the home screen's container. */
    static String shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        return fragment.getClass().getSimpleName();
    }

    /** The simple class name of the next screen started. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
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

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static NavigationView drawer(Activity main) {
        return main.findViewById(R.id.navigationHlp);
    }

    @Test
    public void startShowsTheNoticeTheTourAndTheSavedTab() {
        server.session().storeInt("currentTab", 2);
        MainActivity main = openMain(server, false);
        assertEquals("MODEXSSECURE", server.session().getStringData("SR_VOUCHER_TYPE"));
        assertEquals(3, server.session().getInt("app_mode"));
        assertEquals("StatusFragment", shown(main));
        assertEquals(main.getString(R.string.dashboard_status), text(main.findViewById(R.id.txt_tooltitle)));
        assertTrue(shadowOf(main).getNextStartedService().getComponent().getClassName().endsWith("NotificationJobService"));
        assertNotNull("tour dialog", dialogWith(R.id.starttour));
        ServerRule.await("the notice", () -> dialogWith(R.id.btnGotit) != null);
        Dialog notice = dialogWith(R.id.btnGotit);
        assertEquals("INFO", text(notice.findViewById(R.id.txtTitle)));
        assertEquals("Welcome to Zalrodor Fleet.", text(notice.findViewById(R.id.txtMessage)));
        // the mode picker opens 2 s after the first start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("UserTypeActivity", next(main));
        // "got it": the server counts the notice as seen, and the next start shows none
        notice.findViewById(R.id.btnGotit).performClick();
        assertFalse(notice.isShowing());
        ServerRule.await("the seen counter", () -> {
            synchronized (server.store()) {
                return server.store().find("notices", "id", "121").get("seenBy").toString().contains("admin@fleet.example");
            }
        });
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.<NoticesForUserHeader>result(cb -> GlobalApp.getRestService().getNotice("7", "admin@fleet.example", cb));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith(R.id.btnGotit));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = openMain(server, true);
        Object[][] screens = {
                {R.id.item_status, "StatusFragment"}, {R.id.item_ble, "MyDeviceFragmnt"},
                {R.id.item_settings, "SettingsFragment"}, {R.id.item_inbox, "InboxFragment"},
                {R.id.item_home, "VehicleListFragment"}, {R.id.item_livemap, "TrackAllFragment"},
                {R.id.item_reminders, "ViewRemindersActivity"}, {R.id.item_help, "SupportActivity"},
                {R.id.item_complaints, "ViewComplaintsActivity"}, {R.id.item_about, "AboutUsFragment"},
                {R.id.item_areafence, "ViewAreafences"}, {R.id.item_order, "OfferSerivcesActivity"},
                {R.id.item_myAsset, "AssetsFragment"}, {R.id.item_jobPlan, "AdminJobListActivity"},
                {R.id.item_addRoute, "CreatedRouteActivity"}, {R.id.item_tripManager, "TripManagerActivity"},
                {R.id.item_setAlerts, "AlertsFragment"}, {R.id.item_attendance, "AttendanceFramelayout"},
                {R.id.item_assessment, "AssessmentActivity"}};
        for (int i = 0; i < screens.length; i++) {
            int item = (Integer) screens[i][0];
            assertTrue(drawer(main).getMenu().findItem(item).isVisible());
            drawer(main).getMenu().performIdentifierAction(item, 0);
            assertEquals(screens[i][1], i < 6 ? shown(main) : next(main));
        }
        drawer(main).getMenu().performIdentifierAction(R.id.item_share, 0);
        String share = shareText(main);
        assertTrue(share, share.startsWith(main.getString(R.string.app_name) + " Tracking Application"));
        assertTrue(share, share.endsWith("https://play.google.com/store/apps/details?id=com.zalrodor.tracker.app&hl=en"));

        // in basic mode the drawer hides the advanced items
        server.session().save("app_mode", 1);
        NavigationView basic = drawer(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertFalse(basic.getMenu().findItem(R.id.item_livemap).isVisible() || basic.getMenu().findItem(R.id.item_order).isVisible());
        assertTrue(basic.getMenu().findItem(R.id.item_help).isVisible());
        assertEquals("BASIC", text(basic.getHeaderView(0).findViewById(R.id.txtAppMode)));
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
        String[] cells = {"CreatedRouteActivity", "AssetsFragment", "AdminJobListActivity", "TripManagerActivity",
                "OfferSerivcesActivity", "AlertsFragment", "SupportActivity"};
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
        drawer(main).getMenu().performIdentifierAction(R.id.item_settings, 0);
        assertEquals("SettingsFragment", shown(main));
        main.onBackPressed();
        assertEquals("VehicleListFragment", shown(main));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarActions() {
        MainActivity main = openMain(server, true);
        main.findViewById(R.id.searchBtn).performClick();
        assertEquals("SearchVehicleActivity", next(main));
        main.findViewById(R.id.addBtn).performClick();
        assertEquals("ScanBarCodeActivity", next(main));
        drawer(main).getHeaderView(0).findViewById(R.id.txtAppMode).performClick();
        assertEquals("UserTypeActivity", next(main));
        assertEquals("admin@fleet.example", text(drawer(main).getHeaderView(0).findViewById(R.id.parentname)));
        // the bell shows the count, opens the inbox and clears the count
        TextView badge = main.findViewById(R.id.badge_txt);
        server.session().storeInt("notification", 2);
        main.sendBroadcast(new Intent("alertmessage"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", text(badge));
        main.findViewById(R.id.alertmsgNew).performClick();
        assertEquals("InboxFragment", shown(main));
        assertEquals(0, server.session().getIntdata("notification"));
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // back from the inbox goes to the dashboard, not to the exit question
        main.onBackPressed();
        assertEquals("VehicleListFragment", shown(main));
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
        for (int target : new int[]{R.id.viewMenu, R.id.searchBtn, R.id.alertmsgNew, R.id.viewfilter}) {
            assertEquals(target, guide(main).target.getId());
            guide(main).dismiss();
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
        drawer(main).getMenu().performIdentifierAction(R.id.item_help, 0);
        SupportActivity help = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(server.session().getStringData("PAGE_SUPPORTHELP").toUpperCase(), text(help.Ttitle));
        assertEquals("http://track.support.example/API/android_api/assets/help.html", shadowOf(help.webView).getLastLoadedUrl());
        help.Tback.performClick();
        assertTrue(help.isFinishing());

        drawer(main).getMenu().performIdentifierAction(R.id.item_about, 0);
        AboutUsFragment about = Robolectric.buildActivity(AboutUsFragment.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String shown = text(about.findViewById(R.id.txtAbout));
        assertTrue(shown, shown.contains("Zalrodor Fleet\n" + server.url() + "\nPowered by Zalrodor Fleet"));
        about.findViewById(R.id.Tback).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void noticeRulesOnTheServer() {
        // a notice seen by one user is still shown to another; unknown ids and missing fields are refused
        RestService rest = GlobalApp.getRestService();
        assertEquals(1001, ServerRule.<AddAssetHeader>result(cb -> rest.updateNoticeCounter("121", "maria@fleet.example", cb)).getSuccess());
        assertEquals(0, ServerRule.<NoticesForUserHeader>result(cb -> rest.getNotice("7", "maria@fleet.example", cb)).getData().size());
        assertEquals(1, ServerRule.<NoticesForUserHeader>result(cb -> rest.getNotice("7", "admin@fleet.example", cb)).getData().size());
        assertEquals(2001, ServerRule.<AddAssetHeader>result(cb -> rest.updateNoticeCounter("999", "admin@fleet.example", cb)).getSuccess());
        assertEquals(2001, ServerRule.<NoticesForUserHeader>result(cb -> rest.getNotice("7", "", cb)).getSuccess());
    }
}

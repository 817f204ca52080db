package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.Adsplash.AdListData;
import com.zalrodor.tracker.app.Adsplash.GetAdService;
import com.zalrodor.tracker.app.ApServices.DownloadLanguageService;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import Utils.SessionPraference;
import stubserver.Store;

/** The launcher: its routing, the update dialog, the splash ad and the language download. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public ServerRule server = new ServerRule();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits until the app starts an activity (or an outside intent) and returns its intent. */
    static Intent next(String what) {
        AtomicReference<Intent> found = new AtomicReference<>();
        await(what, () -> {
            found.set(shadowOf(app()).getNextStartedActivity());
            return found.get() != null;
        });
        return found.get();
    }

    static void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), next(screen.getSimpleName()).getComponent().getClassName());
    }

    static Intent startedService(Class<?> service) {
        AtomicReference<Intent> found = new AtomicReference<>();
        await(service.getSimpleName(), () -> {
            Intent intent = shadowOf(app()).getNextStartedService();
            while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(service.getName()))) {
                intent = shadowOf(app()).getNextStartedService();
            }
            found.set(intent);
            return intent != null;
        });
        return found.get();
    }

    /** The launcher screen, after its first second. */
    static SplashActivity splash(Intent intent) {
        shadowOf(app()).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(1);
        return splash;
    }

    static SplashActivity splash() {
        return splash(new Intent(app(), SplashActivity.class));
    }

    /** Intents broadcast with the action, collected in order. */
    static List<Intent> listen(String action) {
        List<Intent> heard = new ArrayList<>();
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(action));
        return heard;
    }

    private SessionPraference session() {
        return server.session();
    }

    /** Signed in with email earlier, language loaded, the vehicle-tracking home chosen. */
    private void signedIn() {
        server.signIn("admin@fleet.example", "admin123");
        session().storeBoolenData("IsSkip", true);
        session().storeBoolenData("IS_LangSet", true);
        session().storeStringData("SR_VOUCHER_TYPE", "MODEXSSECURE");
        shadowOf(app()).clearNextStartedActivities();
    }

    private static Dialog newDialog(Dialog before) {
        await("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void freshStartAsksForTheServerThenOpensThePhoneLogin() {
        session().clear();
        GlobalApp.setRestAdapter(null);
        splash();
        Intent host = next("the host screen");
        assertEquals(ChangeHostNameActivity.class.getName(), host.getComponent().getClassName());
        ChangeHostNameActivity screen = Robolectric.buildActivity(ChangeHostNameActivity.class, host).setup().get();
        ((EditText) screen.findViewById(R.id.edtHostName)).setText(server.url().substring("http://".length()) + "/");
        screen.findViewById(R.id.btnSaveHost).performClick();
        Intent again = next("the splash again");
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(server.url(), session().getStringData("hostname"));
        assertEquals("7", session().getStringData("PARENT_ID"));
        assertEquals("Zalrodor Fleet", session().getStringData("parentname"));
        assertEquals("1", session().getStringData("LANG_ID"));

        SplashActivity splash = splash(again);
        TextView powered = splash.findViewById(R.id.powered);
        assertEquals(View.VISIBLE, powered.getVisibility());
        assertEquals("Powered by Zalrodor Fleet", powered.getText().toString());
        assertOpens(StartupLoginActivity.class);
        assertTrue(session().getBoolenData("IS_LangSet"));
        assertEquals("Login", session().getStringData("TXT_LOGIN"));

        // the next start checks the version (up to date) and, signed out, opens the phone login again
        splash();
        assertOpens(StartupLoginActivity.class);
    }

    @Test
    public void signedInStartFollowsTheAccountCheck() {
        signedIn();
        // the app has not loaded the account yet: it counts as changed, the vehicles and texts are reloaded
        splash();
        assertOpens(MainActivity.class);
        assertEquals("on", session().getStringData("accountUpdateStatus"));
        startedService(DownloadLanguageService.class);

        synchronized (server.store()) {
            server.store().find("accounts", "accountID", "11").addProperty("status", "suspended");
        }
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity suspended = splash();
        Dialog dialog = newDialog(before);
        assertEquals("This account is suspended. Please contact Zalrodor Fleet.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("the splash to close", suspended::isFinishing);

        // the password was changed elsewhere: signed out, back to the start
        session().storeStringData("Password", "old");
        splash();
        assertEquals(SplashActivity.class.getName(), next("the launcher").getComponent().getClassName());
        assertFalse(session().getBoolenData("IsLoggedIn"));
        assertEquals(server.url(), session().getStringData("hostname"));
    }

    @Test
    public void olderVersionOffersTheUpdate() {
        session().storeBoolenData("IS_LangSet", true);
        synchronized (server.store()) {
            server.store().object("app").addProperty("latestVersionCode", 2);
        }
        splash();
        Dialog later = newDialog(null);
        TextView btnlater = later.findViewById(R.id.btnlater);
        assertEquals(View.VISIBLE, btnlater.getVisibility());
        assertEquals("v1.0 ", ((TextView) later.findViewById(R.id.tvVersion)).getText().toString());
        startedService(DownloadLanguageService.class);
        btnlater.performClick();
        assertFalse(later.isShowing());
        assertOpens(StartupLoginActivity.class);

        SplashActivity splash = splash();
        Dialog update = newDialog(later);
        update.findViewById(R.id.btnupdate).performClick();
        Intent store = next("the store");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zalrodor.tracker.app", store.getDataString());
        assertTrue(splash.isFinishing());

        // below the minimum the update is forced: no Later
        synchronized (server.store()) {
            server.store().object("app").addProperty("minVersionCode", 2);
        }
        splash();
        assertEquals(View.GONE, newDialog(update).findViewById(R.id.btnlater).getVisibility());
    }

    private SplashActivity splashAd() {
        signedIn();
        synchronized (server.store()) {
            // as the vehicle list stores it: the account has not changed since
            session().storeStringData("accountUpdateTime", Store.str(server.store().find("accounts", "accountID", "11"), "lastUpdateTime"));
        }
        SplashActivity splash = splash();
        Robolectric.buildService(GetAdService.class, startedService(GetAdService.class)).create().startCommand(0, 1);
        return splash;
    }

    @Test
    public void signedInStartShowsTheSplashAd() {
        SplashActivity splash = splashAd();
        TextView timer = splash.findViewById(R.id.AdskipTime);
        await("the ad picture", () -> splash.findViewById(R.id.myadImage).getVisibility() == View.VISIBLE
                && splash.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.lay_splashmain).getVisibility());
        await("the timer", () -> {
            idle(1);
            return timer.getText().toString().startsWith("Skip ad in");
        });
        assertFalse(timer.isEnabled());
        assertFalse(splash.findViewById(R.id.cross).isEnabled());
        await("the skip", () -> {
            idle(1);
            return timer.isEnabled();
        });
        assertEquals("Skip Ad", timer.getText().toString());

        splash.findViewById(R.id.call).performClick();
        Intent dial = next("the dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550500001", dial.getDataString());
        synchronized (server.store()) {
            JsonObject log = server.store().where("adLogs", "adKey", "171").get(0);
            assertEquals("1", Store.str(log, "clicks"));
        }
        timer.performClick();
        assertOpens(MainActivity.class);
    }

    @Test
    public void theCrossStopsTheAdTimer() {
        SplashActivity splash = splashAd();
        View cross = splash.findViewById(R.id.cross);
        await("the cross", () -> {
            idle(1);
            return cross.isEnabled();
        });
        cross.performClick();
        assertOpens(MainActivity.class);
        idle(8);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void adClosesByItselfWhenItsDurationsAreEqual() {
        synchronized (server.store()) {
            server.store().find("ads", "adKey", "171").addProperty("minDuration", "3");
            server.store().find("ads", "adKey", "171").addProperty("maxduration", "3");
        }
        SplashActivity splash = splashAd();
        await("the ad picture", () -> splash.findViewById(R.id.myadImage).getVisibility() == View.VISIBLE);
        await("the ad to close", () -> {
            idle(1);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        assertOpens(MainActivity.class);
    }

    @Test
    public void withNoAdTheSplashGoesOn() {
        synchronized (server.store()) {
            server.store().find("ads", "adKey", "171").addProperty("screenType", "NONE");
        }
        SplashActivity splash = splashAd();
        assertOpens(MainActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void sliderAdsAreBroadcastAsAList() {
        List<Intent> heard = listen(GetAdService.AD_INTENT);
        Intent slider = new Intent(app(), GetAdService.class).putExtra(GetAdService.IS_SLIDER, true);
        Robolectric.buildService(GetAdService.class, slider).create().startCommand(0, 1);
        await("the slider ads", () -> !heard.isEmpty());
        ArrayList<AdListData> ads = heard.get(0).getParcelableArrayListExtra("data");
        assertEquals(1, ads.size());
        assertEquals(server.url() + "/images/ad_banner.png", ads.get(0).getAdUrl());
        synchronized (server.store()) {
            assertEquals(1, server.store().where("adLogs", "adKey", "172").size());
        }
    }

    @Test
    public void updateReloadsTheChosenLanguage() {
        session().storeBoolenData("IS_LangSet", true);
        session().storeStringData("LANG_ID", "2");
        synchronized (server.store()) {
            server.store().object("app").addProperty("latestVersionCode", 2);
        }
        splash();
        Intent start = startedService(DownloadLanguageService.class);
        List<Intent> heard = listen(DownloadLanguageService.INTENT_CODE);
        DownloadLanguageService service = Robolectric.buildService(DownloadLanguageService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        await("the Spanish texts", () -> "Entrar".equals(session().getStringData("TXT_LOGIN")));
        assertTrue(heard.isEmpty());
        idle(3);
        await("the broadcast", () -> !heard.isEmpty());
        assertEquals(DownloadLanguageService.OK, heard.get(0).getIntExtra(DownloadLanguageService.INTENT_CODE, 0));
        assertTrue(shadowOf(service).isStoppedBySelf());

        session().storeStringData("LANG_ID", "99");
        DownloadLanguageService unknown = Robolectric.buildService(DownloadLanguageService.class, start).create().get();
        unknown.onStartCommand(start, 0, 2);
        await("the failure", () -> heard.size() == 2);
        assertEquals(DownloadLanguageService.FAILED, heard.get(1).getIntExtra(DownloadLanguageService.INTENT_CODE, 0));
        assertEquals("Entrar", session().getStringData("TXT_LOGIN"));
    }
}

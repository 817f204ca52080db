package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;


import com.zalrodor.tracker.app.NotificationService.NotificationJobService;

import java.util.List;
import java.util.stream.Collectors;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import Utils.SessionPraference;

/** SettingsFragment: default screen, sync networks, auto refresh, notifications, links, change service, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity main;

    private void openSettings() {
        main = HomeTest.openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_settings, 0);
        assertEquals("SettingsFragment", HomeTest.shown(main));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preferencesAreStoredAndTheDefaultScreenOpensNextTime() {
        openSettings();
        SessionPraference session = server.session();
        assertEquals("Harbor Logistics", ((TextView) main.findViewById(R.id.txtAccountName)).getText().toString());
        assertEquals("admin@fleet.example", ((TextView) main.findViewById(R.id.txtAccountEmail)).getText().toString());
        assertEquals("Advance", ((TextView) main.findViewById(R.id.txt_AppMode_hint)).getText().toString());
        click(R.id.radio_status);
        assertEquals(2, session.getIntdata("currentTab"));
        ((CompoundButton) main.findViewById(R.id.checkwifi)).setChecked(false);
        assertFalse(session.getBoolenData("wifi"));
        assertTrue(session.getBoolenData("mobiledata"));
        click(R.id.switch_autorefresh);
        assertFalse(session.getBoolenData("AUTO_REFRESH"));
        ((DiscreteSeekBar) main.findViewById(R.id.seekbar)).setProgress(30);
        assertEquals(30, session.getIntdata("refreshduration"));
        assertEquals("30 sec", ((TextView) main.findViewById(R.id.txt_duration)).getText().toString());
        // notifications off asks first: Cancel keeps them on, Stop turns them off
        SwitchCompat notifications = main.findViewById(R.id.switch_notification);
        click(R.id.switch_notification);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(notifications.isChecked() && session.getBoolenData("shownotifications"));
        click(R.id.switch_notification);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(notifications.isChecked() || session.getBoolenData("shownotifications"));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("StatusFragment", HomeTest.shown(next));
    }

    @Test
    public void linksChangeOfServiceAndLogout() {
        openSettings();
        String[] links = {"ChangeProfileDetails", "ChangeLanguageActivity", "PreferencesActivity", "UserTypeActivity"};
        int[] ids = {R.id.editProfile, R.id.changeLanguage, R.id.lay_ble, R.id.lay_AppMode};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(links[i], HomeTest.next(main));
        }
        // only the "NA" placeholder is hidden, not the letters inside a name
        server.session().storeStringData("KEY_ACCOUNTNAME", "NATIONAL CARRIERS");
        main.getSupportFragmentManager().findFragmentById(R.id.containerView).onResume();
        assertEquals("NATIONAL CARRIERS", ((TextView) main.findViewById(R.id.txtAccountName)).getText().toString());

        click(R.id.cardChangeProfile);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        click(R.id.cardChangeProfile);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ServiceSelectionActivity", HomeTest.next(main));
        assertTrue(main.isFinishing());

        click(R.id.logout);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("SplashActivity", HomeTest.next(main));
        assertEquals("NA", server.session().getStringData("UserID"));
        assertEquals(server.url(), server.session().getStringData("hostname"));
    }

    @Test
    public void logoutLeavesTheNextAccountNoneOfTheVehiclesOrMessages() {
        DashboardTest.resetDatabase();
        main = HomeTest.openMain(server, true);
        DashboardTest.runService(main);
        DashboardTest.stopService();
        main.startService(new Intent(main, NotificationJobService.class));
        HomeTest.runStartedServices();
        ServerRule.await("the admin's message", () -> "1".equals(((TextView) main.findViewById(R.id.badge_txt)).getText().toString()));
        ((NavigationView) main.findViewById(R.id.navigationHlp)).getMenu().performIdentifierAction(R.id.item_settings, 0);
        assertEquals("SettingsFragment", HomeTest.shown(main));
        click(R.id.logout);
        answer(AlertDialog.BUTTON_POSITIVE);

        server.signIn("driver@fleet.example", "driver123");
        server.session().storeStringData("SR_VOUCHER_TYPE", "MODEXSSECURE");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardTest.runService(next);
        List<String> names = DashboardTest.names(DashboardTest.list(next), R.id.txtAssetName);
        assertEquals(List.of("Car 01", "Diego's phone"), names.stream().sorted().collect(Collectors.toList()));
        DashboardTest.stopService();
        next.findViewById(R.id.alertmsgNew).performClick();
        assertEquals("InboxFragment", HomeTest.shown(next));
        assertEquals(View.VISIBLE, next.findViewById(R.id.txtNoData).getVisibility());
    }
}

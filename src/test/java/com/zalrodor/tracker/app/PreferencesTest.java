package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SwitchCompat;

import com.zalrodor.tracker.app.ble.BluetoothLEService;
import com.zalrodor.tracker.app.ble.preferences.PreferencesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** PreferencesActivity (settings, "BLE"): binds the service while shown and keeps it in the foreground on request. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void foregroundIsSetOnTheBoundServiceAndRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = HomeTest.openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_settings, 0);
        assertEquals("SettingsFragment", HomeTest.shown(main));
        main.findViewById(R.id.lay_ble).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), opened.getComponent().getClassName());

        BluetoothLEService service = MyDeviceTest.bindableService();
        ActivityController<PreferencesActivity> preferences = Robolectric.buildActivity(PreferencesActivity.class, opened).setup();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        SwitchCompat foreground = preferences.get().findViewById(R.id.switchForeground);
        assertFalse(foreground.isChecked());
        foreground.setChecked(true);
        assertTrue(server.session().getBoolenData("BLE_FOREGROUND"));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(main.getString(R.string.ble_running), shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());

        // back closes the screen and unbinds; the service stays in the foreground, and the option shows next time
        preferences.get().findViewById(R.id.Tback).performClick();
        assertTrue(preferences.get().isFinishing());
        preferences.pause().stop().destroy();
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        assertFalse(shadowOf(service).isForegroundStopped());
        PreferencesActivity again = Robolectric.buildActivity(PreferencesActivity.class, opened).setup().get();
        SwitchCompat shown = again.findViewById(R.id.switchForeground);
        assertTrue(shown.isChecked());
        shown.setChecked(false);
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).isStoppedBySelf());
    }
}

package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.click;
import static com.zalrodor.tracker.app.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import app_user_type.UserTypeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app-mode picker: opened by the home on its first run and by its mode label. */
@RunWith(RobolectricTestRunner.class)
public class UserTypeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void firstRunOfTheHomeAsksForTheModeAndThePickIsShown() {
        server.signIn("admin@fleet.example", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, server.session().getInt("app_mode"));
        UserTypeActivity picker = next(UserTypeActivity.class);
        TextView advance = picker.findViewById(R.id.modeAdvance);
        assertEquals(picker.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) advance.getBackground()).getColor());
        home.pause();
        click(picker.findViewById(R.id.modeBasic));
        assertTrue(picker.isFinishing());
        assertEquals(1, server.session().getInt("app_mode"));
        home.resume();
        TextView label = ((NavigationView) home.get().findViewById(R.id.navigationHlp)).getHeaderView(0).findViewById(R.id.txtAppMode);
        assertEquals("BASIC", label.getText().toString());

        click(label);
        click(next(UserTypeActivity.class).findViewById(R.id.modeIntermediate));
        assertEquals(2, server.session().getInt("app_mode"));
        // intermediate shows again the devices and orders that basic hid
        home.pause().resume();
        Menu menu = ((NavigationView) home.get().findViewById(R.id.navigationHlp)).getMenu();
        assertTrue(menu.findItem(R.id.item_ble).isVisible());
        assertTrue(menu.findItem(R.id.item_order).isVisible());
        assertFalse(menu.findItem(R.id.item_livemap).isVisible());
    }
}

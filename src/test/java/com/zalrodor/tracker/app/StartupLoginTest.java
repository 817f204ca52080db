package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.click;
import static com.zalrodor.tracker.app.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The country picker, phone login, the switch to email login. */
@RunWith(RobolectricTestRunner.class)
public class StartupLoginTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens phone login and waits for its first country. */
    static StartupLoginActivity open() {
        StartupLoginActivity phone = Robolectric.buildActivity(StartupLoginActivity.class).setup().get();
        ServerRule.await("the countries", () -> text(phone, R.id.txtCountryCode).equals("+1"));
        return phone;
    }

    static String text(StartupLoginActivity phone, int id) {
        return ((TextView) phone.findViewById(id)).getText().toString();
    }

    private String otpOf(String mobile) {
        synchronized (server.store()) {
            return Store.str(server.store().find("otps", "mobile", mobile), "otp");
        }
    }

    @Test
    public void firstCountryIsPickedAndAnotherCanBeChosen() {
        StartupLoginActivity phone = open();
        assertEquals("UNITED STATES", text(phone, R.id.txtCountryname));
        assertEquals("10", server.session().getStringData("numbrlength"));
        click(phone.findViewById(R.id.changeCountry));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("+34 | Spain", list.getAdapter().getItem(1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(picker.isShowing());
        assertEquals("+34", text(phone, R.id.txtCountryCode));
        assertEquals("SPAIN", text(phone, R.id.txtCountryname));
        assertEquals("9", server.session().getStringData("numbrlength"));
        assertEquals("ES", server.session().getStringData("sortname"));
        assertEquals("+01:00", server.session().getStringData("offset"));
    }

    @Test
    public void registeredNumberGetsAnOtpAndOpensTheOtpScreen() {
        StartupLoginActivity phone = open();
        ((EditText) phone.findViewById(R.id.input_email)).setText("5550100002");
        click(phone.findViewById(R.id.btn_login));
        next(OtpActivity.class);
        assertTrue(phone.isFinishing());
        assertEquals("5550100002", server.session().getStringData("phoneN_um"));
        assertTrue(server.session().getBoolenData("ISOTP"));
        assertEquals(4, otpOf("5550100002").length());
    }

    @Test
    public void wrongLengthOrUnknownNumberStaysOnTheScreen() {
        StartupLoginActivity phone = open();
        EditText input = phone.findViewById(R.id.input_email);
        input.setText("555010000");
        click(phone.findViewById(R.id.btn_login));
        assertEquals("Invalid Phone Number", input.getError().toString());
        input.setText("5550199999");
        click(phone.findViewById(R.id.btn_login));
        ServerRule.await("the refusal", () -> "This number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertFalse(server.session().getBoolenData("ISOTP"));
        assertEquals("", otpOf("5550199999"));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void loginWithEmailOpensEmailLoginOrTheHomeWhenLoggedIn() {
        StartupLoginActivity phone = open();
        click(phone.findViewById(R.id.skipLogin));
        next(LoginActivity.class);
        assertTrue(phone.isFinishing());
        assertTrue(server.session().getBoolenData("IsSkip"));

        server.session().storeBoolenData("IsLoggedIn", true);
        StartupLoginActivity again = open();
        click(again.findViewById(R.id.skipLogin));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

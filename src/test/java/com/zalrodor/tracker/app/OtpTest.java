package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.click;
import static com.zalrodor.tracker.app.LoginTest.next;
import static com.zalrodor.tracker.app.LoginTest.userField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The OTP check, resending it, changing the number. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Asks for an OTP on phone login, as the driver does, and returns the OTP screen it opens. */
    private OtpActivity otpScreen() {
        StartupLoginActivity phone = StartupLoginTest.open();
        ((EditText) phone.findViewById(R.id.input_email)).setText("5550100002");
        click(phone.findViewById(R.id.btn_login));
        OtpActivity otp = next(OtpActivity.class);
        assertEquals("5550100002", otp.txtOTPPhoneNumber.getText().toString());
        return otp;
    }

    private JsonObject issued() {
        synchronized (server.store()) {
            return server.store().find("otps", "mobile", "5550100002");
        }
    }

    @Test
    public void rightOtpSignsInUploadsTheTokenAndOpensServiceSelection() {
        server.session().storeStringData("gcmid", "token-of-this-phone");
        OtpActivity otp = otpScreen();
        otp.mPinView.setText(Store.str(issued(), "otp"));
        click(otp.btnVerifyOTP);
        next(ServiceSelectionActivity.class);
        assertTrue(otp.isFinishing());
        assertTrue(server.session().getBoolenData("isphoneN_um"));
        assertTrue(server.session().getBoolenData("IsLoggedIn"));
        assertEquals("driver@fleet.example", server.session().getStringData("UserID"));
        assertEquals("102", server.session().getStringData("xssecure_userid"));
        assertEquals("12", server.session().getStringData("accountID"));
        assertEquals("502", server.session().getStringData("KEY_DRIVER_REGID"));
        assertNull(issued());
        ServerRule.await("the token upload", () -> "token-of-this-phone".equals(userField(server, "driver@fleet.example", "gcmid")));
    }

    @Test
    public void emptyOrWrongOtpIsRefused() {
        OtpActivity otp = otpScreen();
        click(otp.btnVerifyOTP);
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast());
        String right = Store.str(issued(), "otp");
        otp.mPinView.setText(right.equals("0000") ? "1111" : "0000");
        click(otp.btnVerifyOTP);
        ServerRule.await("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        assertFalse(server.session().getBoolenData("isphoneN_um"));
        assertEquals(right, Store.str(issued(), "otp"));
    }

    @Test
    public void resendWaitsForTheCountdownThenIssuesANewOtp() {
        OtpActivity otp = otpScreen();
        JsonObject first = issued();
        click(otp.btnResendOTP);
        TextView snack = otp.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Please wait we have already sent an OTP on your given mobile number", snack.getText().toString());
        assertSame(first, issued());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertFalse(otp.btnResendOTP.getText().toString().contains(":"));
        click(otp.btnResendOTP);
        ServerRule.await("the new OTP", () -> "A new OTP was sent to +1 5550100002".equals(ShadowToast.getTextOfLatestToast()));
        assertNotSame(first, issued());
        assertTrue(otp.btnResendOTP.getText().toString().matches("0[12]:\\d\\d"));
    }

    @Test
    public void tappingTheNumberGoesBackToChangeIt() {
        OtpActivity otp = otpScreen();
        click(otp.txtOTPPhoneNumber);
        next(StartupLoginActivity.class);
        assertTrue(otp.isFinishing());
        assertFalse(server.session().getBoolenData("ISOTP"));
    }
}

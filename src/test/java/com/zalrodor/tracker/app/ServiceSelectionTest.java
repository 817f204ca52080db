package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.click;
import static com.zalrodor.tracker.app.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;
import com.zalrodor.tracker.app.jobPlan.JobListActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The service picker every sign-in ends on, and a new user's way from the app's start to each home. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSelectionTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static final Object[][] SERVICES = {
            {R.id.modeVehicle, "MODEXSSECURE", MainActivity.class},
            {R.id.modeMobile, "MODEMOBILE", TrackHubActivity.class},
            {R.id.modeDriver, "MODEDRIVER", TrackHubActivity.class},
            {R.id.modeJobPlan, "MODEJOBPLAN", JobListActivity.class}};

    /** Starts the app as the launcher does and follows it to phone login. */
    private StartupLoginActivity start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(StartupLoginActivity.class);
    }

    /** Picks the service on the service selection and checks that it is stored and its home opens. */
    @SuppressWarnings("unchecked")
    private void pick(Object[] service) {
        ServiceSelectionActivity picker = next(ServiceSelectionActivity.class);
        click(picker.findViewById((Integer) service[0]));
        assertEquals(service[1], server.session().getStringData("SR_VOUCHER_TYPE"));
        assertTrue(picker.isFinishing());
        home((Class<? extends Activity>) service[2]);
    }

    private void home(Class<? extends Activity> home) {
        next(home);
        // what the home opens by itself (the mode picker, the voucher check) is not followed here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void newUserReachesEachHomeThroughPhoneLoginAndOtp() {
        for (Object[] service : SERVICES) {
            server.session().clear();
            server.setHost(server.url());
            StartupLoginActivity phone = start();
            ServerRule.await("the countries", () -> StartupLoginTest.text(phone, R.id.txtCountryCode).equals("+1"));
            ((EditText) phone.findViewById(R.id.input_email)).setText("5550100002");
            click(phone.findViewById(R.id.btn_login));
            OtpActivity otp = next(OtpActivity.class);
            synchronized (server.store()) {
                otp.mPinView.setText(Store.str(server.store().find("otps", "mobile", "5550100002"), "otp"));
            }
            click(otp.btnVerifyOTP);
            pick(service);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newUserReachesEachHomeThroughEmailLoginAndTheSplashKeepsIt() {
        for (Object[] service : SERVICES) {
            server.session().clear();
            server.setHost(server.url());
            click(start().findViewById(R.id.skipLogin));
            LoginActivity login = next(LoginActivity.class);
            login.userid.setText("admin@fleet.example");
            login.userpass.setText("admin123");
            click(login.submit);
            pick(service);
            Robolectric.buildActivity(SplashActivity.class).setup();
            home((Class<? extends Activity>) service[2]);
        }
    }
}

package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.LoginTest.next;
import static com.zalrodor.tracker.app.TrackHubTest.checkVoucher;
import static com.zalrodor.tracker.app.TrackHubTest.openHub;
import static com.zalrodor.tracker.app.TrackHubTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app._HubTracking.CheckVoucherActivity;
import com.zalrodor.tracker.app.jobPlan.JobListActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voucher check's refusals, Try again and Exit. */
@RunWith(RobolectricTestRunner.class)
public class CheckVoucherTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static String error(CheckVoucherActivity check) {
        return ((TextView) check.findViewById(R.id.veTitle)).getText().toString();
    }

    @Test
    public void refusedVoucherCanBeRetriedOrLeft() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, TrackHubTest.ANDROID_KEY);
        JsonObject voucher;
        synchronized (server.store()) {
            voucher = server.store().find("vouchers", "voucherCode", "MT-0001");
            voucher.addProperty("androidKey", "another-phone");
        }
        CheckVoucherActivity check = checkVoucher(openHub(server, R.id.modeDriver));
        assertFalse(check.isFinishing());
        assertEquals("This voucher is in use on another phone", error(check));

        synchronized (server.store()) {
            server.store().delete("vouchers", "voucherCode", "MT-0001");
        }
        tap(check.findViewById(R.id.btnRetry));
        ServerRule.await("the answer", () -> error(check).equals("No voucher for this phone number"));

        synchronized (server.store()) {
            voucher.addProperty("androidKey", TrackHubTest.ANDROID_KEY);
            server.store().insert("vouchers", voucher);
        }
        tap(check.findViewById(R.id.btnRetry));
        ServerRule.await("the voucher", check::isFinishing);
        assertEquals("MT-0001", server.session().getStringData("MVOUCHERCODE"));
    }

    /** The voucher the check stored goes with the job plan's requests: the phone's jobs show on both pages. */
    @Test
    public void theJobPlanSendsTheStoredVoucher() {
        synchronized (server.store()) {
            server.store().find("jobAssignments", "assignmentID", "81").addProperty("employeeID", "102");
            server.store().find("jobAssignments", "assignmentID", "82").addProperty("employeeID", "102");
            server.store().find("jobAssignments", "assignmentID", "82").addProperty("status", "PROCESSING");
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, TrackHubTest.ANDROID_KEY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        checkVoucher(openHub(server, R.id.modeMobile));
        tap(Robolectric.buildActivity(ServiceSelectionActivity.class).setup().get().findViewById(R.id.modeJobPlan));
        JobListActivity jobs = next(JobListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // the pages come 100 ms later
        ServerRule.await("the upcoming and running jobs", () -> jobs.findViewById(R.id.txt_tcktValue) != null
                && ((TextView) jobs.findViewById(R.id.txtTcktRun)).getText().toString().equals("(JOB-0072)"));
        assertEquals("JOB-0071", ((TextView) jobs.findViewById(R.id.txt_tcktValue)).getText().toString());
    }

    @Test
    public void exitGoesBackToTheServices() {
        synchronized (server.store()) {
            server.store().delete("vouchers", "voucherCode", "MT-0001");
        }
        CheckVoucherActivity check = checkVoucher(openHub(server, R.id.modeMobile));
        tap(check.findViewById(R.id.btnExit));
        assertTrue(check.isFinishing());
        next(ServiceSelectionActivity.class);
    }
}

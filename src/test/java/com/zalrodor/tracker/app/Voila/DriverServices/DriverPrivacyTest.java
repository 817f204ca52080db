package com.zalrodor.tracker.app.Voila.DriverServices;

import static com.zalrodor.tracker.app.CreatedRouteTest.click;
import static com.zalrodor.tracker.app.CreatedRouteTest.dialogMessage;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * DriverSettingsService stores the phone's policy (nothing in the app starts it yet:
 * HubBaseActivity.startPrivacyService is private and never called); DriverPrivacyActivity,
 * as TrackHubActivity's settings button opens it, shows that policy and keeps the SOS number.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverPrivacyTest {

    @Rule
    public ServerRule server = new ServerRule();

    private void fetchPolicy() {
        DriverSettingsService service = Robolectric.buildService(DriverSettingsService.class).create().get();
        service.onHandleWork(new Intent().putExtra("id", "356000000001005"));
    }

    @Test
    public void thePhonesPolicyIsStoredAndShownAndTheSosNumberKept() {
        server.signIn("driver@fleet.example", "driver123");
        fetchPolicy();
        await("the policy", () -> "1".equals(server.session().get("DisNeverSleep")));
        assertEquals("diego.fleet@example.com 0 1 0", server.session().get("DgmailAccount") + " " + server.session().get("DisAllowExit")
                + " " + server.session().get("DisAllowHome") + " " + server.session().get("DisKillApp"));

        DriverPrivacyActivity settings = Robolectric.buildActivity(DriverPrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverPrivacyActivity.class)).setup().get();
        String checked = "";
        for (int id : new int[]{R.id.ck_reboot, R.id.ck_wake, R.id.ck_wake_on_charging, R.id.ck_allowExit}) {
            checked += ((AppCompatCheckBox) settings.findViewById(id)).isChecked() ? "1" : "0";
        }
        assertEquals("1110", checked);

        // no SOS number yet: its editor is open at once; a blank one is refused
        Dialog sos = ShadowDialog.getLatestDialog();
        ((EditText) sos.findViewById(R.id.edtSOS)).setText("   ");
        click(sos.findViewById(R.id.saveSOS));
        assertEquals("Please enter valid number", dialogMessage());
        ((EditText) sos.findViewById(R.id.edtSOS)).setText(" 112 ");
        click(sos.findViewById(R.id.saveSOS));
        assertFalse(sos.isShowing());
        assertEquals("112", server.session().get("sos_number"));
        assertEquals("112", ((TextView) settings.findViewById(R.id.sosValue)).getText().toString());

        click(settings, R.id.cardEditSOS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(settings, R.id.Tback);
        assertTrue(settings.isFinishing());
    }
}

package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.AssetScreens.dialogMessage;
import static com.zalrodor.tracker.app.AssetScreens.next;
import static com.zalrodor.tracker.app.AssetScreens.open;
import static com.zalrodor.tracker.app.AssetScreens.tapRow;
import static com.zalrodor.tracker.app.AssetScreens.texts;
import static com.zalrodor.tracker.app.AssetScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fragments.AddAlerts.AddLiveAlert;
import fragments.AddAlerts.AlertsFragment;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

/** An alert rule for one vehicle, as live tracking opens the screen, and the alerts list. */
@RunWith(RobolectricTestRunner.class)
public class AddLiveAlertTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AddLiveAlert screen;

    /** Live tracking's "add alert" opens the screen with the vehicle under "data". */
    @After
    public void forgetAssets() {
        AssetScreens.forgetAssets();
    }

    @Before
    public void openForVan01() {
        AssetScreens.signInWithAssets(server);
        VehicleTable van = null;
        for (VehicleTable vehicle : VehicleDatabase.getInstance(RuntimeEnvironment.getApplication()).getVehiclesList()) {
            if (vehicle.assetName.equals("Van 01")) {
                van = vehicle;
            }
        }
        screen = open(AddLiveAlert.class, new Intent(RuntimeEnvironment.getApplication(), AddLiveAlert.class).putExtra("data", van));
    }

    @Test
    public void addsTheChosenRuleWithTheChosenNotificationTypeAndListsIt() {
        RecyclerView rules = screen.findViewById(R.id.recycleView);
        until("the rules", () -> rules.getAdapter() != null);
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals("Van 01", screen.<android.widget.TextView>findViewById(R.id.txtVehicleName).getText().toString());

        tapRow(rules, 2);
        assertEquals("3", screen.ruleID);
        screen.findViewById(R.id.addAlert).performClick();
        until("the notification types", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Notices", types.getAdapter().getItem(1));
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        until("the answer", () -> dialogMessage() != null && dialogMessage().contains("added"));
        assertEquals("Ignition on alert added to Van 01", dialogMessage());
        synchronized (server.store()) {
            List<JsonObject> alerts = server.store().where("alerts", "deviceID", "1003");
            assertEquals(1, alerts.size());
            assertEquals("3", alerts.get(0).get("ruleID").getAsString());
            assertEquals("2", alerts.get(0).get("notificationID").getAsString());
        }

        screen.findViewById(R.id.viewAlert).performClick();
        AlertsFragment list = next(screen, AlertsFragment.class);
        until("the alerts", () -> texts(list).contains("Ignition on - Van 01 (Notices)"));
        assertTrue(texts(list).contains("Over speed - Truck 01 (Alerts)"));
    }

    @Test
    public void addWithoutARuleAsksForOneAndSendsNothing() {
        until("the rules", () -> screen.<RecyclerView>findViewById(R.id.recycleView).getAdapter() != null);
        screen.findViewById(R.id.addAlert).performClick();
        assertEquals("Please select alert rule", dialogMessage());
        synchronized (server.store()) {
            assertEquals(1, server.store().table("alerts").size());
        }
        ShadowDialog.getLatestDialog().dismiss();
        AssetScreens.settle();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}

package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ReportsTest.click;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.OBDInfoActivity;
import com.zalrodor.tracker.app.XSSecureReports.elocksettings.ELockActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import PojoResponse.ELockHead;
import stubserver.Store;

/** The e-lock unlock and the OBD readings. */
@RunWith(RobolectricTestRunner.class)
public class ELockTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the unlock screen as VehicleLiveTrackingActivity's e-lock dialog does. */
    static ActivityController<ELockActivity> unlock(String assetID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ELockActivity.class).putExtra("data", assetID);
        return Robolectric.buildActivity(ELockActivity.class, intent).setup();
    }

    @Test
    public void unlockSendsTheCommandThenFindsTheLockOpen() {
        ELockActivity lock = unlock("32").get();
        await("the command", () -> shown(lock, R.id.txtUnlocking).equals(P.ttf("Command sent successfully")));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.lastRl).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await("the status", () -> shown(lock, R.id.txtCheckUnlocking).equals(P.ttf("Unlocked successfully")));
        assertEquals(P.ttf("Total Unlock Number") + " 1", shown(lock, R.id.txtLockCount));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.lockFinalStatusImage).getVisibility());
        synchronized (server.store()) {
            JsonObject command = server.store().find("deviceCommands", "assetID", "32");
            assertEquals("UNLOCK", Store.str(command, "command"));
            assertEquals("NK_Lock", Store.str(command, "commandType"));
            assertEquals("OPEN", Store.str(server.store().find("vehicles", "assetID", "32"), "lockStatus"));
        }
        click(lock, R.id.cardBack);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void refusedCommandStopsItsSpinnerAndNothingRunsAfterTheScreenCloses() {
        ELockActivity refused = unlock("99").get();
        await("the answer", () -> shown(refused, R.id.txtUnlocking).equals("Unknown asset: 99"));
        assertEquals(View.GONE, refused.findViewById(R.id.progUnlocking).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.statusUnlocking).getVisibility());
        click(refused, R.id.txtUnlocking);
        await("the retry", () -> shown(refused, R.id.txtUnlocking).equals("Unknown asset: 99"));
        synchronized (server.store()) {
            assertEquals(0, server.store().table("deviceCommands").size());
        }

        ActivityController<ELockActivity> closed = unlock("32");
        await("the command", () -> shown(closed.get(), R.id.txtUnlocking).equals(P.ttf("Command sent successfully")));
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("", shown(closed.get(), R.id.txtCheckUnlocking));
    }

    @Test
    public void obdShowsTheVehiclesReadings() {
        ELockHead status = ServerRule.result(cb -> GlobalApp.getRestService().getLockStatus("31", cb));
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", status.getData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OBDInfoActivity.class).putExtra("data", bundle);
        OBDInfoActivity obd = Robolectric.buildActivity(OBDInfoActivity.class, intent).setup().get();
        assertEquals("1650", shown(obd, R.id.txtEngineSpeed));
        assertEquals("88", shown(obd, R.id.txtCoolentTemp));
        assertEquals("13.8", shown(obd, R.id.txtControlModelVoltage));
        assertEquals(status.getData().getOBD_Speed(), shown(obd, R.id.txtOBD));
        assertEquals(P.ttf("Engine Speed"), shown(obd, R.id.hintEngineSpeed));
        click(obd, R.id.Tback);
        assertTrue(obd.isFinishing());
    }
}

package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.AssetScreens.dialogMessage;
import static com.zalrodor.tracker.app.AssetScreens.next;
import static com.zalrodor.tracker.app.AssetScreens.open;
import static com.zalrodor.tracker.app.AssetScreens.stored;
import static com.zalrodor.tracker.app.AssetScreens.tapRow;
import static com.zalrodor.tracker.app.AssetScreens.texts;
import static com.zalrodor.tracker.app.AssetScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrodor.tracker.app.AddDevice.AddDeviceActivity;
import com.zalrodor.tracker.app.AddDevice.AddSimActivity;
import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fragments.assetinfo.AssetsFragment;
import stubserver.Store;

/** A device added by its typed IMEI or key, from My assets' add-device button. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ScanBarCodeActivity scan;

    @After
    public void forgetAssets() {
        AssetScreens.forgetAssets();
    }

    @Before
    public void openScanner() {
        AssetScreens.signInWithAssets(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AssetsFragment assets = open(AssetsFragment.class, new Intent(RuntimeEnvironment.getApplication(), AssetsFragment.class));
        assets.findViewById(R.id.fab_adddevice).performClick();
        scan = next(assets, ScanBarCodeActivity.class);
        assertEquals(View.GONE, scan.findViewById(R.id.permheading).getVisibility());
    }

    private <T extends android.app.Activity> T verify(String imei, Class<T> nextScreen) {
        scan.<EditText>findViewById(R.id.enter_imei).setText(imei);
        scan.findViewById(R.id.proceed).performClick();
        until("the IMEI check", () -> shadowOf(scan).peekNextStartedActivity() != null);
        return next(scan, nextScreen);
    }

    private void saveAsset(AddDeviceActivity device, String name) {
        long before = System.currentTimeMillis() - 1000;
        device.<EditText>findViewById(R.id.edtAssetName).setText(name);
        device.findViewById(R.id.btnAddDevice).performClick();
        until("the asset", () -> (name + " added").equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AssetScreens.settle();
        assertTrue(device.isFinishing());
        assertEquals("11", stored(server, "vehicles", "assetName", name, "accountID"));
        assertTrue("the account's update time moved on, so the app downloads its assets again",
                Store.parse(stored(server, "accounts", "accountID", "11", "lastUpdateTime")) >= before);
    }

    @Test
    public void typedImeiWithItsSimGoesStraightToTheLastStep() {
        AddDeviceActivity device = verify("356000000002001", AddDeviceActivity.class);
        String shown = texts(device);
        assertTrue(shown, shown.contains("356000000002001") && shown.contains("5550200011") && shown.contains("Movistar"));
        saveAsset(device, "Truck 03");
        assertEquals("5550200011", stored(server, "vehicles", "assetName", "Truck 03", "simNumber"));
    }

    @Test
    public void typedKeyWithoutSimAddsTheSimFirst() {
        AddSimActivity sim = verify("key2002", AddSimActivity.class);
        sim.findViewById(R.id.adddevice).performClick();
        assertEquals(P.Lng("ENTER_VALID_SIMNUMBER"), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        AssetScreens.settle();
        sim.<EditText>findViewById(R.id.et_number).setText("5550200022");
        sim.findViewById(R.id.adddevice).performClick();
        assertEquals(P.Lng("SELECT_NETWORK_OPERATOR"), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        AssetScreens.settle();

        sim.findViewById(R.id.tv_selectsimtype).performClick();
        until("the operators", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.categories_rv) != null);
        tapRow(ShadowDialog.getLatestDialog().<RecyclerView>findViewById(R.id.categories_rv), 1);
        assertEquals("Vodafone", sim.<TextView>findViewById(R.id.tv_selectsimtype).getText().toString());
        AssetScreens.settle();
        sim.findViewById(R.id.adddevice).performClick();
        until("the SIM", () -> shadowOf(sim).peekNextStartedActivity() != null);
        assertEquals("5550200022", stored(server, "devices", "key", "KEY2002", "simPhoneNumber"));

        AddDeviceActivity device = next(sim, AddDeviceActivity.class);
        assertTrue(texts(device).contains("5550200022") && texts(device).contains("Vodafone"));
        saveAsset(device, "Van 03");
        assertEquals("356000000002002", stored(server, "vehicles", "assetName", "Van 03", "imei"));
    }

    @Test
    public void emptyUnknownOrUsedImeiIsRefused() {
        scan.findViewById(R.id.proceed).performClick();
        assertEquals(P.Lng("ENTERVALIDIMEI"), dialogMessage());
        for (String[] refused : new String[][]{{"123", "No device with IMEI or key 123"}, {"356000000001001", "This device is already added"}}) {
            ShadowDialog.getLatestDialog().dismiss();
            AssetScreens.settle();
            scan.<EditText>findViewById(R.id.enter_imei).setText(refused[0]);
            scan.findViewById(R.id.proceed).performClick();
            until("the answer", () -> refused[1].equals(dialogMessage()));
        }
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
    }
}

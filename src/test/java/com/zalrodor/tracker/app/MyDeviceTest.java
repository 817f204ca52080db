package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.zalrodor.tracker.app.ble.BluetoothLEService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Set;

/** MyDeviceFragmnt (BLE tab): the devices a scan found, the user's beacon, and its preferences through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The service as the system would create it for a binding; bindService then hands out its binder. */
    static BluetoothLEService bindableService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<BluetoothLEService> controller = Robolectric.buildService(BluetoothLEService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLEService.class), controller.get().onBind(null));
        return controller.get();
    }

    /** An advertisement as the LE scanner reports it; the name goes in a "complete local name" field. */
    private static ScanResult advert(String mac, String name, int rssi) {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[bytes.length + 2];
        record[0] = (byte) (bytes.length + 1);
        record[1] = 0x09;
        System.arraycopy(bytes, 0, record, 2, bytes.length);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), rssi, 0);
    }

    /** The LE scanner reports an advertisement to the scans the shadow holds. */
    private static void see(ScanResult result) {
        Set<ScanCallback> scans = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
        assertEquals(1, scans.size());
        for (ScanCallback scan : scans) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static MainActivity openBleTab(ServerRule server) {
        MainActivity main = HomeTest.openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_ble, 0);
        assertEquals("MyDeviceFragmnt", HomeTest.shown(main));
        return main;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private static String row(RecyclerView list, int position, int id) {
        TextView view = list.getChildAt(position).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void scannedDevicesAreListedAndOneBecomesMyBeacon() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = openBleTab(server);
        // the scan needs location access: asked first, then the tab's preferences bind the service through MainActivity
        BluetoothLEService service = bindableService();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoData).getVisibility());

        see(advert("C4:7C:8D:00:11:22", "Fleet Tag 7", -61));
        see(advert("F0:08:D1:33:44:55", "", -80));
        see(advert("C4:7C:8D:00:11:22", "Fleet Tag 7", -58));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycleView);
        layout(list);
        assertEquals(View.GONE, main.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fleet Tag 7", row(list, 0, R.id.txtName));
        assertEquals("C4:7C:8D:00:11:22  -58 dBm", row(list, 0, R.id.txtAddress));
        assertEquals(main.getString(R.string.ble_unknown), row(list, 1, R.id.txtName));
        assertEquals("", row(list, 1, R.id.txtBeacon));

        list.getChildAt(1).performClick();
        layout(list);
        assertEquals("F0:08:D1:33:44:55", server.session().getStringData("BeaconMac"));
        assertEquals("My beacon", row(list, 1, R.id.txtBeacon));
        assertEquals("", row(list, 0, R.id.txtBeacon));

        // foreground on: the service starts itself and shows its notification; off: it stops again
        shadowOf(app).clearStartedServices();
        ((SwitchCompat) main.findViewById(R.id.switchForeground)).setChecked(true);
        assertTrue(server.session().getBoolenData("BLE_FOREGROUND"));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(BluetoothLEService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ((SwitchCompat) main.findViewById(R.id.switchForeground)).setChecked(false);
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).isStoppedBySelf());

        // back leaves the tab for the dashboard, which unbinds the service
        main.onBackPressed();
        assertEquals("VehicleListFragment", HomeTest.shown(main));
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void bluetoothOffIsToldAndNothingIsBound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        server.session().storeInt("currentTab", 3);
        MainActivity main = HomeTest.openMain(server, true);
        assertEquals("MyDeviceFragmnt", HomeTest.shown(main));
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("ble")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.ble_disabled), shadowOf(dialog).getMessage().toString());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(null, main.findViewById(R.id.switchForeground));
    }
}

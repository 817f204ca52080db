package com.zalrodor.tracker.app.ble;

import Utils.SessionPraference;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zalrodor.tracker.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Background service for the BLE devices: scans while it runs and broadcasts the devices seen
 * (ACTION_DEVICES, extra EXTRA_DEVICES: the latest ScanResult of each address). Screens bind to it
 * (BackgroundBluetoothLEBinder) and can keep it in the foreground with a notification.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BluetoothLEService extends Service {

    public static final String ACTION_DEVICES = "ble_devices";
    public static final String EXTRA_DEVICES = "devices";

    private static final String CHANNEL_ID = "ble_service";
    private static final int NOTIFICATION_ID = 4101;

    private final IBinder binder = new BackgroundBluetoothLEBinder();
    private final LinkedHashMap<String, ScanResult> devices = new LinkedHashMap<>();
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            devices.put(result.getDevice().getAddress(), result);
            sendBroadcast(new Intent(ACTION_DEVICES).setPackage(getPackageName())
                    .putParcelableArrayListExtra(EXTRA_DEVICES, new ArrayList<>(devices.values())));
        }
    };

    public class BackgroundBluetoothLEBinder extends Binder {
        public BluetoothLEService service() {
            return BluetoothLEService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            scanner = adapter.getBluetoothLeScanner();
            scanner.startScan(scanCallback);
        }
        if (SessionPraference.getIns(this).getBoolenData("BLE_FOREGROUND")) {
            setForegroundEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * In the foreground the service is also started, so it keeps scanning after its screens
     * unbind; turning it off lets it end with the last unbind.
     */
    public void setForegroundEnabled(boolean enabled) {
        if (enabled) {
            startService(new Intent(this, BluetoothLEService.class));
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, channel())
                    .setSmallIcon(R.drawable.ic_app_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.ble_running))
                    .setOngoing(true)
                    .build());
        } else {
            stopForeground(true);
            stopSelf();
        }
    }

    private String channel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "BLE", NotificationManager.IMPORTANCE_LOW));
        }
        return CHANNEL_ID;
    }
}

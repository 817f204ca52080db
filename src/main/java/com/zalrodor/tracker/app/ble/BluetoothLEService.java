package com.zalrodor.tracker.app.ble;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zalrodor.tracker.app.R;

/**
 * Background service for the BLE devices. Screens bind to it (BackgroundBluetoothLEBinder) and can
 * keep it in the foreground with a notification.
 */
public class BluetoothLEService extends Service {

    private static final String CHANNEL_ID = "ble_service";
    private static final int NOTIFICATION_ID = 4101;

    private final IBinder binder = new BackgroundBluetoothLEBinder();

    public class BackgroundBluetoothLEBinder extends Binder {
        public BluetoothLEService service() {
            return BluetoothLEService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setForegroundEnabled(boolean enabled) {
        if (enabled) {
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, channel())
                    .setSmallIcon(R.drawable.ic_app_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("BLE service is running")
                    .setOngoing(true)
                    .build());
        } else {
            stopForeground(true);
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

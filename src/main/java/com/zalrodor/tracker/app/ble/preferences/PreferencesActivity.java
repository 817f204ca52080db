package com.zalrodor.tracker.app.ble.preferences;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.ble.BluetoothLEService;

/**
 * BLE settings (settings "BLE"): hosts PreferencesFragment and binds BluetoothLEService while the
 * preferences are shown, so the foreground option reaches the service.
 */
public class PreferencesActivity extends AppCompatActivity implements PreferencesFragment.OnPreferencesListener {

    private BluetoothLEService service;
    private boolean pendingForeground;
    private boolean hasPendingForeground;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof BluetoothLEService.BackgroundBluetoothLEBinder) {
                service = ((BluetoothLEService.BackgroundBluetoothLEBinder) binder).service();
                if (hasPendingForeground) {
                    service.setForegroundEnabled(pendingForeground);
                    hasPendingForeground = false;
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        findViewById(R.id.Tback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.preferencesContainer, new PreferencesFragment())
                    .commit();
        }
    }

    @Override
    public void onPreferencesStarted() {
        bindService(new Intent(this, BluetoothLEService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onPreferencesStopped() {
        unbindService(serviceConnection);
        service = null;
    }

    @Override
    public void onForegroundChecked(boolean checked) {
        if (service != null) {
            service.setForegroundEnabled(checked);
        } else {
            pendingForeground = checked;
            hasPendingForeground = true;
        }
    }
}

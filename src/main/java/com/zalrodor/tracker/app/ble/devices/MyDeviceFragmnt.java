package com.zalrodor.tracker.app.ble.devices;

import Utils.Constants;
import Utils.SessionPraference;

import MYView.TView;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.ble.AlertDialogFragment;
import com.zalrodor.tracker.app.ble.BluetoothLEService;
import com.zalrodor.tracker.app.ble.preferences.PreferencesFragment;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

/**
 * BLE tab of MainActivity: the BLE devices the service has seen, with an empty text while there
 * are none. Its PreferencesFragment reports to MainActivity (the OnPreferencesListener), which binds
 * the scanning service while the tab is shown. Tapping a device keeps its MAC as the user's beacon
 * (BeaconMac).
 */
public class MyDeviceFragmnt extends Fragment {

    private SessionPraference session;
    private TView txtNoData;
    private final List<ScanResult> devices = new ArrayList<>();
    private final DeviceAdapter adapter = new DeviceAdapter();

    private final BroadcastReceiver devicesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> seen = intent.getParcelableArrayListExtra(BluetoothLEService.EXTRA_DEVICES);
            devices.clear();
            devices.addAll(seen);
            showDevices();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_device, container, false);
        session = SessionPraference.getIns(getActivity());
        txtNoData = (TView) view.findViewById(R.id.txtNoData);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        showDevices();

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (savedInstanceState == null) {
            if (bluetooth == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                message(R.string.ble_not_supported);
            } else if (!bluetooth.isEnabled()) {
                message(R.string.ble_disabled);
            } else if (!P.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                showPreferences();
            }
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPreferences();
        } else {
            message(R.string.ble_no_permission);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(devicesReceiver, new IntentFilter(BluetoothLEService.ACTION_DEVICES));
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(devicesReceiver);
        super.onStop();
    }

    private void showPreferences() {
        getChildFragmentManager().beginTransaction().replace(R.id.preferencesContainer, new PreferencesFragment()).commit();
    }

    private void message(@StringRes int message) {
        AlertDialogFragment.instance(R.string.ble_title, message).show(getChildFragmentManager(), "ble");
    }

    private void showDevices() {
        txtNoData.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            TView txtName, txtAddress, txtBeacon;

            Holder(View view) {
                super(view);
                txtName = (TView) view.findViewById(R.id.txtName);
                txtAddress = (TView) view.findViewById(R.id.txtAddress);
                txtBeacon = (TView) view.findViewById(R.id.txtBeacon);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_device, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ScanResult result = devices.get(position);
            final String address = result.getDevice().getAddress();
            String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
            holder.txtName.setText(P.isOk(name) ? name : getString(R.string.ble_unknown));
            holder.txtAddress.setText(address + "  " + result.getRssi() + " dBm");
            holder.txtBeacon.setVisibility(address.equals(session.getStringData(Constants.KEY_BEACONMAC)) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    session.storeStringData(Constants.KEY_BEACONMAC, address);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}

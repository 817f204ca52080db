package com.zalrodor.tracker.app.ble.preferences;

import Utils.SessionPraference;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zalrodor.tracker.app.R;

/**
 * BLE preferences. A host that implements OnPreferencesListener is told when the preferences
 * start and stop being shown and when the foreground option changes.
 */
public class PreferencesFragment extends Fragment {

    public interface OnPreferencesListener {
        void onPreferencesStarted();

        void onPreferencesStopped();

        void onForegroundChecked(boolean checked);
    }

    private OnPreferencesListener listener;
    private SessionPraference session;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPreferencesListener) {
            listener = (OnPreferencesListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preferences, container, false);
        session = SessionPraference.getIns(getActivity());
        SwitchCompat switchForeground = (SwitchCompat) view.findViewById(R.id.switchForeground);
        switchForeground.setChecked(session.getBoolenData("BLE_FOREGROUND"));
        switchForeground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.storeBoolenData("BLE_FOREGROUND", isChecked);
                if (listener != null) {
                    listener.onForegroundChecked(isChecked);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onPreferencesStarted();
        }
    }

    @Override
    public void onStop() {
        if (listener != null) {
            listener.onPreferencesStopped();
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}

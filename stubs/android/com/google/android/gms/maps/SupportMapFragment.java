// Stand-in for Google Maps' SupportMapFragment (play-services-maps): a support Fragment showing a plain map view and handing out its GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final MapHost host = new MapHost();

    public SupportMapFragment() {
    }

    /** Returns a ViewGroup (a FrameLayout), so subclasses may lay views over the map. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return host.createView(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        host.destroyView();
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        host.getMapAsync(callback);
    }
}

// Stand-in helper for Google Maps (play-services-maps): the part shared by the map fragments – one GoogleMap, its view, and the getMapAsync callbacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class MapHost {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    View createView(Context context) {
        if (map == null) {
            map = new GoogleMap(context);
        }
        View view = new StandInMapView(context, map);
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
        return view;
    }

    void destroyView() {
        if (map != null) {
            map.view = null;
        }
    }

    /** The callback runs on the main looper once the map's view exists. */
    void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && map.view != null) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }
}

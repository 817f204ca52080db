package com.zalrodor.tracker.app.Voila.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A route request, made with {@link Builder}: travel mode, listener and waypoints, then execute().
 * A stand-in for a directions service: see {@link AbstractRouting} (straight legs between the waypoints).
 */
public class Routing extends AbstractRouting {

    private Routing(Builder builder) {
        super(builder.waypoints, builder.travelMode, builder.listener);
    }

    public static class Builder {
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private List<LatLng> waypoints = new ArrayList<>();

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(List<LatLng> waypoints) {
            this.waypoints = waypoints == null ? new ArrayList<LatLng>() : new ArrayList<>(waypoints);
            return this;
        }

        public Builder waypoints(LatLng... waypoints) {
            return waypoints(Arrays.asList(waypoints));
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}

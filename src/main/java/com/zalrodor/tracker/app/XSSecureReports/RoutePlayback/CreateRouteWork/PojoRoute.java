package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * Holds one route point together with the address resolved for it.
 */
public class PojoRoute implements Serializable {
    LatLng first;
    Address address;

    public PojoRoute(LatLng first, Address address) {
        this.first = first;
        this.address = address;
    }
}

/*
 * Callback that delivers a resolved Address tagged with an integer id.
 */
package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import android.location.Address;

public interface GetAddress {
    void onAddressLoaded(int id, Address address);
}

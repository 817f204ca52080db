/*
 * Callback with two events: a FakeModel chosen at a list position, and a PDGetRoute being
 * selected.
 */
package com.zalrodor.tracker.app._HubTracking.m_interface;

import com.zalrodor.tracker.app.Voila.Pojo.PDGetRoute;
import com.zalrodor.tracker.app._HubTracking.FakeModel;

public interface FakeSelection {
    void onFakeSelect(int pos, FakeModel fakeModel);

    void onRouteSelected(PDGetRoute pdGetRoute);
}

/*
 * Callback that hands its implementer a list of PDWayPoint objects.
 */
package com.zalrodor.tracker.app._HubTracking.m_interface;

import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;

import java.util.List;

public interface OnWayPointFind {
   void onRouteWayPointFind(List<PDWayPoint> routeWayPointFind);
}

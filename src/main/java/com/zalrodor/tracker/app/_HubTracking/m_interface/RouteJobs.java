/*
 * Callback that delivers a list of DMyJobInfo entries to its implementer.
 */
package com.zalrodor.tracker.app._HubTracking.m_interface;

import com.zalrodor.tracker.app.Voila.Pojo.DMyJobInfo;

import java.util.List;

public interface RouteJobs {
    void onRouteJobsAvailable(List<DMyJobInfo> jobsAvailable);
}

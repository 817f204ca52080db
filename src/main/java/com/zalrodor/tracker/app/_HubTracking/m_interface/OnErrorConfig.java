/*
 * Callback that passes one error message string to its implementer.
 */
package com.zalrodor.tracker.app._HubTracking.m_interface;

public interface OnErrorConfig {
    void errorOnGettingVehicleandRoute(String errorMessage);
}

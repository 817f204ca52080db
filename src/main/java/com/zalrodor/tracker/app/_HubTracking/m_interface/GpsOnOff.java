/*
 * Single-method callback whose onGpsChange takes no arguments and returns nothing.
 */
package com.zalrodor.tracker.app._HubTracking.m_interface;

public interface GpsOnOff {
   void onGpsChange();
}

package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PojoViewAreafD implements Serializable {

    @SerializedName("deviceRouteID")
    @Expose
    private String deviceRouteID;
    @SerializedName("routeName")
    @Expose
    private String routeName;

    public String getDeviceRouteID() {
        return deviceRouteID;
    }

    public String getRouteName() {
        return routeName;
    }
}

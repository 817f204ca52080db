package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoData {

    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("idleTimeInhr")
    @Expose
    private String idleTimeInhr;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdleTimeInhr() {
        return idleTimeInhr;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDWayPoint {

    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("source")
    @Expose
    public String source;
    @SerializedName("isDisplayed")
    @Expose
    public String isDisplayed;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSource() {
        return source;
    }
}

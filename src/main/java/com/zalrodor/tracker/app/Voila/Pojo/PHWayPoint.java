package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PHWayPoint {

    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    private List<PDWayPoint> data;

    public int getCode() {
        return code;
    }

    public List<PDWayPoint> getData() {
        return data;
    }
}

package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoViewAreafH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PojoViewAreafD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PojoViewAreafD> getData() {
        return data;
    }
}

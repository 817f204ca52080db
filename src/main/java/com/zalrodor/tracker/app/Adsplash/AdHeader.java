package com.zalrodor.tracker.app.Adsplash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdHeader {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private AdData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AdData getData() {
        return data;
    }
}

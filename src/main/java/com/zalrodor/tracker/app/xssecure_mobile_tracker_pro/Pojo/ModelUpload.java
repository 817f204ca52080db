package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelUpload {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("lastupdatedtime")
    @Expose
    private String lastupdatedtime;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getLastupdatedtime() {
        return lastupdatedtime;
    }
}

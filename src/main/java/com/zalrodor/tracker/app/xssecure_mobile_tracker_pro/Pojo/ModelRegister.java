package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelRegister {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mileAge")
    @Expose
    private String mileAge;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getMileAge() {
        return mileAge;
    }
}

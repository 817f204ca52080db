package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of doRegister; SharedPreference.createUserSession keeps the device key and the update time.
 */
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
    @SerializedName("device_key")
    @Expose
    private String device_key;
    @SerializedName("lastupdatedtime")
    @Expose
    private String lastupdatedtime;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getMileAge() {
        return mileAge;
    }

    public String getDeviceKey() {
        return device_key;
    }

    public String getLastupdatedtime() {
        return lastupdatedtime;
    }
}

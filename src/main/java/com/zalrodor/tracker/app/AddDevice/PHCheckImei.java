package com.zalrodor.tracker.app.AddDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PHCheckImei {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private PDCheckImei data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PDCheckImei getData() {
        return data;
    }
}

package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HMyJobInfo {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DMyJobInfo> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DMyJobInfo> getData() {
        return data;
    }
}

package com.zalrodor.tracker.app.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyAttenDetailPojoH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<MonthlyAttenDetailPojoD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MonthlyAttenDetailPojoD> getData() {
        return data;
    }
}

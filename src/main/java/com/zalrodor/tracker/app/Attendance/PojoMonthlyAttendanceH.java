package com.zalrodor.tracker.app.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMonthlyAttendanceH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("monthlyTotal")
    @Expose
    private String monthlyTotal;
    @SerializedName("data")
    @Expose
    private List<PojoMonthlyAttendanceD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMonthlyTotal() {
        return monthlyTotal;
    }

    public List<PojoMonthlyAttendanceD> getData() {
        return data;
    }
}

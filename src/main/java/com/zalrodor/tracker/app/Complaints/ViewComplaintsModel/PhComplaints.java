package com.zalrodor.tracker.app.Complaints.ViewComplaintsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhComplaints {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PdComplaints> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PdComplaints> getData() {
        return data;
    }
}

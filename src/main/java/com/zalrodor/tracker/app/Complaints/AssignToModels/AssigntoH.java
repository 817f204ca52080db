package com.zalrodor.tracker.app.Complaints.AssignToModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssigntoH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<AssigntoD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AssigntoD> getData() {
        return data;
    }
}

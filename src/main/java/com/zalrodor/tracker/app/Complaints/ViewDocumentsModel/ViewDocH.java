package com.zalrodor.tracker.app.Complaints.ViewDocumentsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDocH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ViewDocD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ViewDocD> getData() {
        return data;
    }
}

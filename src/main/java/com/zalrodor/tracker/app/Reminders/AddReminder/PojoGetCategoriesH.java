package com.zalrodor.tracker.app.Reminders.AddReminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoGetCategoriesH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PojoGetCategoriesD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PojoGetCategoriesD> getData() {
        return data;
    }
}

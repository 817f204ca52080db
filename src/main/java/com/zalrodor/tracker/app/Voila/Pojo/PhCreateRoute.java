package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhCreateRoute {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private PdCreateRoute data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PdCreateRoute getData() {
        return data;
    }
}

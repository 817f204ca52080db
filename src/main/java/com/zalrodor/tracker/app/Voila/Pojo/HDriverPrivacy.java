package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HDriverPrivacy {

    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("data")
    @Expose
    public DDriverPrivacy data;
}

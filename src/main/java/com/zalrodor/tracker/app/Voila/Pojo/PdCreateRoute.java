package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdCreateRoute {

    @SerializedName("routeID")
    @Expose
    private String routeID;

    public String getRouteID() {
        return routeID;
    }
}

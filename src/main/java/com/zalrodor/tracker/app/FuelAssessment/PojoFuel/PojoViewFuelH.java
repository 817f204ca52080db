package com.zalrodor.tracker.app.FuelAssessment.PojoFuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoViewFuelH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PojoViewFuelD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PojoViewFuelD> getData() {
        return data;
    }
}

package com.zalrodor.tracker.app.FuelAssessment.PojoExpense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewExpenseH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ViewExpenseD> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ViewExpenseD> getData() {
        return data;
    }
}

package com.zalrodor.tracker.app.FuelAssessment.PojoExpense;

import PojoResponse.ExpenceModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The expense types AddExpenseActivity offers (getExpenseOptions). */
public class ExpenseOptionsH {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private List<ExpenceModel> data;

    public int getCode() {
        return code;
    }

    public List<ExpenceModel> getData() {
        return data;
    }
}

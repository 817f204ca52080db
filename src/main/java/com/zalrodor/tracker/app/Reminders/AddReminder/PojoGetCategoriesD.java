package com.zalrodor.tracker.app.Reminders.AddReminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGetCategoriesD {

    @SerializedName("categoryID")
    @Expose
    private String categoryID;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

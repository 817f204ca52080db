package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DMyJobInfo {

    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("stoppageName")
    @Expose
    private String stoppageName;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getUniqueID() {
        return uniqueID;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoppageName() {
        return stoppageName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGender() {
        return gender;
    }
}

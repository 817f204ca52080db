package com.zalrodor.tracker.app.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one daily attendance entry. Every value is kept as the raw String received, with
 * no parsing or checks. A key absent from the JSON leaves its field null.
 */
public class DailyAttendanceD {

    @SerializedName("logID")
    @Expose
    private String logID;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Unlike MonthlyAttenDetailPojoD, this model has dropTime but no latitude or longitude.
     */
    @SerializedName("dropTime")
    @Expose
    private String dropTime;
    /**
     * Times arrive as text. Any parsing and null handling is left to callers.
     */
    @SerializedName("completionAt")
    @Expose
    private String completionAt;
    @SerializedName("parentRouteAssocID")
    @Expose
    private String parentRouteAssocID;
    @SerializedName("assocID")
    @Expose
    private String assocID;
    @SerializedName("elementID")
    @Expose
    private String elementID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("stoppageName")
    @Expose
    private String stoppageName;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * @return The dropTime
     */
    public String getDropTime() {
        return dropTime;
    }

    /**
     * @param dropTime The dropTime
     */
    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }
    /**
     * @return The logID
     */
    public String getLogID() {
        return logID;
    }

    /**
     * @param logID The logID
     */
    public void setLogID(String logID) {
        this.logID = logID;
    }



    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * @return The completionAt
     */
    public String getCompletionAt() {
        return completionAt;
    }

    /**
     * @param completionAt The completionAt
     */
    public void setCompletionAt(String completionAt) {
        this.completionAt = completionAt;
    }


    /**
     * @return The parentRouteAssocID
     */
    public String getParentRouteAssocID() {
        return parentRouteAssocID;
    }

    /**
     * @param parentRouteAssocID The parentRouteAssocID
     */
    public void setParentRouteAssocID(String parentRouteAssocID) {
        this.parentRouteAssocID = parentRouteAssocID;
    }


    /**
     * @return The assocID
     */
    public String getAssocID() {
        return assocID;
    }

    /**
     * @param assocID The assocID
     */
    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }


    /**
     * @return The elementID
     */
    public String getElementID() {
        return elementID;
    }

    /**
     * @param elementID The elementID
     */
    public void setElementID(String elementID) {
        this.elementID = elementID;
    }


    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * @return The uniqueID
     */
    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * @param uniqueID The uniqueID
     */
    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }


    /**
     * @return The stoppageName
     */
    public String getStoppageName() {
        return stoppageName;
    }

    /**
     * @param stoppageName The stoppageName
     */
    public void setStoppageName(String stoppageName) {
        this.stoppageName = stoppageName;
    }

    /**
     * @return The routeName
     */
    public String getRouteName() {
        return routeName;
    }

    /**
     * @param routeName The routeName
     */
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * @return The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @param categoryName The categoryName
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


}

/*
 * Holds one network operator entry mapped by Gson from JSON, with its id, parent id and display
 * name stored as strings.
 */
package com.zalrodor.tracker.app.AddDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDnetworkType {
    /**
     * AddSimActivity sends operatorID when it adds the SIM; operatorName is only shown and passed
     * on.
     */
    @SerializedName("operatorID")
    @Expose
    private String operatorID;
    @SerializedName("parentID")
    @Expose
    private String parentID;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

}

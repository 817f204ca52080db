package com.zalrodor.tracker.app.Complaints.AssignToModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One assignment of a complaint to an employee.
 */
public class AssigntoD {

    @SerializedName("assignmentID")
    @Expose
    private String assignmentID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("assignedAt")
    @Expose
    private String assignedAt;

    public String getAssignmentID() {
        return assignmentID;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getAssignedAt() {
        return assignedAt;
    }
}

package com.zalrodor.tracker.app.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One person's attendance in the month: the days (yyyy-MM-dd) with attendance and their total.
 */
public class PojoMonthlyAttendanceD {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("routeAssociationId")
    @Expose
    private String routeAssociationId;
    @SerializedName("totalAttendance")
    @Expose
    private String totalAttendance;
    @SerializedName("attendanceDates")
    @Expose
    private List<String> attendanceDates;

    public String getName() {
        return name;
    }

    public String getRouteAssociationId() {
        return routeAssociationId;
    }

    public String getTotalAttendance() {
        return totalAttendance;
    }

    public List<String> getAttendanceDates() {
        return attendanceDates;
    }
}

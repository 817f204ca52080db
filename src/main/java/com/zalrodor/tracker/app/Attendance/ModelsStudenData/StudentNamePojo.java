package com.zalrodor.tracker.app.Attendance.ModelsStudenData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Row header of the monthly attendance table.
 */
public class StudentNamePojo {

    @SerializedName("studentName")
    @Expose
    private String studentName;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}

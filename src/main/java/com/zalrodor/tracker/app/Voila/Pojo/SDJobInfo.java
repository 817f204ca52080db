package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDJobInfo {

    @SerializedName("studentName")
    @Expose
    private String studentName;
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("rollNo")
    @Expose
    private String rollNo;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    public String getStudentName() {
        return studentName;
    }

    public String get_class() {
        return _class;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}

package com.zalrodor.tracker.app.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyMonthlyAttenPojo {

    @SerializedName("daydate")
    @Expose
    private String daydate;
    @SerializedName("dayname")
    @Expose
    private String dayname;

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public String getDayname() {
        return dayname;
    }

    public void setDayname(String dayname) {
        this.dayname = dayname;
    }
}

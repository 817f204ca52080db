package com.zalrodor.tracker.app.Attendance.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day cell of the monthly attendance table: its date (yyyy-MM-dd) and status.
 */
public class Cell {

    @SerializedName("celldata")
    @Expose
    private String celldata;
    @SerializedName("cellstatus")
    @Expose
    private String cellstatus;

    public String getCelldata() {
        return celldata;
    }

    public void setCelldata(String celldata) {
        this.celldata = celldata;
    }

    public String getCellstatus() {
        return cellstatus;
    }

    public void setCellstatus(String cellstatus) {
        this.cellstatus = cellstatus;
    }
}

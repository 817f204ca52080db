/*
 * Wraps one column header's text; the constructor requires a starting value, and setColumnData can
 * replace it later.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders;

public class Columnheader {
    private String ColumnData;

    public Columnheader(String ColumnData) {
        this.ColumnData = ColumnData;
    }

    public String getColumnData() {
        return ColumnData;
    }

    public void setColumnData(String ColumnData) {
        this.ColumnData = ColumnData;
    }
}

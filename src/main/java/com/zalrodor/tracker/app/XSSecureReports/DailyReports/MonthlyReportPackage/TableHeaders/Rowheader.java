/*
 * Wraps one row header's text; the constructor requires a starting value, and setRowData can
 * replace it later.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders;

public class Rowheader {
    private String RowData;

    public Rowheader(String RowData) {
        this.RowData = RowData;
    }

    public String getRowData() {
        return RowData;
    }

    public void setRowData(String RowData) {
        this.RowData = RowData;
    }
}

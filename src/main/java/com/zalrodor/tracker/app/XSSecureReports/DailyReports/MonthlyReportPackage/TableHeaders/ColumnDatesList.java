/*
 * Mutable holder for a single column-dates string; the field is package-private, so code in this
 * package can also read it directly instead of through the accessors.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders;

public class ColumnDatesList {

    String columnDates;

    public String getColumnDates() {
        return columnDates;
    }

    public void setColumnDates(String columnDates) {
        this.columnDates = columnDates;
    }
}

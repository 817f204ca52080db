/*
 * Mutable holder for one variable-names string; the field is package-private, so code in this
 * package can also reach it without the accessors.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders;

public class RowVariablesList {

    String variableNames;

    public String getVariableNames() {
        return variableNames;
    }

    public void setVariableNames(String variableNames) {
        this.variableNames = variableNames;
    }
}

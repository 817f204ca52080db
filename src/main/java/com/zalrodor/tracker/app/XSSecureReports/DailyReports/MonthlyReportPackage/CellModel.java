/*
 * Carries one table cell's text and, for address cells, the location to geocode.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage;

import com.google.android.gms.maps.model.LatLng;

public  class CellModel {
    public LatLng start;
    public String value;

    public CellModel() {

    }

}

/*
 * Holds sixteen report values, all as plain strings, each with a matching getter and setter. There
 * is no parsing, validation or default value, so every field stays null until its setter runs, and
 * callers must do any number or time formatting themselves.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders;

public class CellData {


    private String startlocation;
    private String starttime;
    private String odostartreading;
    private String maxspeed;
    private String maxspeeddatetime;
    private String maxspeedlocation;
    /**
     * Counts are kept as text as well, so "0" and null are different states: null only means
     * setOverspeedcount was never called.
     */
    private String overspeedcount;
    private String distance;
    private String parkcount;
    private String parkedtime;
    private String movedtime;
    private String idlecount;
    private String idletime;
    /**
     * The start and end odometer readings are both strings, so any difference between them has to
     * be parsed and computed by the caller.
     */
    private String odoendreading;
    private String endtime;
    private String endlocation;

    public String getStartlocation() {
        return startlocation;
    }

    public void setStartlocation(String startlocation) {
        this.startlocation = startlocation;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getOdostartreading() {
        return odostartreading;
    }

    public void setOdostartreading(String odostartreading) {
        this.odostartreading = odostartreading;
    }

    public String getMaxspeed() {
        return maxspeed;
    }

    public void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }

    public String getMaxspeeddatetime() {
        return maxspeeddatetime;
    }

    public void setMaxspeeddatetime(String maxspeeddatetime) {
        this.maxspeeddatetime = maxspeeddatetime;
    }

    public String getMaxspeedlocation() {
        return maxspeedlocation;
    }

    public void setMaxspeedlocation(String maxspeedlocation) {
        this.maxspeedlocation = maxspeedlocation;
    }

    public String getOverspeedcount() {
        return overspeedcount;
    }

    public void setOverspeedcount(String overspeedcount) {
        this.overspeedcount = overspeedcount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getParkcount() {
        return parkcount;
    }

    public void setParkcount(String parkcount) {
        this.parkcount = parkcount;
    }

    public String getParkedtime() {
        return parkedtime;
    }

    public void setParkedtime(String parkedtime) {
        this.parkedtime = parkedtime;
    }

    public String getMovedtime() {
        return movedtime;
    }

    public void setMovedtime(String movedtime) {
        this.movedtime = movedtime;
    }

    public String getIdlecount() {
        return idlecount;
    }

    public void setIdlecount(String idlecount) {
        this.idlecount = idlecount;
    }

    public String getIdletime() {
        return idletime;
    }

    public void setIdletime(String idletime) {
        this.idletime = idletime;
    }

    public String getOdoendreading() {
        return odoendreading;
    }

    public void setOdoendreading(String odoendreading) {
        this.odoendreading = odoendreading;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndlocation() {
        return endlocation;
    }

    public void setEndlocation(String endlocation) {
        this.endlocation = endlocation;
    }
}

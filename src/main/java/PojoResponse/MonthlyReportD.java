package PojoResponse;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.CellModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the monthly report.
 */
public class MonthlyReportD {

    @SerializedName("reportDate")
    @Expose
    private String reportDate;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("startDeviceTime")
    @Expose
    private String startDeviceTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("idleTime")
    @Expose
    private String idleTime;
    @SerializedName("idleCount")
    @Expose
    private String idleCount;
    @SerializedName("maxSpeed")
    @Expose
    private String maxSpeed;
    @SerializedName("maxSpeedTime")
    @Expose
    private String maxSpeedTime;
    @SerializedName("movedTime")
    @Expose
    private String movedTime;
    @SerializedName("parkedTime")
    @Expose
    private String parkedTime;
    @SerializedName("parkCount")
    @Expose
    private String parkCount;
    @SerializedName("overspeedCount")
    @Expose
    private String overspeedCount;
    @SerializedName("odoStart")
    @Expose
    private String odoStart;
    @SerializedName("odoEnd")
    @Expose
    private String odoEnd;
    @SerializedName("startLatitude")
    @Expose
    private String startLatitude;
    @SerializedName("startLongitude")
    @Expose
    private String startLongitude;
    @SerializedName("endLatitude")
    @Expose
    private String endLatitude;
    @SerializedName("endLongitude")
    @Expose
    private String endLongitude;
    @SerializedName("maxSpeedLatitude")
    @Expose
    private String maxSpeedLatitude;
    @SerializedName("maxSpeedLongitude")
    @Expose
    private String maxSpeedLongitude;

    public String getReportDate() {
        return reportDate;
    }

    public String getDistance() {
        return distance;
    }

    public String getStartDeviceTime() {
        return startDeviceTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public String getIdleCount() {
        return idleCount;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getMaxSpeedTime() {
        return maxSpeedTime;
    }

    public String getMovedTime() {
        return movedTime;
    }

    public String getParkedTime() {
        return parkedTime;
    }

    public String getParkCount() {
        return parkCount;
    }

    public String getOverspeedCount() {
        return overspeedCount;
    }

    public String getOdoStart() {
        return odoStart;
    }

    public String getOdoEnd() {
        return odoEnd;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getMaxSpeedLatitude() {
        return maxSpeedLatitude;
    }

    public String getMaxSpeedLongitude() {
        return maxSpeedLongitude;
    }

    /**
     * The table cells of one day, in the column order of MonthlyReportActivity's labels. The last
     * three are the start, end and max-speed addresses: their value names the point and start
     * holds it.
     */
    public List<CellModel> printFields(MonthlyReportD d) {
        List<CellModel> cells = new ArrayList<>();
        cells.add(cell(d.distance, null));
        cells.add(cell(d.endTime, null));
        cells.add(cell(d.idleTime, null));
        cells.add(cell(d.maxSpeed, null));
        cells.add(cell(d.maxSpeedTime, null));
        cells.add(cell(d.movedTime, null));
        cells.add(cell(d.odoEnd, null));
        cells.add(cell(d.odoStart, null));
        cells.add(cell(d.overspeedCount, null));
        cells.add(cell(d.parkCount, null));
        cells.add(cell(d.parkedTime, null));
        cells.add(cell(d.reportDate, null));
        cells.add(cell(d.startDeviceTime, null));
        cells.add(cell(d.idleCount, null));
        cells.add(cell("START", point(d.startLatitude, d.startLongitude)));
        cells.add(cell("END", point(d.endLatitude, d.endLongitude)));
        cells.add(cell("SPEED", point(d.maxSpeedLatitude, d.maxSpeedLongitude)));
        return cells;
    }

    private static CellModel cell(String value, LatLng start) {
        CellModel cell = new CellModel();
        cell.value = value == null ? "" : value;
        cell.start = start;
        return cell;
    }

    private static LatLng point(String latitude, String longitude) {
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }
}

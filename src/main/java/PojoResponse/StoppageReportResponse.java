package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoppageReportResponse {

    @SerializedName("stopDeviceTime")
    @Expose
    private String stopDeviceTime;
    @SerializedName("timediff")
    @Expose
    private String timediff;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getStopDeviceTime() {
        return stopDeviceTime;
    }

    public String getTimediff() {
        return timediff;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

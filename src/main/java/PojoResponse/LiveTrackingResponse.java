package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingResponse {

    @SerializedName("deviceTime")
    @Expose
    private String deviceTime;
    @SerializedName("speed")
    @Expose
    private String speed;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("mileAge")
    @Expose
    private String mileAge;
    @SerializedName("currentMileAge")
    @Expose
    private double currentMileAge;
    @SerializedName("batteryLevel")
    @Expose
    private String batteryLevel;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("ac")
    @Expose
    private String ac;
    @SerializedName("power")
    @Expose
    private String power;
    @SerializedName("ignition")
    @Expose
    private String ignition;
    @SerializedName("deviceStatus")
    @Expose
    private String deviceStatus;
    @SerializedName("currentStatus")
    @Expose
    private String currentStatus;
    @SerializedName("currentStatusTime")
    @Expose
    private int currentStatusTime;
    @SerializedName("distanceTravelled")
    @Expose
    private int distanceTravelled;

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getSpeed() {
        return speed;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMileAge() {
        return mileAge;
    }

    public double getCurrentMileAge() {
        return currentMileAge;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public String getHeading() {
        return heading;
    }

    public String getAc() {
        return ac;
    }

    public String getPower() {
        return power;
    }

    public String getIgnition() {
        return ignition;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getCurrentStatusTime() {
        return currentStatusTime;
    }

    public int getDistanceTravelled() {
        return distanceTravelled;
    }
}

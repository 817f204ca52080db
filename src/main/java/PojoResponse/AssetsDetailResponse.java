package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetsDetailResponse {

    @SerializedName("assetID")
    @Expose
    private String assetID;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("deviceTime")
    @Expose
    private String deviceTime;
    @SerializedName("speed")
    @Expose
    private String speed;
    @SerializedName("power")
    @Expose
    private String power;
    @SerializedName("ignition")
    @Expose
    private String ignition;
    @SerializedName("ac")
    @Expose
    private String ac;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("isAreaFence")
    @Expose
    private String isAreaFence;
    @SerializedName("isGPSLock")
    @Expose
    private String isGPSLock;
    @SerializedName("isOBD")
    @Expose
    private String isOBD;
    @SerializedName("deviceStatus")
    @Expose
    private String deviceStatus;
    @SerializedName("acRelaySystem")
    @Expose
    private String acRelaySystem;
    @SerializedName("relaySystem")
    @Expose
    private String relaySystem;
    @SerializedName("mileAge")
    @Expose
    private String mileAge;
    @SerializedName("assetIcon")
    @Expose
    private String assetIcon;
    @SerializedName("battery")
    @Expose
    private String battery;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("currentStatus")
    @Expose
    private String currentStatus;
    @SerializedName("currentStatusTime")
    @Expose
    private int currentStatusTime;
    @SerializedName("distanceTravelled")
    @Expose
    private int distanceTravelled;

    public String getAssetID() {
        return assetID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getSpeed() {
        return speed;
    }

    public String getPower() {
        return power;
    }

    public String getIgnition() {
        return ignition;
    }

    public String getAc() {
        return ac;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIsAreaFence() {
        return isAreaFence;
    }

    public String getIsGPSLock() {
        return isGPSLock;
    }

    public String getIsOBD() {
        return isOBD;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getAcRelaySystem() {
        return acRelaySystem;
    }

    public String getRelaySystem() {
        return relaySystem;
    }

    public String getMileAge() {
        return mileAge;
    }

    public String getAssetIcon() {
        return assetIcon;
    }

    public String getBattery() {
        return battery;
    }

    public String getHeading() {
        return heading;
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

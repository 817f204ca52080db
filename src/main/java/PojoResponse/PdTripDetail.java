package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PdTripDetail implements Serializable {

    @SerializedName("processID")
    @Expose
    private String processID;
    @SerializedName("tripNumber")
    @Expose
    private String tripNumber;
    @SerializedName("tripPlace")
    @Expose
    private String tripPlace;
    @SerializedName("creatorType")
    @Expose
    private String creatorType;
    @SerializedName("vehicleOutTime")
    @Expose
    private String vehicleOutTime;
    @SerializedName("outAudoMeterReading")
    @Expose
    private String outAudoMeterReading;

    public String getProcessID() {
        return processID;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public String getTripPlace() {
        return tripPlace;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public String getVehicleOutTime() {
        return vehicleOutTime;
    }

    public String getOutAudoMeterReading() {
        return outAudoMeterReading;
    }

    @SerializedName("assetName")
    @Expose
    private String assetName;

    public String getAssetName() {
        return assetName;
    }

    @SerializedName("vehicleInTime")
    @Expose
    private String vehicleInTime;

    public String getVehicleInTime() {
        return vehicleInTime;
    }

    @SerializedName("inAudoMeterReading")
    @Expose
    private String inAudoMeterReading;

    public String getInAudoMeterReading() {
        return inAudoMeterReading;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}

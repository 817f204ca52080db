package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdgetAssetStatus {

    @SerializedName("totalAssets")
    @Expose
    private String totalAssets;
    @SerializedName("acAssets")
    @Expose
    private String acAssets;
    @SerializedName("unPluggedPowerAssets")
    @Expose
    private String unPluggedPowerAssets;
    @SerializedName("overSpeedAssets")
    @Expose
    private String overSpeedAssets;
    @SerializedName("notWorkingAssets")
    @Expose
    private String notWorkingAssets;
    @SerializedName("movingAssets")
    @Expose
    private String movingAssets;
    @SerializedName("stopedAssets")
    @Expose
    private String stopedAssets;
    @SerializedName("parkAssets")
    @Expose
    private String parkAssets;
    @SerializedName("workingAssets")
    @Expose
    private String workingAssets;

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getAcAssets() {
        return acAssets;
    }

    public String getUnPluggedPowerAssets() {
        return unPluggedPowerAssets;
    }

    public String getOverSpeedAssets() {
        return overSpeedAssets;
    }

    public String getNotWorkingAssets() {
        return notWorkingAssets;
    }

    public String getMovingAssets() {
        return movingAssets;
    }

    public String getStopedAssets() {
        return stopedAssets;
    }

    public String getParkAssets() {
        return parkAssets;
    }

    public String getWorkingAssets() {
        return workingAssets;
    }
}

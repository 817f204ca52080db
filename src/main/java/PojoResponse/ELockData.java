package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ELockData implements Serializable {

    @SerializedName("lockStatus")
    @Expose
    private String lockStatus;
    @SerializedName("lockCount")
    @Expose
    private String lockCount;
    @SerializedName("intelTemp")
    @Expose
    private String intelTemp;
    @SerializedName("calculatedValueLoad")
    @Expose
    private String calculatedValueLoad;
    @SerializedName("controlModuleVoltage")
    @Expose
    private String controlModuleVoltage;
    @SerializedName("coolentTemp")
    @Expose
    private String coolentTemp;
    @SerializedName("engineSpeed")
    @Expose
    private String engineSpeed;
    @SerializedName("fuelPressure")
    @Expose
    private String fuelPressure;
    @SerializedName("instantFueCunsup")
    @Expose
    private String instantFueCunsup;
    @SerializedName("throttleAP")
    @Expose
    private String throttleAP;
    @SerializedName("throttle")
    @Expose
    private String throttle;
    @SerializedName("OBD_Speed")
    @Expose
    private String OBD_Speed;

    public String getLockStatus() {
        return lockStatus;
    }

    public String getLockCount() {
        return lockCount;
    }

    public String getIntelTemp() {
        return intelTemp;
    }

    public String getCalculatedValueLoad() {
        return calculatedValueLoad;
    }

    public String getControlModuleVoltage() {
        return controlModuleVoltage;
    }

    public String getCoolentTemp() {
        return coolentTemp;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public String getFuelPressure() {
        return fuelPressure;
    }

    public String getInstantFueCunsup() {
        return instantFueCunsup;
    }

    public String getThrottleAP() {
        return throttleAP;
    }

    public String getThrottle() {
        return throttle;
    }

    public String getOBD_Speed() {
        return OBD_Speed;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DCheckInOut {

    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("outDeviceTime")
    @Expose
    private String outDeviceTime;
    @SerializedName("inDeviceTime")
    @Expose
    private String inDeviceTime;
    @SerializedName("outLatitude")
    @Expose
    private String outLatitude;
    @SerializedName("outLongitude")
    @Expose
    private String outLongitude;
    @SerializedName("inLatitude")
    @Expose
    private String inLatitude;
    @SerializedName("inLongitude")
    @Expose
    private String inLongitude;

    public String getRouteName() {
        return routeName;
    }

    public String getOutDeviceTime() {
        return outDeviceTime;
    }

    public String getInDeviceTime() {
        return inDeviceTime;
    }

    public String getOutLatitude() {
        return outLatitude;
    }

    public String getOutLongitude() {
        return outLongitude;
    }

    public String getInLatitude() {
        return inLatitude;
    }

    public String getInLongitude() {
        return inLongitude;
    }
}

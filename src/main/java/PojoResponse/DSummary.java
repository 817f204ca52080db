package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DSummary {

    @SerializedName("deviceTime")
    @Expose
    private String deviceTime;
    @SerializedName("speedKPH")
    @Expose
    private String speedKPH;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("mileAge")
    @Expose
    private String mileAge;

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getSpeedKPH() {
        return speedKPH;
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
}

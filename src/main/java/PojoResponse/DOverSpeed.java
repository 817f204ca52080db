package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOverSpeed {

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
    @SerializedName("duration")
    @Expose
    private String duration;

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

    public String getDuration() {
        return duration;
    }
}

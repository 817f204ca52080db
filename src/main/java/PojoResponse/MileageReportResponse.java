package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MileageReportResponse {

    @SerializedName("km")
    @Expose
    private String km;
    @SerializedName("fuelconsumed")
    @Expose
    private String fuelconsumed;
    @SerializedName("date")
    @Expose
    private String date;

    public String getKm() {
        return km;
    }

    public String getFuelconsumed() {
        return fuelconsumed;
    }

    public String getDate() {
        return date;
    }
}

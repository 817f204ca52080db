package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceReportHeader {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("distance")
    @Expose
    private List<DistanceReportResponse> distance;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DistanceReportResponse> getDistance() {
        return distance;
    }
}

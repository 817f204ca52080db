package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistanceReportResponse {

    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("distancetravlled")
    @Expose
    private String distancetravlled;
    @SerializedName("startlatitude")
    @Expose
    private String startlatitude;
    @SerializedName("startlongitude")
    @Expose
    private String startlongitude;
    @SerializedName("endlatitude")
    @Expose
    private String endlatitude;
    @SerializedName("endlongitude")
    @Expose
    private String endlongitude;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getDistancetravlled() {
        return distancetravlled;
    }

    public String getStartlatitude() {
        return startlatitude;
    }

    public String getStartlongitude() {
        return startlongitude;
    }

    public String getEndlatitude() {
        return endlatitude;
    }

    public String getEndlongitude() {
        return endlongitude;
    }
}

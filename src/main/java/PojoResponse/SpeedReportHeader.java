package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedReportHeader {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("speedlist")
    @Expose
    private List<SpeedReportResponse> speedlist;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SpeedReportResponse> getSpeedlist() {
        return speedlist;
    }
}

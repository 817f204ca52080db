package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MileageReportHeader {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mileagelist")
    @Expose
    private List<MileageReportResponse> mileagelist;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MileageReportResponse> getMileagelist() {
        return mileagelist;
    }
}

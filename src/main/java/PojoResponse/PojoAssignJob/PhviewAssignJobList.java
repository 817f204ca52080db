package PojoResponse.PojoAssignJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhviewAssignJobList {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PdviewassignJobList> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PdviewassignJobList> getData() {
        return data;
    }
}

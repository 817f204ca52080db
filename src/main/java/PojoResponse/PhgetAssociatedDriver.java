package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhgetAssociatedDriver {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PdgetAssociatedDriver> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PdgetAssociatedDriver> getData() {
        return data;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HPackage {

    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DPackage> data;

    public String getMessage() {
        return message;
    }

    public List<DPackage> getData() {
        return data;
    }
}

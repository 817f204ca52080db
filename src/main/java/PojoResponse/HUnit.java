package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Answer of getUnits and setUnit: code, message and the units. */
public class HUnit {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<DUnit> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DUnit> getData() {
        return data;
    }
}

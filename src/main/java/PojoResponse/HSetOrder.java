package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HSetOrder {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DSetOrder data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DSetOrder getData() {
        return data;
    }
}

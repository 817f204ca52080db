package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ELockHead {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ELockData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ELockData getData() {
        return data;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Answer of getHostDetails: the service provider behind a server address. */
public class HHostDetail {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DHostDetail data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DHostDetail getData() {
        return data;
    }
}

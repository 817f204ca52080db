package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HNotificationType {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DNotificationType> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DNotificationType> getData() {
        return data;
    }
}

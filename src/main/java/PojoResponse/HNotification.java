package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getNotifications: the push messages for this phone not yet delivered.
 */
public class HNotification {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DNotification> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DNotification> getData() {
        return data;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DNotificationType {

    @SerializedName("notificationTypeName")
    @Expose
    private String notificationTypeName;
    @SerializedName("notificationID")
    @Expose
    private String notificationID;

    public String getNotificationTypeName() {
        return notificationTypeName;
    }

    public String getNotificationID() {
        return notificationID;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImmobilizerHeader {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("simPhoneNumber")
    @Expose
    private String simPhoneNumber;
    @SerializedName("messageText")
    @Expose
    private String messageText;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public String getMessageText() {
        return messageText;
    }
}

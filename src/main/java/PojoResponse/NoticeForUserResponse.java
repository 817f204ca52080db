package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeForUserResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("xsgts")
    @Expose
    private List<LoginXSGTResponse> xsgts;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<LoginXSGTResponse> getXsgts() {
        return xsgts;
    }
}

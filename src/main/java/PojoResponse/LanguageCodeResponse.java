package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageCodeResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("lang")
    @Expose
    private List<LanguageResponse> lang;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<LanguageResponse> getLang() {
        return lang;
    }
}

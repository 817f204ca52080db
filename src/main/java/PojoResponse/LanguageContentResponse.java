package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageContentResponse {

    @SerializedName("contentCode")
    @Expose
    private String contentCode;
    @SerializedName("langContentText")
    @Expose
    private String langContentText;

    public String getContentCode() {
        return contentCode;
    }

    public String getLangContentText() {
        return langContentText;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageResponse {

    @SerializedName("langID")
    @Expose
    private String langID;
    @SerializedName("langName")
    @Expose
    private String langName;

    public String getLangID() {
        return langID;
    }

    public String getLangName() {
        return langName;
    }
}

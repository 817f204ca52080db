package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PduploadList {

    @SerializedName("docID")
    @Expose
    private String docID;
    @SerializedName("shortCode")
    @Expose
    private String shortCode;

    public String getDocID() {
        return docID;
    }

    public String getShortCode() {
        return shortCode;
    }
}

package com.zalrodor.tracker.app.Complaints.ViewDocumentsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewDocD {

    @SerializedName("documentURL")
    @Expose
    private String documentURL;
    @SerializedName("uploadAt")
    @Expose
    private String uploadAt;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getDocumentURL() {
        return documentURL;
    }

    public String getUploadAt() {
        return uploadAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getUserType() {
        return userType;
    }
}

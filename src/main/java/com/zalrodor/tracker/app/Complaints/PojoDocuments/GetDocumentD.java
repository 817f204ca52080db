package com.zalrodor.tracker.app.Complaints.PojoDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDocumentD {

    @SerializedName("documentURL")
    @Expose
    private String documentURL;
    @SerializedName("uploadAt")
    @Expose
    private String uploadAt;

    public String getDocumentURL() {
        return documentURL;
    }

    public String getUploadAt() {
        return uploadAt;
    }
}

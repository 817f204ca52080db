package com.zalrodor.tracker.app.Complaints.ViewDocumentsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrodor.tracker.app.Complaints.PojoDocuments.GetDocumentD;

/**
 * A complaint's document as the list shows it: the file and its upload time (GetDocumentD), and who
 * uploaded it.
 */
public class ViewDocD extends GetDocumentD {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getFirstName() {
        return firstName;
    }

    public String getUserType() {
        return userType;
    }
}

package PojoResponse.PojoAssignJob;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdviewassignJobList implements Parcelable {

    @SerializedName("jobID")
    @Expose
    private String jobID;
    @SerializedName("assignmentID")
    @Expose
    private String assignmentID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("jobDetails")
    @Expose
    private String jobDetails;
    @SerializedName("estimatedTime")
    @Expose
    private String estimatedTime;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cancelReason")
    @Expose
    private String cancelReason;
    @SerializedName("startLat")
    @Expose
    private String startLat;
    @SerializedName("startLong")
    @Expose
    private String startLong;
    @SerializedName("reqLatitude")
    @Expose
    private String reqLatitude;
    @SerializedName("reqLongitude")
    @Expose
    private String reqLongitude;
    @SerializedName("feedbackAdmin")
    @Expose
    private String feedbackAdmin;
    @SerializedName("feedbackEmp")
    @Expose
    private String feedbackEmp;
    @SerializedName("feedbackCustomer")
    @Expose
    private String feedbackCustomer;

    public String getJobID() {
        return jobID;
    }

    public String getAssignmentID() {
        return assignmentID;
    }

    public String getName() {
        return name;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getAddress() {
        return address;
    }

    public String getJobDetails() {
        return jobDetails;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLong() {
        return startLong;
    }

    public String getReqLatitude() {
        return reqLatitude;
    }

    public String getReqLongitude() {
        return reqLongitude;
    }

    public String getFeedbackAdmin() {
        return feedbackAdmin;
    }

    public String getFeedbackEmp() {
        return feedbackEmp;
    }

    public String getFeedbackCustomer() {
        return feedbackCustomer;
    }

    public PdviewassignJobList() {
    }

    protected PdviewassignJobList(Parcel in) {
        jobID = in.readString();
        assignmentID = in.readString();
        name = in.readString();
        uniqueID = in.readString();
        address = in.readString();
        jobDetails = in.readString();
        estimatedTime = in.readString();
        distance = in.readString();
        status = in.readString();
        cancelReason = in.readString();
        startLat = in.readString();
        startLong = in.readString();
        reqLatitude = in.readString();
        reqLongitude = in.readString();
        feedbackAdmin = in.readString();
        feedbackEmp = in.readString();
        feedbackCustomer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobID);
        dest.writeString(assignmentID);
        dest.writeString(name);
        dest.writeString(uniqueID);
        dest.writeString(address);
        dest.writeString(jobDetails);
        dest.writeString(estimatedTime);
        dest.writeString(distance);
        dest.writeString(status);
        dest.writeString(cancelReason);
        dest.writeString(startLat);
        dest.writeString(startLong);
        dest.writeString(reqLatitude);
        dest.writeString(reqLongitude);
        dest.writeString(feedbackAdmin);
        dest.writeString(feedbackEmp);
        dest.writeString(feedbackCustomer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PdviewassignJobList> CREATOR = new Creator<PdviewassignJobList>() {
        @Override
        public PdviewassignJobList createFromParcel(Parcel in) {
            return new PdviewassignJobList(in);
        }

        @Override
        public PdviewassignJobList[] newArray(int size) {
            return new PdviewassignJobList[size];
        }
    };
}

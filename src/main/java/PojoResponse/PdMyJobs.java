package PojoResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdMyJobs implements Parcelable {

    @SerializedName("jobID")
    @Expose
    private String jobID;
    @SerializedName("assignmentID")
    @Expose
    private String assignmentID;
    @SerializedName("employeeID")
    @Expose
    private String employeeID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("assignedBy")
    @Expose
    private String assignedBy;
    @SerializedName("jobDetails")
    @Expose
    private String jobDetails;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("jobTime")
    @Expose
    private String jobTime;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("startedAt")
    @Expose
    private String startedAt;
    @SerializedName("finishedAt")
    @Expose
    private String finishedAt;
    @SerializedName("canceledAt")
    @Expose
    private String canceledAt;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("estimatedTime")
    @Expose
    private String estimatedTime;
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
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cancelReason")
    @Expose
    private String cancelReason;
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

    public String getEmployeeID() {
        return employeeID;
    }

    public String getName() {
        return name;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public String getJobDetails() {
        return jobDetails;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getAddress() {
        return address;
    }

    public String getJobTime() {
        return jobTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public String getCanceledAt() {
        return canceledAt;
    }

    public String getDistance() {
        return distance;
    }

    public String getEstimatedTime() {
        return estimatedTime;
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

    public String getStatus() {
        return status;
    }

    public String getCancelReason() {
        return cancelReason;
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

    public PdMyJobs() {
    }

    protected PdMyJobs(Parcel in) {
        jobID = in.readString();
        assignmentID = in.readString();
        employeeID = in.readString();
        name = in.readString();
        uniqueID = in.readString();
        assignedBy = in.readString();
        jobDetails = in.readString();
        categoryName = in.readString();
        ticketNo = in.readString();
        address = in.readString();
        jobTime = in.readString();
        createdAt = in.readString();
        startedAt = in.readString();
        finishedAt = in.readString();
        canceledAt = in.readString();
        distance = in.readString();
        estimatedTime = in.readString();
        startLat = in.readString();
        startLong = in.readString();
        reqLatitude = in.readString();
        reqLongitude = in.readString();
        status = in.readString();
        cancelReason = in.readString();
        feedbackAdmin = in.readString();
        feedbackEmp = in.readString();
        feedbackCustomer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobID);
        dest.writeString(assignmentID);
        dest.writeString(employeeID);
        dest.writeString(name);
        dest.writeString(uniqueID);
        dest.writeString(assignedBy);
        dest.writeString(jobDetails);
        dest.writeString(categoryName);
        dest.writeString(ticketNo);
        dest.writeString(address);
        dest.writeString(jobTime);
        dest.writeString(createdAt);
        dest.writeString(startedAt);
        dest.writeString(finishedAt);
        dest.writeString(canceledAt);
        dest.writeString(distance);
        dest.writeString(estimatedTime);
        dest.writeString(startLat);
        dest.writeString(startLong);
        dest.writeString(reqLatitude);
        dest.writeString(reqLongitude);
        dest.writeString(status);
        dest.writeString(cancelReason);
        dest.writeString(feedbackAdmin);
        dest.writeString(feedbackEmp);
        dest.writeString(feedbackCustomer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PdMyJobs> CREATOR = new Creator<PdMyJobs>() {
        @Override
        public PdMyJobs createFromParcel(Parcel in) {
            return new PdMyJobs(in);
        }

        @Override
        public PdMyJobs[] newArray(int size) {
            return new PdMyJobs[size];
        }
    };
}

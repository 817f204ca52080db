package PojoResponse.PojoAssignJob;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdViewJob implements Parcelable {

    @SerializedName("jobID")
    @Expose
    private String jobID;
    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("jobDetails")
    @Expose
    private String jobDetails;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("jobStatus")
    @Expose
    private String jobStatus;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("jobDate")
    @Expose
    private String jobDate;
    @SerializedName("assignTo")
    @Expose
    private String assignTo;

    public String getJobID() {
        return jobID;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getJobDetails() {
        return jobDetails;
    }

    public String getAddress() {
        return address;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getJobDate() {
        return jobDate;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public PdViewJob() {
    }

    protected PdViewJob(Parcel in) {
        jobID = in.readString();
        uniqueID = in.readString();
        name = in.readString();
        categoryName = in.readString();
        jobDetails = in.readString();
        address = in.readString();
        jobStatus = in.readString();
        ticketNo = in.readString();
        jobDate = in.readString();
        assignTo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobID);
        dest.writeString(uniqueID);
        dest.writeString(name);
        dest.writeString(categoryName);
        dest.writeString(jobDetails);
        dest.writeString(address);
        dest.writeString(jobStatus);
        dest.writeString(ticketNo);
        dest.writeString(jobDate);
        dest.writeString(assignTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PdViewJob> CREATOR = new Creator<PdViewJob>() {
        @Override
        public PdViewJob createFromParcel(Parcel in) {
            return new PdViewJob(in);
        }

        @Override
        public PdViewJob[] newArray(int size) {
            return new PdViewJob[size];
        }
    };
}

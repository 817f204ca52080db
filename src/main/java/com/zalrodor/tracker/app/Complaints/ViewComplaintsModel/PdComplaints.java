package com.zalrodor.tracker.app.Complaints.ViewComplaintsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdComplaints implements Parcelable {

    @SerializedName("complaintID")
    @Expose
    private String complaintID;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("complaintDetails")
    @Expose
    private String complaintDetails;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("complaintStatus")
    @Expose
    private String complaintStatus;
    @SerializedName("complaintDate")
    @Expose
    private String complaintDate;
    @SerializedName("assignedTo")
    @Expose
    private String assignedTo;

    public String getComplaintID() {
        return complaintID;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getComplaintDetails() {
        return complaintDetails;
    }

    public String getAddress() {
        return address;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public PdComplaints() {
    }

    protected PdComplaints(Parcel in) {
        complaintID = in.readString();
        ticketNo = in.readString();
        assetName = in.readString();
        accountName = in.readString();
        complaintDetails = in.readString();
        address = in.readString();
        complaintStatus = in.readString();
        complaintDate = in.readString();
        assignedTo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(complaintID);
        dest.writeString(ticketNo);
        dest.writeString(assetName);
        dest.writeString(accountName);
        dest.writeString(complaintDetails);
        dest.writeString(address);
        dest.writeString(complaintStatus);
        dest.writeString(complaintDate);
        dest.writeString(assignedTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PdComplaints> CREATOR = new Creator<PdComplaints>() {
        @Override
        public PdComplaints createFromParcel(Parcel in) {
            return new PdComplaints(in);
        }

        @Override
        public PdComplaints[] newArray(int size) {
            return new PdComplaints[size];
        }
    };
}

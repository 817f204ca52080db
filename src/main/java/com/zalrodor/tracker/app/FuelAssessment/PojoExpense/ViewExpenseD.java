package com.zalrodor.tracker.app.FuelAssessment.PojoExpense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewExpenseD {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("accountID")
    @Expose
    private String accountID;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("receiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("approvedStatus")
    @Expose
    private String approvedStatus;
    @SerializedName("approvedAmount")
    @Expose
    private String approvedAmount;
    @SerializedName("approvedBy")
    @Expose
    private String approvedBy;
    @SerializedName("assetName")
    @Expose
    private String assetName;

    public String getId() {
        return id;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getName() {
        return name;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getCost() {
        return cost;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getApprovedStatus() {
        return approvedStatus;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getAssetName() {
        return assetName;
    }
}

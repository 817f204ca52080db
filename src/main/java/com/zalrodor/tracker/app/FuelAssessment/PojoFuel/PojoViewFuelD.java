package com.zalrodor.tracker.app.FuelAssessment.PojoFuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoViewFuelD {

    @SerializedName("fuelID")
    @Expose
    private String fuelID;
    @SerializedName("accountID")
    @Expose
    private String accountID;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("fuelLtr")
    @Expose
    private String fuelLtr;
    @SerializedName("fuelRate")
    @Expose
    private String fuelRate;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("recipetNumber")
    @Expose
    private String recipetNumber;
    @SerializedName("approvedStatus")
    @Expose
    private String approvedStatus;
    @SerializedName("approvedBy")
    @Expose
    private String approvedBy;
    @SerializedName("assetID")
    @Expose
    private String assetID;
    @SerializedName("refillDateTime")
    @Expose
    private String refillDateTime;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("meterReading")
    @Expose
    private String meterReading;
    @SerializedName("approvedAmount")
    @Expose
    private String approvedAmount;

    public String getFuelID() {
        return fuelID;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFuelLtr() {
        return fuelLtr;
    }

    public String getFuelRate() {
        return fuelRate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRecipetNumber() {
        return recipetNumber;
    }

    public String getApprovedStatus() {
        return approvedStatus;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getAssetID() {
        return assetID;
    }

    public String getRefillDateTime() {
        return refillDateTime;
    }

    public String getComment() {
        return comment;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }
}

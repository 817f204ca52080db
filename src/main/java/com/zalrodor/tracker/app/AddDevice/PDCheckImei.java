/*
 * Holds the data part of an IMEI check reply, which Gson maps from the JSON keys isPaid,
 * simPhoneNumber and operatorName.
 */
package com.zalrodor.tracker.app.AddDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDCheckImei {
    @SerializedName("isPaid")
    @Expose
    private String isPaid;
    @SerializedName("simPhoneNumber")
    @Expose
    private String simPhoneNumber;
    /**
     * The JSON key operatorName fills a field named networkOperator, so renaming the field needs
     * the annotation to stay.
     */
    @SerializedName("operatorName")
    @Expose
    private String networkOperator;

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }


}

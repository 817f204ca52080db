/*
 * Gson model of the idle-time report reply: each field maps the JSON key named in its
 * @SerializedName, and the getters and setters only read or write that field.
 */
package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoHeader {

    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("totalIdleTime")
    @Expose
    private int totalIdleTime;
    @SerializedName("formattedTotalIdleTime")
    @Expose
    private String formattedTotalIdleTime;
    /**
     * IdletimeActivity shows the list only when this equals 1001; otherwise it shows message.
     */
    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key; IdletimeActivity passes it straight to
     * IdletimeAdapter, whose getItemCount needs a list.
     */
    @SerializedName("data")
    @Expose
    private List<PojoData> data = null;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public int getTotalIdleTime() {
        return totalIdleTime;
    }

    public void setTotalIdleTime(int totalIdleTime) {
        this.totalIdleTime = totalIdleTime;
    }

    public String getFormattedTotalIdleTime() {
        return formattedTotalIdleTime;
    }

    public void setFormattedTotalIdleTime(String formattedTotalIdleTime) {
        this.formattedTotalIdleTime = formattedTotalIdleTime;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PojoData> getData() {
        return data;
    }

    public void setData(List<PojoData> data) {
        this.data = data;
    }

}

package com.zalrodor.tracker.app.Voila.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DDriverPrivacy {

    @SerializedName("gmailAccount")
    @Expose
    public String gmailAccount;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("isAllowExit")
    @Expose
    public String isAllowExit;
    @SerializedName("isAllowHome")
    @Expose
    public String isAllowHome;
    @SerializedName("isChargingWakeup")
    @Expose
    public String isChargingWakeup;
    @SerializedName("isNeverSleep")
    @Expose
    public String isNeverSleep;
    @SerializedName("isRunOnStartup")
    @Expose
    public String isRunOnStartup;
    @SerializedName("isKillApp")
    @Expose
    public String isKillApp;
}

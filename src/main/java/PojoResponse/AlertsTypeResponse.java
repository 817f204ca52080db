package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertsTypeResponse {

    @SerializedName("alertRuleName")
    @Expose
    private String alertRuleName;
    @SerializedName("ruleID")
    @Expose
    private String ruleID;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("notificationTypeName")
    @Expose
    private String notificationTypeName;

    public String getAlertRuleName() {
        return alertRuleName;
    }

    public String getRuleID() {
        return ruleID;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getNotificationTypeName() {
        return notificationTypeName;
    }
}

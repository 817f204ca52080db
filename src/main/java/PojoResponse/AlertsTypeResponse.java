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

    public String getAlertRuleName() {
        return alertRuleName;
    }

    public String getRuleID() {
        return ruleID;
    }
}

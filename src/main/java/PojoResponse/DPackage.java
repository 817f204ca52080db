package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DPackage {

    @SerializedName("packageID")
    @Expose
    private String packageID;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("billingCycle")
    @Expose
    private String billingCycle;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("description")
    @Expose
    private String description;

    public String getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public String getRate() {
        return rate;
    }

    public String getDescription() {
        return description;
    }
}

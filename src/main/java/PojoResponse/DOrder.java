package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One order: its package, units, amount, date and payment status. */
public class DOrder {

    @SerializedName("orderID")
    @Expose
    private String orderID;

    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("trackerType")
    @Expose
    private String trackerType;

    @SerializedName("units")
    @Expose
    private String units;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("orderDate")
    @Expose
    private String orderDate;

    @SerializedName("status")
    @Expose
    private String status;

    public String getOrderID() {
        return orderID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTrackerType() {
        return trackerType;
    }

    public String getUnits() {
        return units;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getStatus() {
        return status;
    }
}

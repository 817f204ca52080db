package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One unit: the voucher of an order, the phone it is for, its bound device and its mode. */
public class DUnit {

    @SerializedName("unitID")
    @Expose
    private String unitID;

    @SerializedName("orderID")
    @Expose
    private String orderID;

    @SerializedName("voucherCode")
    @Expose
    private String voucherCode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("androidKey")
    @Expose
    private String androidKey;

    @SerializedName("mode")
    @Expose
    private String mode;

    public String getUnitID() {
        return unitID;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAndroidKey() {
        return androidKey;
    }

    public String getMode() {
        return mode;
    }
}

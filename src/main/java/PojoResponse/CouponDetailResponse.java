package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking coupon, as created by createCoupon.
 */
public class CouponDetailResponse {

    @SerializedName("couponID")
    @Expose
    private String couponID;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("expiryTime")
    @Expose
    private String expiryTime;
    @SerializedName("status")
    @Expose
    private String status;

    public String getCouponID() {
        return couponID;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getStatus() {
        return status;
    }
}

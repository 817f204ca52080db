package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DSetOrder {

    @SerializedName("paymentURL")
    @Expose
    private String paymentURL;

    public String getPaymentURL() {
        return paymentURL;
    }
}

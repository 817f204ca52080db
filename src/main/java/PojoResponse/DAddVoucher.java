package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DAddVoucher implements Serializable {

    @SerializedName("voucherCode")
    @Expose
    public String voucherCode;

    public String getVoucherCode() {
        return voucherCode;
    }
}

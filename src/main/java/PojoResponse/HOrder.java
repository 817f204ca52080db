package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Answer of getOrders: code, message and the account's orders. */
public class HOrder {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<DOrder> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DOrder> getData() {
        return data;
    }
}

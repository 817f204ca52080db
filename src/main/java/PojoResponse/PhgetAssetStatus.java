package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhgetAssetStatus {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("data")
    @Expose
    private PdgetAssetStatus data;

    public int getSuccess() {
        return success;
    }

    public PdgetAssetStatus getData() {
        return data;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVersionResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("updateurl")
    @Expose
    private String updateurl;
    @SerializedName("isForceUpdate")
    @Expose
    private String isForceUpdate;

    public int getSuccess() {
        return success;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }
}

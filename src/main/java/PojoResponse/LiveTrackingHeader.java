package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingHeader {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("data")
    @Expose
    private LiveTrackingResponse data;

    public int getSuccess() {
        return success;
    }

    public LiveTrackingResponse getData() {
        return data;
    }
}

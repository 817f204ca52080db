package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HDvrDetail {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private DdvrDetail data;

    public int getCode() {
        return code;
    }

    public DdvrDetail getData() {
        return data;
    }
}

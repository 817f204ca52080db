package PojoResponse.PojoAssignJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhCategoryType {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PdCategoryType> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PdCategoryType> getData() {
        return data;
    }
}

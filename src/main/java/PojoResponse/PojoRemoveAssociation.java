package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoRemoveAssociation {

    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }
}

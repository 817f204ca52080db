package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdElementDetail {

    @SerializedName("elementID")
    @Expose
    private String elementID;

    public String getElementID() {
        return elementID;
    }
}

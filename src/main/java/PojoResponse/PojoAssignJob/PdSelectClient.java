package PojoResponse.PojoAssignJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdSelectClient {

    @SerializedName("elementID")
    @Expose
    private String elementID;
    @SerializedName("name")
    @Expose
    private String name;

    public String getElementID() {
        return elementID;
    }

    public String getName() {
        return name;
    }
}

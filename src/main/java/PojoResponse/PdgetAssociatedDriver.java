package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdgetAssociatedDriver {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contactno")
    @Expose
    private String contactno;
    @SerializedName("empCode")
    @Expose
    private String empCode;
    @SerializedName("assetName")
    @Expose
    private String assetName;

    public String getName() {
        return name;
    }

    public String getContactno() {
        return contactno;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getAssetName() {
        return assetName;
    }
}

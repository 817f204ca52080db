package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdNonAssocAsset {

    @SerializedName("assetID")
    @Expose
    private String assetID;
    @SerializedName("assetName")
    @Expose
    private String assetName;

    public String getAssetID() {
        return assetID;
    }

    public String getAssetName() {
        return assetName;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllAssetsGroupResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("assetGroup")
    @Expose
    private List<AllAssetGroupDetailResponse> assetGroup;

    public int getSuccess() {
        return success;
    }

    public List<AllAssetGroupDetailResponse> getAssetGroup() {
        return assetGroup;
    }
}

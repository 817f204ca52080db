package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getAllAssets answers with success and assetGroup, getAllAssetsLiveData with code and liveData.
 */
public class AssetsResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("assetGroup")
    @Expose
    private List<AssetsDetailResponse> assetGroup;
    @SerializedName("liveData")
    @Expose
    private List<AssetsDetailResponse> liveData;

    public int getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public List<AssetsDetailResponse> getAssetGroup() {
        return assetGroup;
    }

    public List<AssetsDetailResponse> getLiveData() {
        return liveData;
    }
}

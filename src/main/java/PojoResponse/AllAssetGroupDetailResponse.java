package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllAssetGroupDetailResponse {

    @SerializedName("assetGroupID")
    @Expose
    private String assetGroupID;
    @SerializedName("groupname")
    @Expose
    private String groupname;
    @SerializedName("lastUpdateTime")
    @Expose
    private String lastUpdateTime;

    public String getAssetGroupID() {
        return assetGroupID;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }
}

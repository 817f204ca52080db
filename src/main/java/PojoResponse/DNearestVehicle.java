package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One asset near the vehicle (getNearestAsset).
 */
public class DNearestVehicle {

    @SerializedName("assetID")
    @Expose
    private String assetID;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("distance")
    @Expose
    private String distance;

    public String getAssetID() {
        return assetID;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }
}

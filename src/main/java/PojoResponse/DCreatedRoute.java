package PojoResponse;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DCreatedRoute implements Serializable {

    @SerializedName("routeID")
    @Expose
    private String routeID;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("sourceAddress")
    @Expose
    private String sourceAddress;
    @SerializedName("destinationAddress")
    @Expose
    private String destinationAddress;
    @SerializedName("sLatitude")
    @Expose
    private String sLatitude;
    @SerializedName("sLongitude")
    @Expose
    private String sLongitude;
    @SerializedName("dLatitude")
    @Expose
    private String dLatitude;
    @SerializedName("dLongitude")
    @Expose
    private String dLongitude;
    @SerializedName("distance")
    @Expose
    private String distance;

    /**
     * Sets the source and destination coordinates of a route made on this device.
     */
    public void setComplete(LatLng source, LatLng destination) {
        sLatitude = String.valueOf(source.latitude);
        sLongitude = String.valueOf(source.longitude);
        dLatitude = String.valueOf(destination.latitude);
        dLongitude = String.valueOf(destination.longitude);
    }

    /**
     * Sets the source and destination addresses of a route made on this device.
     */
    public void setAddress(String source, String destination) {
        sourceAddress = source;
        destinationAddress = destination;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getsLatitude() {
        return sLatitude;
    }

    public String getsLongitude() {
        return sLongitude;
    }

    public String getdLatitude() {
        return dLatitude;
    }

    public String getdLongitude() {
        return dLongitude;
    }

    public String getDistance() {
        return distance;
    }
}

package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAssetIcon {

    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("typeName")
    @Expose
    private String typeName;
    @SerializedName("typeID")
    @Expose
    private String typeID;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeID() {
        return typeID;
    }
}

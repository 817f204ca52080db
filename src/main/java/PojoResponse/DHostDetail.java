package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The service provider's details and branding (getHostDetails). */
public class DHostDetail {

    @SerializedName("parentID")
    @Expose
    private String parentID;
    @SerializedName("parentName")
    @Expose
    private String parentName;
    @SerializedName("logoPath")
    @Expose
    private String logoPath;
    @SerializedName("logoName")
    @Expose
    private String logoName;
    @SerializedName("showPoweredBy")
    @Expose
    private String showPoweredBy;
    @SerializedName("textPoweredBy")
    @Expose
    private String textPoweredBy;
    @SerializedName("langID")
    @Expose
    private String langID;

    public String getParentID() {
        return parentID;
    }

    public String getParentName() {
        return parentName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getShowPoweredBy() {
        return showPoweredBy;
    }

    public String getTextPoweredBy() {
        return textPoweredBy;
    }

    public String getLangID() {
        return langID;
    }
}

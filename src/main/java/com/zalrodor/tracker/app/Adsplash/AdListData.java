/*
 * Holds one entry of the slider-ad list, filled by Gson from the "data" array of AdListHeader and
 * made Parcelable so GetAdService can put the whole list into a broadcast Intent. writeToParcel
 * and the Parcel constructor move the twelve String fields in one fixed order, and that order is
 * the contract between them. The remaining members are plain accessors over the same fields.
 */
package com.zalrodor.tracker.app.Adsplash;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListData implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances when the broadcast Intent is unpacked.
     * Without it, reading the list back from the Intent fails.
     */
    public static final Creator<AdListData> CREATOR = new Creator<AdListData>() {
        @Override
        public AdListData createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes values in the same sequence
            // writeToParcel produced them.
            return new AdListData(source);
        }

        @Override
        public AdListData[] newArray(int size) {
            // Only allocates the array. Android fills its slots itself.
            return new AdListData[size];
        }
    };
    @SerializedName("logKey")
    @Expose
    private String logKey;
    @SerializedName("adKey")
    @Expose
    private String adKey;
    /**
     * Unlike AdData, the field keeps the raw "maxduration" key as its Java name.
     */
    @SerializedName("maxduration")
    @Expose
    private String maxduration;
    @SerializedName("minDuration")
    @Expose
    private String minDuration;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("adUrl")
    @Expose
    private String adUrl;
    @SerializedName("adType")
    @Expose
    private String adType;
    @SerializedName("saleContact")
    @Expose
    private String saleContact;
    @SerializedName("screenType")
    @Expose
    private String screenType;
    @SerializedName("clickUrl")
    @Expose
    private String clickUrl;
    @SerializedName("website")
    @Expose
    private String website;

    /**
     * Reads must match writeToParcel one for one: logKey, adKey, maxduration, minDuration,
     * downloadUrl, description, adUrl, adType, saleContact, screenType, clickUrl, website. Adding,
     * removing or reordering a field on one side only shifts every later value into the wrong
     * field.
     */
    protected AdListData(Parcel in) {
        // readValue is used rather than readString so the tagged values written by writeValue,
        // including null, come back as they went in.
        this.logKey = (String) in.readValue(String.class.getClassLoader());
        this.adKey = (String) in.readValue(String.class.getClassLoader());
        this.maxduration = (String) in.readValue(String.class.getClassLoader());
        this.minDuration = (String) in.readValue(String.class.getClassLoader());
        this.downloadUrl = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.adUrl = (String) in.readValue(String.class.getClassLoader());
        this.adType = (String) in.readValue(String.class.getClassLoader());
        this.saleContact = (String) in.readValue(String.class.getClassLoader());
        this.screenType = (String) in.readValue(String.class.getClassLoader());
        this.clickUrl = (String) in.readValue(String.class.getClassLoader());
        this.website = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * A no-argument constructor lets Gson create instances through it before setting the annotated
     * fields.
     */
    public AdListData() {

    }

    public String getLogKey() {
        return logKey;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getMaxduration() {
        return maxduration;
    }

    public void setMaxduration(String maxduration) {
        this.maxduration = maxduration;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getSaleContact() {
        return saleContact;
    }

    public void setSaleContact(String saleContact) {
        this.saleContact = saleContact;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which is true because only
        // Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null field survives the round trip
        // and reads back as null.
        dest.writeValue(this.logKey);
        dest.writeValue(this.adKey);
        dest.writeValue(this.maxduration);
        dest.writeValue(this.minDuration);
        dest.writeValue(this.downloadUrl);
        dest.writeValue(this.description);
        dest.writeValue(this.adUrl);
        dest.writeValue(this.adType);
        dest.writeValue(this.saleContact);
        dest.writeValue(this.screenType);
        dest.writeValue(this.clickUrl);
        dest.writeValue(this.website);
    }
}

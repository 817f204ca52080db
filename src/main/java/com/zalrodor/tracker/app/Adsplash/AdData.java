/*
 * Holds one splash-ad record that Gson fills from JSON, each field bound to the key in its
 * SerializedName annotation. Being Serializable lets it travel as an Intent extra, which is how
 * GetAdService hands a fetched splash ad to its broadcast receivers. Every field is a plain
 * String, so callers must do any parsing or validation of durations, URLs or day lists themselves.
 */
package com.zalrodor.tracker.app.Adsplash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdData implements Serializable {
    /**
     * The SerializedName value is the JSON key Gson matches, so a field can be renamed freely, but
     * changing the annotation string stops that value from being read.
     */
    @SerializedName("logKey")
    @Expose
    private String logKey;
    @SerializedName("pkgID")
    @Expose
    private String pkgID;
    /**
     * The JSON key is "maxduration" while the Java name is duration, so getDuration returns the
     * server's maximum duration and pairs with getMinDuration as the upper bound.
     */
    @SerializedName("maxduration")
    @Expose
    private String duration;
    @SerializedName("minDuration")
    @Expose
    private String minDuration;
    @SerializedName("adType")
    @Expose
    private String adType;
    @SerializedName("adUrl")
    @Expose
    private String adUrl;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    /**
     * Kept exactly as the server sent it, with no parsing here.
     */
    @SerializedName("allowedDays")
    @Expose
    private String allowedDays;
    @SerializedName("screenType")
    @Expose
    private String screenType;
    @SerializedName("saleContact")
    @Expose
    private String saleContact;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("clickUrl")
    @Expose
    private String clickUrl;

    /**
     * Each getter returns null when the key was absent from the JSON, since Gson leaves unmatched
     * fields unset.
     */
    public String getLogKey() {
        return logKey;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public String getPkgID() {
        return pkgID;
    }

    public void setPkgID(String pkgID) {
        this.pkgID = pkgID;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAllowedDays() {
        return allowedDays;
    }

    public void setAllowedDays(String allowedDays) {
        this.allowedDays = allowedDays;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getSaleContact() {
        return saleContact;
    }

    public void setSaleContact(String saleContact) {
        this.saleContact = saleContact;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

}

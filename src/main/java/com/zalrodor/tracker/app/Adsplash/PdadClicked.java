/*
 * Holds the two links, downloadUrl and website, that Gson reads from a JSON response, each bound
 * to the key of the same name. A key missing from the JSON leaves its field null.
 */
package com.zalrodor.tracker.app.Adsplash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdadClicked {

    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("website")
    @Expose
    private String website;

    /**
     * 
     * @return
     *     The downloadUrl
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 
     * @param downloadUrl
     *     The downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 
     * @return
     *     The website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * 
     * @param website
     *     The website
     */
    public void setWebsite(String website) {
        this.website = website;
    }

}

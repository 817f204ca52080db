/*
 * Wraps the slider-ad reply that Gson parses: a status code, a message and the "data" array of
 * AdListData. GetAdService reads the list only when the code is 1001.
 */
package com.zalrodor.tracker.app.Adsplash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdListHeader {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<AdListData> dataList;

    /**
     * @return The code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return The data
     */
    public List<AdListData> getDataList() {
        // Null when the reply carries no "data" key.
        return dataList;
    }
}

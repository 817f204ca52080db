/*
 * Declares Retrofit 1 form-post calls for fetching ads and reporting an ad click. Each method
 * returns void and hands the parsed response or the error to its Callback asynchronously.
 */
package Retrofit;

import com.zalrodor.tracker.app.Adsplash.AdHeader;
import com.zalrodor.tracker.app.Adsplash.AdListHeader;
import com.zalrodor.tracker.app.Adsplash.PhadClicked;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface AdNetService {

    /**
     * Posts to the same /User path as getSliderAd, so the two requests differ only in their field
     * set and response type.
     */
    @FormUrlEncoded
    @POST("/User")
    void getAd(@Field("apiKey") String apiKey,
               @Field("adType") String adType,
               @Field("zoneID") String zoneID,
               @Field("screenType") String screenType,
               Callback<AdHeader> callback);


    /**
     * Coordinates and isBulk are sent as strings, and a null field value is left out of the form
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/User")
    void getSliderAd(@Field("apiKey") String apiKey,
                     @Field("adType") String adType,
                     @Field("latitude") String latitude,
                     @Field("longitude") String longitude,
                     @Field("zoneID") String zoneID,
                     @Field("screenType") String screenType,
                     @Field("isBulk") String isBulk,
                     Callback<AdListHeader> callback);

    /**
     * Posts to its own path, /User/adClicked, with just the key pair, so each click report carries
     * nothing beyond apiKey and logKey.
     */
    @FormUrlEncoded
    @POST("/User/adClicked")
    void contactClicked(@Field("apiKey") String ak,
                        @Field("logKey") String logKey,
                        Callback<PhadClicked> cb);

}

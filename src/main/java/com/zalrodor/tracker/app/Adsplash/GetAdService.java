/*
 * Fetches ads from the ad network over Retrofit and reports the outcome through a broadcast whose
 * action is "ad_data". onStartCommand chooses between a single splash ad and a list of slider ads
 * based on the IS_SLIDER extra. Each callback puts the result, or null, under the "data" key of
 * the shared dialogIntent and then broadcasts it. The request starts in onStartCommand, and
 * onHandleWork is not used to do the work.
 */
package com.zalrodor.tracker.app.Adsplash;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetAdService extends JobIntentService {
    public static final String AD_ID = "BESTGPSADKEY";
    public static final String AD_INTENT = "ad_data";
    public static final String IS_SLIDER = "isSliderAdflag";
    /**
     * Created once per service instance and shared by both callbacks. Each call overwrites the
     * "data" extra, so receivers see only the latest result.
     */
    Intent dialogIntent = new Intent(AD_INTENT);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        P.rint("SERVICE RUNING ************ ");
        // A missing extra defaults to false, so a plain start request fetches the splash ad.
        boolean isSliderAd = intent.getBooleanExtra(IS_SLIDER, false);
        if (!isSliderAd) {
            getAd();
        } else {
            getSliderAd();
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    private void getAd() {
        GlobalApp.getAdNetService().getAd(AD_ID, "SPLASH", "0", "SPLASH", new Callback<AdHeader>() {
            @Override
            public void success(com.zalrodor.tracker.app.Adsplash.AdHeader adHeader, retrofit.client.Response response) {
                // With no response, nothing is broadcast, so a receiver waiting on "ad_data" gets
                // no reply.
                if (response == null)
                    return;
                try {
                    // 1001 is the code this service treats as a valid ad. Any other code is
                    // reported as a null "data" extra.
                    if (adHeader.getCode() == 1001) {
                        com.zalrodor.tracker.app.Adsplash.AdData adData = adHeader.getData();
                        dialogIntent.putExtra("data", adData);
                    } else {
                        // The Serializable cast picks the putExtra(String, Serializable) overload.
                        // A bare null would be ambiguous between the putExtra overloads.
                        dialogIntent.putExtra("data", (Serializable) null);
                    }
                    // Sent for both outcomes, so receivers must check "data" for null. An
                    // exception anywhere in the try block skips the broadcast.
                    sendBroadcast(dialogIntent);
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    // A network or parse failure is reported the same way as a non-1001 code: a
                    // broadcast with null data.
                    dialogIntent.putExtra("data", (Serializable) null);
                    sendBroadcast(dialogIntent);
                } catch (Exception e) {
                }
            }
        });
    }

    private void getSliderAd() {
        GlobalApp.getAdNetService().getSliderAd(AD_ID, "BANNERCOUPON", "0", "0", "0"
                , "BANNERCOUPON", "1", new Callback<AdListHeader>() {
                    @Override
                    public void success(AdListHeader adHeader, retrofit.client.Response response) {
                        if (response == null)
                            return;
                        try {
                            if (adHeader.getCode() == 1001) {
                                List<AdListData> adData = adHeader.getDataList();
                                // The cast relies on the list being an ArrayList, which Gson uses
                                // for List fields by default. Receivers must read the list back
                                // with getParcelableArrayListExtra.
                                dialogIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) adData);
                            } else {
                                dialogIntent.putExtra("data", (Serializable) null);
                            }
                            sendBroadcast(dialogIntent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        try {
                            dialogIntent.putExtra("data", (Serializable) null);
                            sendBroadcast(dialogIntent);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}

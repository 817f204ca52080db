/*
 * Fetches driver privacy settings from a remote service as background work and copies them into
 * the session. onHandleWork reads an optional "id" extra and passes it to getDriverPolicy. That
 * method sends the stored phone number, P.androidKey and the id through a Retrofit callback call.
 * Only a response passing P.isOk with code 1001 is saved. Failures and other codes leave earlier
 * session values as they were.
 */
package com.zalrodor.tracker.app.Voila.DriverServices;

import Utils.SessionPraference;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.Voila.Pojo.DDriverPrivacy;
import com.zalrodor.tracker.app.Voila.Pojo.HDriverPrivacy;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DriverSettingsService extends JobIntentService {
    private SessionPraference session;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The session is fetched before the request because the callback writes through this
        // field.
        session = SessionPraference.getIns(this);
        // With no intent the id stays null, and the request is still sent with that null id.
        String id = null;
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        getDriverPolicy(id);
    }

    private void getDriverPolicy(String id) {
        // The call returns at once. success or failure runs later through the callback, possibly
        // after onHandleWork has already returned.
        GlobalApp.getTestService()
                .getDriverPrivacySettings(session.getStringData("phoneN_um"),
                        P.androidKey(this),
                        id, new Callback<HDriverPrivacy>() {
                            @Override
                            public void success(HDriverPrivacy HDriverPrivacy, Response response) {
                                // Any other code, or a response rejected by P.isOk, is ignored
                                // without touching the session.
                                if (P.isOk(HDriverPrivacy) &&
                                        HDriverPrivacy.code == 1001) {
                                    //Save on session
                                    saveSettingSession(HDriverPrivacy.data);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                            }
                        });
    }

    /**
     * Each value is written under its D-prefixed key exactly as received, replacing any older
     * value. The D-prefixed flags are what DriverPrivacyActivity reads.
     */
    private void saveSettingSession(DDriverPrivacy data) {
        session.save("DgmailAccount", data.gmailAccount);
        session.save("Dpassword", data.password);
        session.save("DisAllowExit", data.isAllowExit);
        session.save("DisAllowHome", data.isAllowHome);
        session.save("DisChargingWakeup", data.isChargingWakeup);
        session.save("DisNeverSleep", data.isNeverSleep);
        session.save("DisRunOnStartup", data.isRunOnStartup);
        session.save("DisKillApp", data.isKillApp);
    }

}

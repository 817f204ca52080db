package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import Utils.SessionPraference;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelRegister;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registers the device key with the server and reports the outcome as a "reg_cast" broadcast. The
 * code extra is 100 for success and 500 otherwise.
 */
public class UpdateDetailsService extends JobIntentService {


    private SharedPreference session;


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        session = SharedPreference.getInstance(this);

        String code = intent.getStringExtra("code");


        register(intent.getStringExtra("key"), code);

        return super.onStartCommand(intent, flags, startId);
    }

    private void register(String device_key, String code) {

        String[] a = P.key(SessionPraference.getIns(UpdateDetailsService.this));

        GlobalApp.getTestService().doRegister(a[1], a[2], device_key, code, new Callback<ModelRegister>() {
            @Override
            public void success(ModelRegister sucess, Response response) {
                if (response != null) {
                    int sucessno = sucess.getSuccess();
                    if (sucessno == 100) {
                        session.createUserSession(sucess);


                        // Server mileage is adopted at most once. The flag is set even when the
                        // value is missing or smaller.
                        if (!session.getBooleanValue("IS_DIATNCE_ENTER")) {

                            if (P.isOk(sucess.getMileAge())) {
                                double lastDistance = Double.parseDouble(sucess.getMileAge());
                                double myDistatance = session.getDistatance();

                                P.rint(lastDistance + "  Hey  " + myDistatance);

                                // Keeps the larger distance. For example, 120.5 from the server
                                // against 80.0 locally stores 120.5, while 50.0 keeps 80.0.
                                if (lastDistance > myDistatance) {
                                    session.storedistance(lastDistance);
                                }
                            }

                            session.StoreBoolean("IS_DIATNCE_ENTER", true);

                        }


                        // Marks the user ACTIVE, which ServiceCheckAlarm and GpsNotify check.
                        session.setUserActivityDetail(P.now(), "ACTIVE");
                        sendCast(100, sucess.getMessage());

                    } else {

                        // Server rejections and network failures both report 500, and only the
                        // message tells them apart.
                        sendCast(500, sucess.getMessage());

                    }
                } else {

                    sendCast(500, "Internet connection error");
                }

            }

            @Override
            public void failure(RetrofitError error) {

                sendCast(500, "Internet connection error");
            }
        });
    }

    private void sendCast(int code, String message) {

        Intent intent = new Intent("reg_cast");
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }
}

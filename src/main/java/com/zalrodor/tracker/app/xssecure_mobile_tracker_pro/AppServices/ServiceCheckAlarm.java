package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.zalrodor.tracker.app._HubTracking.SmartLocationService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

public class ServiceCheckAlarm extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        P.demo(" Alarm ServiceCheckAlarm");

        SharedPreference session = SharedPreference.getInstance(context);

        // Everything here is skipped unless the stored activity is ACTIVE.
        if (session.getStringValue("activity").equalsIgnoreCase("ACTIVE")) {


            if (!P.isMyServiceRunning(context, SmartLocationService.class)) {

                // From O on, a background start of this service must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(new Intent(context, SmartLocationService.class));
                } else {
                    context.startForegroundService(new Intent(context, SmartLocationService.class));
                }
            }

            int size = RealmController.getInstance(context).countTrackData();

            P.demo(" Alarm ServiceCheckAlarm " + size);

            // With no stored points there is nothing for the uploader to do.
            if (size == 0) {
                return;
            }


            if (!P.isMyServiceRunning(context, OfflineLocationUploaderService.class)) {

                P.demo(" Alarm ServiceCheckAlarm Running ");

                ContextCompat.startForegroundService(context, new Intent(context, OfflineLocationUploaderService.class));

            } else {

                // A running uploader may have no pending run left after a failed batch. Stopping
                // it first destroys it, so the start gets a fresh instance with a new 2 s check.
                context.stopService(new Intent(context, OfflineLocationUploaderService.class));
                ContextCompat.startForegroundService(context, new Intent(context, OfflineLocationUploaderService.class));

                P.demo(" Alarm ServiceCheckAlarm Stopped");

            }


        }

    }
}

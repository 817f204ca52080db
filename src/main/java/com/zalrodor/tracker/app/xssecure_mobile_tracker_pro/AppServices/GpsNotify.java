package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

/**
 * Nags the user about disabled GPS with one notification, repeated at doubling intervals while
 * tracking is keyed or active.
 */
public class GpsNotify extends Service {

    private SharedPreference session;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        handler = new Handler();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A restart drops any pending run, so only one chain of reminders is ever queued.
        if (P.isOk(handler)) {
            handler.removeCallbacks(runnable); //stop that call back

        }

        // The first reminder comes 5 s after each start. session is assigned below, before this
        // can fire on the same looper.
        handler.postDelayed(runnable, 5000);

        // Each restart resets the backoff, so the next intervals are 2, 4, 8 minutes and so on.
        timeRatio = 2;

        session = SharedPreference.getInstance(this);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending reminder so it cannot fire after the service is gone.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }


    private void showDialg() {

        Notify(this);

    }

    private void Notify(Context context) {


        // Uses notification id 1, so each reminder replaces the previous one. MyNotification and
        // the uploader's foreground notification share this id.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.ic_close)
                .setContentTitle("Mobile Tracker GPS Alert")
                .setContentText("Your gps disable please tap here to enable.");

        b.setAutoCancel(true);

        Intent intent1 = new Intent(this, TrackHubActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.setAction(Intent.ACTION_MAIN);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 for this
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);

        b.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(1, b.build());


    }


    Handler handler;

    private int timeRatio = 0;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {


            // Runs on only while is_key is true or activity is ACTIVE. When both fail, it stops
            // the service instead of posting again.
            if (!session.getBooleanValue("is_key") && (!session.getStringValue("activity").equalsIgnoreCase("ACTIVE"))) {

                handler.removeCallbacks(runnable); //stop that call back
                stopSelf();
                stopService(new Intent(GpsNotify.this, GpsNotify.class));

            } else {

                showDialg();
                //start the call back, delay in minutes
                handler.postDelayed(runnable, (timeRatio * 60 * 1000));
                //increase the time ratio for next time
                timeRatio *= 2;

            }

        }
    };

}

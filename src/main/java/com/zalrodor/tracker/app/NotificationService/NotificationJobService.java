package com.zalrodor.tracker.app.NotificationService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity and by the push receiver. It tells the listening screens, by the
 * "alertmessage" broadcast, to redraw the notification badge from the stored count.
 */
public class NotificationJobService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendBroadcast(new Intent("alertmessage"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

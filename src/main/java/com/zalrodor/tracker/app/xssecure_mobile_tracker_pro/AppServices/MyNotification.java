package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Process-wide notifier. It keeps the Context passed on the first getInstance call, and later
 * calls ignore their argument.
 */
public class MyNotification {

    private static Context myContext;

    private static MyNotification notification;


    private MyNotification(Context context) {
        myContext = context;
    }


    public static MyNotification getInstance(Context context) {

        if (notification == null) {
            notification = new MyNotification(context);
        }

        return notification;
    }


    /**
     * id is the small-icon resource, not the notification id. The notification id is always 1, so
     * each call replaces the last.
     */
    public void Notify(String title, int id, Class className) {

        NotificationCompat.Builder b = new NotificationCompat.Builder(myContext)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(id)
                .setContentTitle("Mobile Tracker GPS Alert")
                .setContentText(title);


        b.setAutoCancel(true);


        Intent intent1 = new Intent(myContext, className);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.setAction(Intent.ACTION_MAIN);
        PendingIntent pendingIntent = PendingIntent.getActivity(myContext, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);

        b.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(1, b.build());


    }


    public void cancelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes every notification this app has posted, not only the ones from this class.
        notificationManager.cancelAll();
    }
}

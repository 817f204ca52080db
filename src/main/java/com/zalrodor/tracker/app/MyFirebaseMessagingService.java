/*
 * Handles incoming Firebase push messages by starting NotificationJobService and loading the
 * shared SessionPraference. saveData copies a message's Bundle fields into a DBNotification, saves
 * it through RealmController, sends a delivery report to the server and posts a system
 * notification. The delivery report queues a DbPendingMsg marked PENDING when the server answers
 * with code 1001 or the call fails. setDeliveryReport reads the session field, which only
 * onMessageReceived assigns, so saveData relies on that call having run on the same instance
 * first. The notification manager and channel sit in static fields, so every instance in the
 * process shares them.
 */
package com.zalrodor.tracker.app;

import PojoResponse.PojoRemoveAssociation;

import Utils.SessionPraference;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.zalrodor.tracker.app.NotificationService.NotificationJobService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DBNotification;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DbPendingMsg;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Assigned in onMessageReceived and read by setDeliveryReport for the stored "phoneN_um" phone
     * number.
     */
    SessionPraference session;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        P.rint("ON MESG RECEV RUN ********** " + message);
        // The Intent carries no extras, so nothing from the RemoteMessage reaches the job service
        // through this call.
        startService(new Intent(this, NotificationJobService.class));
        session = SessionPraference.getIns(this);
    }

    /**
     * Any key missing from the Bundle comes back as null from getString and is stored as null. Any
     * exception is logged and swallowed, so the steps after the failing one are skipped.
     */
    public void saveData(Bundle objmap) {
        String infoType = objmap.getString("infoType");
        try {


            String msgId = objmap.getString("msgID");
            String msgTypeId = objmap.getString("msgTypeID");
            String senderType = objmap.getString("senderType");
            String senderId = objmap.getString("senderID");
            String text = objmap.getString("text");
            String image = objmap.getString("image");
            String url = objmap.getString("url");
            String video = objmap.getString("video");
            String gif = objmap.getString("gif");
            String geoPoints = objmap.getString("geoPoints");
            String sentAT = objmap.getString("sentAT");
            String receiVer = objmap.getString("receiver");
            String categoryId = objmap.getString("categoryID");
            String categoryName = objmap.getString("categoryName");
            String senderMobile = objmap.getString("senderMobile");
            String categoryType = objmap.getString("categoryType");
            String senderName = objmap.getString("senderName");


            DBNotification notification = new DBNotification();
            notification.setMsg_id(msgId);

            // infoType serves as both the title and the info type of the stored record.
            notification.setTitle(infoType);
            notification.setMsg_typeid(msgTypeId);
            notification.setInfotype(infoType);
            notification.setSendermobile(senderType);
            notification.setSender_id(senderId);
            notification.setTextmsg(text);
            notification.setImagemsg(image);
            notification.setUrl(url);
            notification.setVideomsg(video);
            notification.setGifmsg(gif);
            notification.setGeopoints(geoPoints);
            notification.setSentat(sentAT);
            notification.setReceiver_id(receiVer);
            notification.setCategoryname(categoryName);
            notification.setCategoryid(categoryId);
            notification.setSendermobile(senderMobile);
            notification.setCatgoryType(categoryType);
            notification.setSendeName(senderName);

            // The record is saved before the delivery report, so it stays stored even if the
            // report fails.
            RealmController.getInstance(this).saveNotification(notification);
            // The report call is asynchronous, so the notification below is posted without waiting
            // for the server.
            setDeliveryReport(msgId);

            // The title is the app name, a space, the infoType and a trailing space. With infoType
            // "ALERT" it reads as the app name followed by " ALERT ".
            sendNotifications(getResources().getString(R.string.app_name) + " " + infoType + " ", text);
        } catch (Exception ex) {
            Log.e(TAG, "Failed to save notification", ex);
        }
    }

    private void setDeliveryReport(final String msgid) {

        // The report sends the session's phone number with the message id. The result arrives
        // through a Retrofit callback.
        GlobalApp.getRestService().deliveryreportGCM(session.get("phoneN_um"), msgid, new Callback<PojoRemoveAssociation>() {
            @Override
            public void success(PojoRemoveAssociation pojoRemoveAssociation, Response response) {
                // Any code other than 1001 stores nothing.
                if (pojoRemoveAssociation.getCode() == 1001) {
                    insertInData(msgid);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network or HTTP failure also queues the message id as pending.
                insertInData(msgid);
            }
        });
    }

    private void insertInData(String msg_id) {
        RealmController con = RealmController.getInstance(this);
        DbPendingMsg msg = new DbPendingMsg();
        // SystemClock.currentThreadTimeMillis gives the CPU time of the current thread, not
        // wall-clock time. Its result becomes the pending record's id.
        msg.mId = String.valueOf(SystemClock.currentThreadTimeMillis());
        msg.msg_id = msg_id;
        msg.status = "PENDING";
        con.insertPendingMessage(msg);
    }


    /**
     * Created lazily on the first sendNotifications call and reused for the life of the process.
     */
    private static NotificationManager notifManager;
    /**
     * Built only once, so the channel's name and description come from the title and text of the
     * first notification sent.
     */
    private static NotificationChannel mChannel;

    /**
     * On Android O and above the notification is posted under id 0 through channel "0". Below O it
     * is posted under id 1251. On each path a new notification replaces the previous one with the
     * same id.
     */
    public void sendNotifications(String title, String text) {

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Channels are required from Android O onward. The null check keeps
            // createNotificationChannel to one call per process.
            if (mChannel == null) {
                mChannel = new NotificationChannel

                        ("0", title, importance);
                mChannel.setDescription(text);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }


            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "0");
            // setFlags replaces the CLEAR_TOP flag added above with CLEAR_TOP plus SINGLE_TOP. An
            // already open MainActivity at the top is therefore reused.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT makes the PendingIntent usable for one launch. The request code 1251
            // matches the one in the pre-O branch.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);
            mBuilder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL | Notification.FLAG_AUTO_CANCEL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)

                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification notification = mBuilder.build();
            notifManager.notify(0, notification);

        } else {

            // The pre-O path needs no channel. It adds an accent colour and a BigTextStyle, so
            // long text can expand.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(soundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text));
            NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifyMgr.notify(1251, notificationBuilder.build());
        }
    }

    /**
     * Returns ic_app_notification on every API level.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= 21) {

        }
        return R.drawable.ic_app_notification;
    }


    /**
     * Formats the current local time with the pattern yyyy-MM-dd HH:mm:ss, which gives a
     * 19-character string.
     */
    public static String Now() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(date);
    }

    /**
     * Posts under the fixed id 11 with request code 0, so each call replaces the previous one. The
     * message goes into the subtext and the expanded big-text body. notify is skipped if the
     * manager is null.
     */
    private void sendNotification(String title, String msg) {
        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(title)
                .setSubText(msg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm != null)
            nm.notify(11, notificationBuilder.build());
    }
}

package com.zalrodor.tracker.app.NotificationService;

import PojoResponse.DNotification;
import PojoResponse.HNotification;
import PojoResponse.PojoRemoveAssociation;

import Utils.SessionPraference;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MainActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DBNotification;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DbPendingMsg;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Started by MainActivity and by the push receiver. It fetches the messages pushed to this phone
 * that it has not received yet, keeps them for the inbox, reports their delivery, raises the
 * session count "notification" that the bell shows, posts a notification when "shownotifications"
 * is on, and tells the listening screens by the "alertmessage" broadcast.
 */
public class NotificationJobService extends Service {

    private SessionPraference session;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        session = SessionPraference.getIns(this);
        final String mobile = session.get("phoneN_um");
        GlobalApp.getRestService().getNotifications(mobile, new Callback<HNotification>() {
            @Override
            public void success(HNotification result, Response response) {
                if (result.getCode() == 1001 && result.getData() != null && result.getData().size() > 0) {
                    received(mobile, result.getData());
                }
                stopSelf(startId);
            }

            @Override
            public void failure(RetrofitError error) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void received(String mobile, List<DNotification> messages) {
        RealmController realm = RealmController.getInstance(this);
        for (DNotification message : messages) {
            DBNotification notification = new DBNotification();
            notification.setMsg_id(message.getMsgID());
            notification.setTitle(message.getInfoType());
            notification.setMsg_typeid(message.getMsgTypeID());
            notification.setInfotype(message.getInfoType());
            notification.setSender_id(message.getSenderID());
            notification.setTextmsg(message.getText());
            notification.setImagemsg(message.getImage());
            notification.setUrl(message.getUrl());
            notification.setVideomsg(message.getVideo());
            notification.setGifmsg(message.getGif());
            notification.setGeopoints(message.getGeoPoints());
            notification.setSentat(message.getSentAT());
            notification.setReceiver_id(message.getReceiver());
            notification.setCategoryname(message.getCategoryName());
            notification.setCategoryid(message.getCategoryID());
            notification.setSendermobile(message.getSenderMobile());
            notification.setCatgoryType(message.getCategoryType());
            notification.setSendeName(message.getSenderName());
            realm.saveNotification(notification);
            reportDelivery(mobile, message.getMsgID());
            if (session.getBoolenData("shownotifications")) {
                notify(message);
            }
        }
        session.storeInt("notification", Math.max(0, session.getIntdata("notification")) + messages.size());
        sendBroadcast(new Intent("alertmessage"));
    }

    /** A report the server did not take is kept as PENDING. */
    private void reportDelivery(String mobile, final String msgID) {
        GlobalApp.getRestService().deliveryreportGCM(mobile, msgID, new Callback<PojoRemoveAssociation>() {
            @Override
            public void success(PojoRemoveAssociation result, Response response) {
                if (result.getCode() != 1001) {
                    pending(msgID);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pending(msgID);
            }
        });
    }

    private void pending(String msgID) {
        DbPendingMsg msg = new DbPendingMsg();
        msg.mId = msgID;
        msg.msg_id = msgID;
        msg.status = "PENDING";
        RealmController.getInstance(this).insertPendingMessage(msg);
    }

    private void notify(DNotification message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("0", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "0")
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(getString(R.string.app_name) + " " + message.getInfoType())
                .setContentText(message.getText())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(String.valueOf(message.getMsgID()).hashCode(), builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

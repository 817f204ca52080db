package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import Utils.SessionPraference;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelUpload;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.DbTrackServer;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Drains locally stored track points to the server in batches. It stops itself once the store is
 * empty.
 */
public class OfflineLocationUploaderService extends Service {

    Handler handler = new Handler();
    private SessionPraference globleSession;
    private SharedPreference session;
    private RealmController controller;
    private List<DbTrackServer> data;
    private boolean uploading;


    ArrayList<String> lat = new ArrayList<>();
    ArrayList<String> lng = new ArrayList<>();
    ArrayList<String> spd = new ArrayList<>();
    ArrayList<String> time = new ArrayList<>();
    ArrayList<String> btry = new ArrayList<>();
    ArrayList<String> rawinput = new ArrayList<>();
    ArrayList<String> distance = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        session = SharedPreference.getInstance(this);
        globleSession = SessionPraference.getIns(this);
        controller = RealmController.getInstance(this);
        P.demo(" Alarm OfflineLocationUploaderService onCreate");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On O and later it runs in the foreground under notification id 1.
            startForeground(1, sendNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start queues one check 2 s later, unless a batch is already in flight.
        handler.removeCallbacks(runnable);
        if (!uploading) {
            handler.postDelayed(runnable, 2000);
        }
        P.demo(" Alarm OfflineLocationUploaderService onStartCoomand");

        return super.onStartCommand(intent, flags, startId);
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            int size = controller.countTrackData();

            P.demo(" Alarm OfflineLocationUploaderService Runnable " + size);

            // Only a non-empty store triggers an upload. An empty one ends the service.
            if (size > 0) {

                uploadData();
            } else {

                handler.removeCallbacks(runnable); //stop that call back
                stopSelf();
                stopService(new Intent(OfflineLocationUploaderService.this, OfflineLocationUploaderService.class));

            }
        }
    };

    private void uploadData() {

        // The lists are fields reused for each batch and must be emptied first.
        lat.clear();
        lng.clear();
        spd.clear();
        time.clear();
        btry.clear();
        rawinput.clear();
        distance.clear();


        // data holds this batch, so the success callback deletes exactly the rows that were sent.
        data = controller.get25TracksData();


        for (DbTrackServer d : data) {

            P.demo(d.getLng() + " OfflineLocationUploaderService " + d.getLat());
            // Each value is wrapped in quotes, so toString() gives a JSON-style string array. For
            // example, 12.5 and 13.1 become ["12.5", "13.1"].
            lat.add("\"" + d.getLat() + "\"");
            lng.add("\"" + d.getLng() + "\"");
            spd.add("\"" + d.getSpeed() + "\"");
            time.add("\"" + d.getTime() + "\"");

            btry.add("\"" + d.getBattery() + "\"");

            // One constant entry per point keeps all seven lists the same length, so index i in
            // each list describes the same point.
            rawinput.add("\"01000000\"");

            distance.add("\"" + d.getDistance() + "\"");
        }


        uploading = true;
        uploadToServer(lat, lng, spd, time, btry, rawinput, distance);

    }

    private void uploadToServer(ArrayList<String> lat, ArrayList<String> lng, ArrayList<String> spd, ArrayList<String> time, ArrayList<String> btry, ArrayList<String> rawinput, ArrayList<String> distance) {

        // The array is indexed at [2] below and must have at least three entries.
        String[] a = P.key(SessionPraference.getIns(OfflineLocationUploaderService.this));

        GlobalApp.getTestService().doTrackingWork(
                globleSession.getStringData("phoneN_um"),
                a[2],
                session.getStringValue("device_key"),
                lat.toString(),
                lng.toString(),
                time.toString(),
                spd.toString(),
                btry.toString(),
                rawinput.toString(),
                "OLD",
                distance.toString(), new Callback<ModelUpload>() {
                    @Override
                    public void success(ModelUpload sucess, Response response) {
                        uploading = false;
                        try {


                            if (sucess != null) {

                                int code = sucess.getSuccess();
                                String message = sucess.getMessage();

                                P.demo(message + " offline error is the code " + code);

                                // Rows are removed only on code 100. Any other code, a null body
                                // or a network failure schedules nothing more. The loop resumes
                                // only on the next onStartCommand.
                                if (code == 100) {


                                    deleteData(data);


                                }

                            } else {


                                P.demo("Upload mobile tracker is null ");
                            }

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        uploading = false;
                    }
                });
    }


    private void deleteData(List<DbTrackServer> list) {

        P.demo("SIZE OF DELETING DATA ****** " + list.size());

        try {


                // If a delete throws, the rest of the batch stays stored and is counted again on
                // the next pass.
                for (DbTrackServer tracksdata : list) {

                    P.demo("Start Deleting ##############");
                    P.demo(tracksdata.getId() + " == " + tracksdata.getTime());
                    P.demo(tracksdata.getDistance() + " == " + tracksdata.getSpeed());
                    P.demo("End Deleting ##############");

                    controller.deleteTrackRecord(tracksdata);
                }

        } catch (Exception e) {

        }

        // Re-arms the loop, so batches keep going every 2 s until the count reaches zero.
        handler.postDelayed(runnable, 2000);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // true also removes the foreground notification.
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public static final String UPLOAD_ID = "upload_id";

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification sendNotification() {

        Notification.Builder builder = new Notification.Builder(getBaseContext())
                .setSmallIcon(R.drawable.ic_app_notification)
                .setTicker("Uploading")
                .setWhen(0)
                .setAutoCancel(true)
                .setCategory("android.bigText")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("Uploading data....")
                .setOnlyAlertOnce(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark))
                .setChannelId(UPLOAD_ID)
                .setShowWhen(true)
                .setOngoing(true);

        Notification notification = builder.build();


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel exists before startForeground posts the notification, which happens
            // after this returns.
            NotificationChannel channel =
                    new NotificationChannel(UPLOAD_ID, "Uploading", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);
        }

        return notification;
    }
}

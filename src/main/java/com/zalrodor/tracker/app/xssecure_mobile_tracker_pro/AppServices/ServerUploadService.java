package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.AppServices;

import Utils.SessionPraference;

import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app._HubTracking.SmartLocationService;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelUpload;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm.RealmController;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * All work runs in onStartCommand, and onHandleWork does nothing. The start intent must carry a
 * "location" parcelable and a "speed" string.
 */
public class ServerUploadService extends JobIntentService {


    private SharedPreference session;
    private SessionPraference globleSession;
    private RealmController controller;
    private Location location;
    private String speed;

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        P.rint("ServerUploadService Service");
        session = SharedPreference.getInstance(this);
        globleSession = SessionPraference.getIns(this);
        controller = RealmController.getInstance(this);
        this.location = intent.getParcelableExtra("location");
        this.speed = intent.getStringExtra("speed");

        uploadData();

        return super.onStartCommand(intent, flags, startId);

    }


    private void uploadData() {

        ArrayList<Integer> colcurIds = new ArrayList<>(1);

        ArrayList<String> lat = new ArrayList<>(1);
        ArrayList<String> lng = new ArrayList<>(1);
        ArrayList<String> spd = new ArrayList<>(1);
        ArrayList<String> time = new ArrayList<>(1);
        ArrayList<String> btry = new ArrayList<>(1);
        ArrayList<String> rawinput = new ArrayList<>(1);
        ArrayList<String> distance = new ArrayList<>(1);



        // Same quoted single-element list format as the offline uploader, so toString() gives for
        // example ["12.5"].
        lat.add("\"" + location.getLatitude() + "\"");
        lng.add("\"" + location.getLongitude() + "\"");
        spd.add("\"" + speed + "\"");
        time.add("\"" + P.timeToDate(location.getTime()) + "\"");
        btry.add("\"" + P.getBatteryLevel(this) + "\"");

        rawinput.add("\"01000000\"");

        distance.add("\"" + session.getDistatance() + "\"");


        uploadToServer(colcurIds, lat, lng, spd, time, btry, rawinput, "NEW", distance);

    }

    private void uploadToServer(ArrayList<Integer> colcurIds, ArrayList<String> lat, ArrayList<String> lng, ArrayList<String> spd, ArrayList<String> time, ArrayList<String> btry, ArrayList<String> rawinput, String setup, ArrayList<String> distance) {

        String[] a = P.key(SessionPraference.getIns(ServerUploadService.this));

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
                setup,
                distance.toString(), new Callback<ModelUpload>() {
                    @Override
                    public void success(ModelUpload sucess, Response response) {

                        if (sucess != null) {

                            int code = sucess.getSuccess();

                            if (code == 100) {

                                // On success the device is re-registered only if the server's
                                // last-updated time passes both checks in isok.
                                if (isok(sucess.getLastupdatedtime())) {

                                    startUpdateService();
                                }
                                // LAST_SYNK_TIME and LAST_FAIL_TIME are kept mutually exclusive.
                                // One holds the current time, and the other is emptied.
                                session.StoreString("LAST_SYNK_TIME", P.now());
                                session.StoreString("LAST_FAIL_TIME", "");
                                sendSyncBroadcast();


                            } else if (code == 2003) {

                                // Code 2003 clears the voucher, phone-number and key flags, stops
                                // location tracking and wipes the session.
                                globleSession.storeBoolenData("SR_IS_VOUCHER", false);
                                globleSession.storeBoolenData("isphoneN_um", false);
                                globleSession.storeBoolenData("is_key", false);

                                stopService(new Intent(ServerUploadService.this, SmartLocationService.class));

                                stopSelf();

                                session.clearData();
                            } else if (code == 2004) {

                                // Code 2004 clears the voucher flags and type, wipes the session
                                // and stops tracking. Unlike 2003, it leaves the phone-number flag
                                // alone.
                                globleSession.storeBoolenData("SR_IS_VOUCHER", false);
                                globleSession.storeStringData("SR_VOUCHER_TYPE", "");
                                globleSession.storeBoolenData("is_key", false);

                                session.clearData();

                                stopService(new Intent(ServerUploadService.this, SmartLocationService.class));

                                stopSelf();
                            } else {

                                // Any other code, a null body or a network failure keeps the point
                                // locally for later upload.
                                offLine(location);
                            }

                        } else {

                            offLine(location);

                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {


                        offLine(location);

                    }
                });


    }



    private void startUpdateService() {

        Intent intent = new Intent(this, UpdateDetailsService.class);
        // "2002" is the code UpdateDetailsService sends with the re-registration.
        intent.putExtra("code", "2002");
        intent.putExtra("key", session.getStringValue("device_key"));
        startService(intent);
    }

    private void offLine(Location mCurrentLocation) {

        session.StoreString("LAST_FAIL_TIME", P.now());
        session.StoreString("LAST_SYNK_TIME", "");
        sendSyncBroadcast();
        // The point is still saved with battery "0" if reading the level throws.
        String blValue = "0";
        try {
            blValue = String.valueOf(P.getBatteryLevel(this));
        } catch (Exception e) {

        }

        controller.saveTrackServer(mCurrentLocation, "0", speed, session.getDistatance(), blValue);
    }


    private void sendSyncBroadcast() {

        sendBroadcast(new Intent("sync_location"));

    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    public boolean isok(String serverTime) {

        return P.isOk(serverTime) &&
                P.comparedate(serverTime, session.getStringValue("lastupdate"));
    }

}

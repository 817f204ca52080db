/*
 * Service that keeps the local vehicle cache filled and current. On each start it reads the cached
 * vehicles. With none, it fetches groups, saves them, then fetches and saves their assets and
 * checks again; with some, it joins their device IDs and requests live data for them. With auto
 * refresh on, a Handler loop repeats the live request every REFRESH_RATE while the service lives.
 * Each fetch chain ends in a "refresh" broadcast so screens can reload, except on live-data code
 * 2003.
 */
package fragments.HomeVehicle;

import PojoResponse.AllAssetGroupDetailResponse;
import PojoResponse.AllAssetsGroupResponse;
import PojoResponse.AssetsResponse;

import Utils.SessionPraference;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleUpdateService extends Service {


    private SessionPraference session;
    private VehicleDatabase database;

    /**
     * Comma-joined deviceIDs from the last checkVehicle; the refresh loop reuses it, so rows added
     * later are not polled until checkVehicle runs again.
     */
    private String vehicleIDs;
    /**
     * Set when a group fetch starts and cleared when the asset fetch succeeds or any step fails,
     * so later starts with an empty table can fetch groups again.
     */
    private boolean isServiceRunning = false;

    private Handler mainHandler = null;
    /**
     * In milliseconds. It is set only in onCreate, so a changed setting takes effect only when the
     * service is created again.
     */
    private int REFRESH_RATE = 15000;


    /**
     * Compared with the result of P.net in the refresh loop.
     */
    private int WIFI = 1;
    private int MOBILEDATA = 2;
    /**
     * Read only in onCreate, like REFRESH_RATE.
     */
    private boolean isAutoRefreshDatOnFromSetting = false;


    @Override
    public void onCreate() {
        super.onCreate();

        session = SessionPraference.getIns(this);
        database = VehicleDatabase.getInstance(this);

        isAutoRefreshDatOnFromSetting = session.getBoolenData("AUTO_REFRESH");

        mainHandler = new Handler();
        refreshRate();
    }

    // Stored refresh duration is in seconds; falls back to 15 seconds
    private void refreshRate() {
        // Example: a stored 30 gives 30000 ms, and a stored 0 keeps the 15000 default.
        int data = session.getIntdata("refreshduration");

        if (data != 0) {
            REFRESH_RATE = data * 1000;
        } else {
            REFRESH_RATE = 15000;
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkVehicle();
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until something starts it again.
        return START_NOT_STICKY;

    }

    private void checkVehicle() {
        // Reads the cache synchronously on the calling thread before choosing which fetch to make.
        List<VehicleTable> vehicles = database.getVehiclesList();
        int vehicleSize = vehicles.size();

        if (vehicleSize <= 0) {
            // Stops a second start from launching another group fetch while one is still pending.
            if (!isServiceRunning) {
                getAllAssetsGroups();
            }
        } else {
            StringBuilder allIDS = new StringBuilder();

            // Three rows with deviceIDs 7, 9 and 12 give "7,9,12"; a null deviceID is appended as
            // the text "null".
            for (int x = 0; x < vehicleSize; x++) {
                allIDS.append(vehicles.get(x).deviceID);
                if (x != vehicleSize - 1) {
                    allIDS.append(",");
                }
            }

            vehicleIDs = allIDS.toString();
            getAllVehicleDetails();


            if (isAutoRefreshDatOnFromSetting) {
                // Any pending run is dropped first so only one loop exists; run() then re-posts
                // itself.
                mainHandler.removeCallbacks(runnable);
                mainHandler.postDelayed(runnable, REFRESH_RATE);
            }
        }
    }

    private void getAllAssetsGroups() {
        // Set before the request, so starts that arrive while it is pending skip the fetch.
        isServiceRunning = true;

        GlobalApp.getRestService().getAllAssetsGroup(session.getStringData("accountID"), session.getStringData("UserID"), new Callback<AllAssetsGroupResponse>() {
            @Override
            public void success(AllAssetsGroupResponse response, Response response2) {
                if (response.getSuccess() == 1001) {

                    StringBuilder allIDS = new StringBuilder();
                    List<AllAssetGroupDetailResponse> groups = response.getAssetGroup();
                    int size = groups.size();

                    if (size > 0) {
                        // Only the first group's last update time is stored for the account.
                        session.storeStringData("accountUpdateTime", groups.get(0).getLastUpdateTime());
                    }

                    for (int i = 0; i < size; i++) {
                        AllAssetGroupDetailResponse group = groups.get(i);
                        // Each group is saved before the asset request, so the groups stay cached
                        // even if the asset fetch fails.
                        database.saveGroups(group);

                        allIDS.append(group.getAssetGroupID());

                        if (i != size - 1) {
                            allIDS.append(",");
                        }
                    }


                    String groupIds = allIDS.toString();
                    // With no groups the joined string is empty, and it is still sent to
                    // getAllAssets.
                    getAllAssets(groupIds);

                } else {
                    isServiceRunning = false;
                    sendRefreshBroadcast();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                isServiceRunning = false;
                sendRefreshBroadcast();
            }
        });
    }


    private void getAllAssets(String groupIds) {
        GlobalApp.getRestService().getAllAssets(groupIds, new Callback<AssetsResponse>() {
            @Override
            public void success(AssetsResponse response, Response response2) {

                // Any code other than 1001 counts as failure: it only clears the flag and
                // broadcasts.
                if (response.getSuccess() == 1001) {

                    isServiceRunning = false;

                    database.saveVehicleInformation(response.getAssetGroup());

                    // Re-entered once rows exist, so the live poll starts; groups without vehicles end here.
                    if (database.getVehicleCount() > 0) checkVehicle(); else sendRefreshBroadcast();
                } else {
                    isServiceRunning = false;
                    sendRefreshBroadcast();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                isServiceRunning = false;
                sendRefreshBroadcast();
            }
        });
    }

    private void sendRefreshBroadcast() {
        Intent in = new Intent("refresh");
        sendBroadcast(in);
    }


    private void getAllVehicleDetails() {
        // Sends the account, the user, the stored password and the joined device ID list from the
        // last checkVehicle.
        GlobalApp.getRestService().getAllAssetsLiveData(session.getStringData("accountID"), session.getStringData("UserID"), session.getStringData("Password"), vehicleIDs, new Callback<AssetsResponse>() {
            @Override
            public void success(AssetsResponse response, Response response2) {

                // A null response skips the update but still broadcasts.
                if (response != null) {
                    int code = response.getCode();
                    if (code == 1001) {
                        database.updateVehicleRefreshLive(response.getLiveData());
                    } else if (code == 2003) {
                        P.clearData(VehicleUpdateService.this);
                        return;
                    }
                }

                sendRefreshBroadcast();
            }

            @Override
            public void failure(RetrofitError error) {
                sendRefreshBroadcast();
            }
        });
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int net = P.net(VehicleUpdateService.this);

            // Live data is requested only when the stored flag for the current network type is
            // set; with no match the loop only logs.
            if (session.getBoolenData("wifi") && net == WIFI) {
                getAllVehicleDetails();
            } else if (session.getBoolenData("mobiledata") && net == MOBILEDATA) {
                getAllVehicleDetails();
            } else {
                P.rint("No Flag Match " + net);
            }
            // Re-posted whatever the network result, so the loop keeps running until onDestroy
            // removes it.
            mainHandler.postDelayed(runnable, REFRESH_RATE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(runnable);
        // Passing null also drops any other pending messages and callbacks on this handler.
        mainHandler.removeCallbacksAndMessages(null);
    }


}

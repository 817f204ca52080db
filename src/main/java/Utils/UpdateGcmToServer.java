package Utils;

import android.content.Context;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import PojoResponse.HNextJob;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends the device's push token for the logged-in user to the server as soon as it is created.
 * Nothing waits for the answer; it is only logged. A missing token is not sent.
 */
public class UpdateGcmToServer {

    public UpdateGcmToServer(Context context, String token, String userName, String password, String deviceType) {
        if (!P.isOk(token)) {
            P.rint("UpdateGcmToServer: no token to send");
            return;
        }
        GlobalApp.getRestService().updateGcmId(token, userName, password, deviceType, new Callback<HNextJob>() {
            @Override
            public void success(HNextJob result, Response response) {
                P.rint("UpdateGcmToServer: " + (result == null ? "no answer" : result.getCode() + " " + result.getMessage()));
            }

            @Override
            public void failure(RetrofitError error) {
                P.rint("UpdateGcmToServer failed: " + error.getMessage());
            }
        });
    }
}

package fragments.tripmanager.auto;

import MYView.EView;
import MYView.TView;

import PojoResponse.PdTripDetail;
import PojoResponse.PojoCheckOut;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows a running trip that the system created (creatorType "SYSTEM") and lets the user give it a
 * name. Opened from the live tracking screen with bundle extra "data" = {"data": PdTripDetail}.
 */
public class SystemTripUpdate extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private SessionPraference session;
    private PdTripDetail tripDetail;
    private EView tripName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_trip_update);
        activity = this;
        session = SessionPraference.getIns(activity);
        Bundle bundle = getIntent().getBundleExtra("data");
        tripDetail = (PdTripDetail) bundle.getSerializable("data");

        ((TView) findViewById(R.id.Ttitle)).setText(P.ttf("UPDATE"));
        ((TView) findViewById(R.id.tripNumber)).setText(tripDetail.getTripNumber());
        ((TView) findViewById(R.id.tripOutTime)).setText(DateFormate.formatSimpleServerDate(tripDetail.getVehicleOutTime()));
        ((TView) findViewById(R.id.tripOutMeter)).setText(tripDetail.getOutAudoMeterReading());
        tripName = (EView) findViewById(R.id.tripName);
        tripName.setText(tripDetail.getTripPlace());
        TView tripUpdate = (TView) findViewById(R.id.tripUpdate);
        tripUpdate.setText(P.ttf("UPDATE"));
        tripUpdate.setOnClickListener(this);
        findViewById(R.id.Tback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.tripUpdate:
                String name = tripName.getText().toString().trim();
                if (name.length() == 0) {
                    P.showDialog(activity, P.ttf("PLEASE_ENTER_TRIP"));
                    return;
                }
                updateTrip(name);
                break;
        }
    }

    private void updateTrip(String name) {
        final ProgressDialog dialog = P.getDialog(activity);
        dialog.show();
        GlobalApp.getRestService().updateTrip(session.getStringData("xssecure_userid"), tripDetail.getProcessID(), name, new Callback<PojoCheckOut>() {
            @Override
            public void success(PojoCheckOut pojoCheckOut, Response response) {
                dialog.dismiss();
                if (pojoCheckOut == null) {
                    P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    return;
                }
                P.showDialog(activity, pojoCheckOut.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
}

package com.zalrodor.tracker.app.StartupLogin;

import Utils.Constants;
import Utils.SessionPraference;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.MainActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;
import com.zalrodor.tracker.app.jobPlan.JobListActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * Lets the user pick the service the app runs as. The choice is stored as SR_VOUCHER_TYPE, which
 * the splash reads on the next start, and its home screen opens.
 */
public class ServiceSelectionActivity extends AppCompatActivity implements View.OnClickListener {

    private SessionPraference session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_selection);
        session = SessionPraference.getIns(this);
        findViewById(R.id.modeVehicle).setOnClickListener(this);
        findViewById(R.id.modeMobile).setOnClickListener(this);
        findViewById(R.id.modeDriver).setOnClickListener(this);
        findViewById(R.id.modeJobPlan).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modeVehicle:
                session.storeStringData("SR_VOUCHER_TYPE", Constants.MODEXSSECURE);
                P.open(this, MainActivity.class, true);
                break;
            case R.id.modeMobile:
                session.storeStringData("SR_VOUCHER_TYPE", Constants.MODEMOBILE);
                P.open(this, TrackHubActivity.class, true);
                break;
            case R.id.modeDriver:
                session.storeStringData("SR_VOUCHER_TYPE", Constants.MODEDRIVER);
                P.open(this, TrackHubActivity.class, true);
                break;
            case R.id.modeJobPlan:
                session.storeStringData("SR_VOUCHER_TYPE", Constants.MODEJOBPLAN);
                P.open(this, JobListActivity.class, true);
                break;
        }
    }
}

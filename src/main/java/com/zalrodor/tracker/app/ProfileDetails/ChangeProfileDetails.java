package com.zalrodor.tracker.app.ProfileDetails;

import MYView.TView;

import Utils.SessionPraference;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * Profile of the logged-in user (settings "edit profile"): name, email and mobile from the session.
 */
public class ChangeProfileDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_profile_details);
        SessionPraference session = SessionPraference.getIns(this);
        ((TView) findViewById(R.id.txtFirstName)).setText("First name: " + value(session.get("KEY_FIRSTNAME")));
        ((TView) findViewById(R.id.txtLastName)).setText("Last name: " + value(session.get("KEY_LASTNAME")));
        ((TView) findViewById(R.id.txtEmail)).setText("Email: " + value(session.getStringData("UserID")));
        ((TView) findViewById(R.id.txtMobile)).setText("Mobile: " + value(session.getStringData("phoneN_um")));
        findViewById(R.id.Tback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private static String value(String stored) {
        return P.isOk(stored) ? stored : "";
    }
}

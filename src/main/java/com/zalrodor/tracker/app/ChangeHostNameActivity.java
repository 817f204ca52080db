package com.zalrodor.tracker.app;

import MYView.EView;
import MYView.TView;

import Utils.SessionPraference;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;

/**
 * Asks for the address of the tracking server (a site root such as http://host:port), stores it
 * as "hostname" with "IsSetHost" and starts the splash again, which continues the start flow.
 */
public class ChangeHostNameActivity extends AppCompatActivity {

    private SessionPraference session;
    private EView edtHostName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_host_name);
        session = SessionPraference.getIns(this);
        edtHostName = (EView) findViewById(R.id.edtHostName);
        TView btnSaveHost = (TView) findViewById(R.id.btnSaveHost);
        if (session.getBoolenData("IsSetHost")) {
            edtHostName.setText(session.getStringData("hostname"));
        }
        btnSaveHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveHost();
            }
        });
    }

    private void saveHost() {
        String host = edtHostName.getText().toString().trim();
        if (!host.isEmpty() && !host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!URLUtil.isNetworkUrl(host) || host.length() <= "https://".length()) {
            edtHostName.setError("Please enter a valid server address");
            return;
        }
        // Texts come from the server, so a new server means loading its language again.
        if (!host.equals(session.getStringData("hostname"))) {
            session.storeBoolenData("IS_LangSet", false);
        }
        session.storeStringData("hostname", host);
        session.storeBoolenData("IsSetHost", true);
        GlobalApp.setRestAdapter(host);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

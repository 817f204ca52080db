package com.zalrodor.tracker.app;

import MYView.EView;
import MYView.TView;

import PojoResponse.DHostDetail;
import PojoResponse.HHostDetail;

import Utils.SessionPraference;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks for the address of the tracking server (a site root such as http://host:port), asks that
 * server for its details (service provider, branding, default language), stores them with
 * "hostname" and "IsSetHost", and starts the splash again, which continues the start flow.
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
        if (host.isEmpty()) {
            edtHostName.setError("Please enter the server address");
            return;
        }
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!URLUtil.isNetworkUrl(host) || host.length() <= "https://".length()) {
            edtHostName.setError("Please enter a valid server address");
            return;
        }
        final String hostname = host;
        final ProgressDialog dialog = P.getDialog(this);
        GlobalApp.setRestAdapter(hostname);
        GlobalApp.getRestService().getHostDetails(hostname, new Callback<HHostDetail>() {
            @Override
            public void success(HHostDetail answer, Response response) {
                dialog.dismiss();
                if (answer != null && answer.getCode() == 1001 && answer.getData() != null) {
                    storeHost(session, hostname, answer.getData());
                    Intent intent = new Intent(ChangeHostNameActivity.this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    refuse(answer == null ? "The server sent no answer" : answer.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                refuse("Could not reach the server at " + hostname);
            }
        });
    }

    /** The services go back to the address set before. */
    private void refuse(String message) {
        GlobalApp.setRestAdapter(session.getStringData("hostname"));
        edtHostName.setError(message);
    }

    /**
     * Stores the server address and the details it gave for itself, and points the services at it.
     * A new server (or none chosen yet) brings its default language, whose texts the splash loads.
     */
    public static void storeHost(SessionPraference session, String hostname, DHostDetail host) {
        if (!hostname.equals(session.getStringData("hostname")) || !P.isOk(session.getStringData("LANG_ID"))) {
            session.storeStringData("LANG_ID", host.getLangID());
            session.storeBoolenData("IS_LangSet", false);
        }
        session.storeStringData("hostname", hostname);
        session.storeBoolenData("IsSetHost", true);
        session.storeStringData("PARENT_ID", host.getParentID());
        session.storeStringData("parentname", host.getParentName());
        session.storeStringData("logoPath", host.getLogoPath());
        session.storeStringData("logoname", host.getLogoName());
        session.storeStringData("showpoweredby", host.getShowPoweredBy());
        session.storeStringData("textpoweredby", host.getTextPoweredBy());
        GlobalApp.setRestAdapter(hostname);
    }
}

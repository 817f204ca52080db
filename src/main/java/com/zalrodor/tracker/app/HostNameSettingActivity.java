package com.zalrodor.tracker.app;

import MYView.TView;

import Utils.SessionPraference;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fragments.settings.ChangeLanguageActivity;

/**
 * Configuration screen opened from the login screens: change the server, change the language.
 */
public class HostNameSettingActivity extends AppCompatActivity {

    @BindView(R.id.txtChangeHost)
    TView txtChangeHost;
    @BindView(R.id.txtChangeLanguage)
    TView txtChangeLanguage;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.txtConfiguration)
    TView txtConfiguration;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private SessionPraference session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_name_setting);
        ButterKnife.bind(this);
        session = SessionPraference.getIns(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (session.getBoolenData("IsSetHost")) {
            txtChangeHost.setText("Change server (" + session.getStringData("hostname") + ")");
        }
    }

    @OnClick({R.id.imgBack, R.id.hostCard, R.id.LangCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.hostCard:
                startActivity(new Intent(this, ChangeHostNameActivity.class));
                break;
            case R.id.LangCard:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                break;
        }
    }
}

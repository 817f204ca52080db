/*
 * Shows a help page in a WebView, titled with the stored "PAGE_SUPPORTHELP" text in upper case.
 * The back button closes the screen; the menu button is bound to the same handler but has no case
 * there, so tapping it does nothing.
 */
package com.zalrodor.tracker.app;

import Utils.SessionPraference;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SupportActivity extends AppCompatActivity {

    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.Tmenu1)
    AppCompatImageView Tmenu1;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.webView)
    WebView webView;

    private SessionPraference session;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_support);
        ButterKnife.bind(this);
        session = new SessionPraference(this);
        Ttitle.setText(session.getStringData("PAGE_SUPPORTHELP").toUpperCase());
        // JavaScript is enabled before the page loads so that the help page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://track.support.example/API/android_api/assets/help.html");
    }

    @OnClick({R.id.Tback, R.id.Tmenu1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
        }
    }

}

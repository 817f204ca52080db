package com.zalrodor.tracker.app.MyAccountPack;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrodor.tracker.app.R;

/**
 * Payment page of an order: loads the extra "url" in a WebView under the extra "title".
 */
public class WebBill extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_bill);
        AppCompatTextView Ttitle = (AppCompatTextView) findViewById(R.id.Ttitle);
        WebView webView = (WebView) findViewById(R.id.webView);
        Ttitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.Tback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

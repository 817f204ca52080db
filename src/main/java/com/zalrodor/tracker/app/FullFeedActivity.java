package com.zalrodor.tracker.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image full screen: the URL in "imurl".
 */
public class FullFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_feed);
        String imurl = getIntent().getStringExtra("imurl");
        ImageView image = findViewById(R.id.fullFeedImage);
        Glide.with(this).load(imurl).placeholder(R.drawable.doc).into(image);
        findViewById(R.id.fullFeedBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

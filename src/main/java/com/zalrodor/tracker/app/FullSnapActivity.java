package com.zalrodor.tracker.app;

import MYView.TView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image full size. The intent carries the image URL as "image" and the text for the
 * title bar as "title".
 */
public class FullSnapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_snap);

        ((TView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
        ImageView imgFullSnap = (ImageView) findViewById(R.id.imgFullSnap);
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_defaultsnap).into(imgFullSnap);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

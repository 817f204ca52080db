package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * Adds a document of the chosen type ("docid") to a complaint ("complaintid"): the user picks an
 * image, sees it, and uploads it. The upload call is not named by the first commit.
 */
public class UploadComplaintDocActivity extends BaseActivity implements View.OnClickListener {

    private static final int PICK_FILE = 21;

    private String docid, complaintid;
    private Uri fileUri;
    private ImageView uploadPreview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_complaint_doc);
        docid = getIntent().getStringExtra("docid");
        complaintid = getIntent().getStringExtra("complaintid");

        uploadPreview = findViewById(R.id.uploadPreview);
        ((TView) findViewById(R.id.uploadTitle)).setText(P.Lng("TXT_DOCUMENT"));
        ((TView) findViewById(R.id.uploadSubmit)).setText(P.Lng("TXT_UPLOAD"));
        findViewById(R.id.uploadBack).setOnClickListener(this);
        findViewById(R.id.uploadChoose).setOnClickListener(this);
        findViewById(R.id.uploadSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadBack:
                finish();
                break;
            case R.id.uploadChoose:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_FILE);
                break;
            case R.id.uploadSubmit:
                // Sending fileUri for docid/complaintid waits for the upload call, which the first
                // commit does not name.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            uploadPreview.setImageURI(fileUri);
        }
    }
}

package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import Utils.SessionPraference;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.Complaints.AddComplaintsModel.AddComplaintsH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adds a document of the chosen type ("docid") to a complaint ("complaintid"): the user picks an
 * image, sees it, and uploads it (uploadComplaintDocument, the file as Base64); on success the
 * screen closes and the document list reloads.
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
                upload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            Glide.with(activity).load(fileUri).into(uploadPreview);
        }
    }

    private void upload() {
        String document = encode(fileUri);
        if (!P.isOk(document)) {
            toast("Choose a file");
            return;
        }
        showP();
        GlobalApp.getRestService().uploadComplaintDocument(complaintid, docid, new SessionPraference(activity).get("xssecure_userid"), document, new Callback<AddComplaintsH>() {
            @Override
            public void success(AddComplaintsH answer, Response response) {
                hideP();
                toast(answer.getMessage());
                if (answer.getCode() == 1001) {
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Base64 of the picked file, or "" when none was picked or it cannot be read.
     */
    private String encode(Uri uri) {
        if (uri == null)
            return "";
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null)
                return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            in.close();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

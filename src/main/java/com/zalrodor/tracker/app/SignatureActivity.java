package com.zalrodor.tracker.app;

import MYView.TView;

import Utils.SessionPraference;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrodor.tracker.app.Complaints.AddComplaintsModel.AddComplaintsH;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.ByteArrayOutputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Signature capture for a document of type "signature" ("id" = document type id, "complaintid" =
 * the complaint it belongs to, or "assgn" = a job assignment). The user signs with a finger; Clear
 * starts again; Save uploads a complaint's signature as a PNG (uploadComplaintDocument). A job's
 * signature waits for a job upload call, which the first commit does not name.
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    private String docID, assignmentID, complaintID;
    private SignatureView signatureView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        docID = getIntent().getStringExtra("id");
        assignmentID = getIntent().getStringExtra("assgn");
        complaintID = getIntent().getStringExtra("complaintid");

        signatureView = new SignatureView(this);
        ((FrameLayout) findViewById(R.id.signaturePad)).addView(signatureView);
        ((TView) findViewById(R.id.signatureTitle)).setText(P.Lng("TXT_SIGNATURE"));
        findViewById(R.id.signatureBack).setOnClickListener(this);
        findViewById(R.id.signatureClear).setOnClickListener(this);
        findViewById(R.id.signatureSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signatureBack:
                finish();
                break;
            case R.id.signatureClear:
                signatureView.clear();
                break;
            case R.id.signatureSave:
                if (!signatureView.isSigned()) {
                    toast("Sign first");
                } else if (complaintID != null) {
                    upload();
                }
                break;
        }
    }

    private void upload() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        signatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        showP();
        GlobalApp.getRestService().uploadComplaintDocument(complaintID, docID, new SessionPraference(activity).get("xssecure_userid"),
                Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), new Callback<AddComplaintsH>() {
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
     * Draws the finger's strokes in black on white.
     */
    static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean signed;

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    signed = true;
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        boolean isSigned() {
            return signed;
        }

        Bitmap getBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}

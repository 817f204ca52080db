package com.zalrodor.tracker.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import Utils.SessionPraference;

/**
 * Base of the app's screens: the screen itself, the session and the user's ids
 * ({@link P#key}: account, user, registration) set up in onCreate, whether the screen is in the
 * foreground, and toast / snackbar / wait-dialog helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected SessionPraference session;
    /** {@link P#key} of the session when the screen was created. */
    protected String[] key;
    /** The same ids as {@link #key}. */
    protected String[] ids;
    /** True while the screen is resumed. */
    protected boolean isActive;
    private VAlert progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        session = SessionPraference.getIns(this);
        key = P.key(session);
        ids = key;
        progress = VAlert.getInsatnce(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideP();
        super.onDestroy();
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void snack(String message) {
        View root = findViewById(android.R.id.content);
        if (root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        } else {
            toast(message);
        }
    }

    /** Shows the wait dialog. */
    public void showP() {
        if (progress == null) {
            progress = VAlert.getInsatnce(this);
        }
        progress.showProgress();
    }

    /** Hides the wait dialog, if shown. */
    public void hideP() {
        if (progress != null) {
            progress.hideProgress();
        }
    }
}

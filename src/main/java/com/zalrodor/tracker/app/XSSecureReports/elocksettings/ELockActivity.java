/*
 * Takes the user through unlocking one electronic lock in two steps: sending an unlock command for
 * the asset, then reading back the lock's state. onCreate takes the asset id from the "data"
 * extra, hides the second step and sends the command. A reply code of 1001 reveals the second step
 * and schedules a status check 10 seconds later through the shared handler and runnable. A status
 * reply with code 1001 and a state of "OPEN" counts as success, shows the result image and plays a
 * tone. Failures leave an error icon and text, and tapping that text retries its step unless the
 * step already succeeded.
 */
package com.zalrodor.tracker.app.XSSecureReports.elocksettings;

import MYView.TView;

import PojoResponse.ELockData;
import PojoResponse.ELockHead;
import PojoResponse.ImmobilizerHeader;

import Utils.Constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ELockActivity extends AppCompatActivity {

    @BindView(R.id.statusCheckUnlocking)
    AppCompatImageView statusCheckUnlocking;
    @BindView(R.id.progUnlocking)
    ProgressBar progUnlocking;
    @BindView(R.id.statusUnlocking)
    AppCompatImageView statusUnlocking;
    @BindView(R.id.progCheckUnlocking)
    ProgressBar progCheckUnlocking;
    @BindView(R.id.lockFinalStatusImage)
    AppCompatImageView lockFinalStatusImage;
    @BindView(R.id.firstRl)
    RelativeLayout rl1;
    @BindView(R.id.lastRl)
    RelativeLayout rl2;

    @BindView(R.id.txtLockCount)
    TView txtLockCount;
    @BindView(R.id.txtUnlocking)
    TView txtUnlocking;
    @BindView(R.id.txtCheckUnlocking)
    TView txtCheckUnlocking;
    /**
     * Each flag is set once its step succeeds and is never reset, so onViewClicked ignores any
     * later taps on that step.
     */
    private boolean isCommandOk, isStatusOk;
    private String assetID;
    /**
     * The handler is created with the activity on the main thread, so the runnable's status check
     * runs there and can touch the views. The accepted command, the retry tap and onDestroy all
     * use this same handler and runnable.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            checkELockStatus();
        }
    };
    private Activity activity;
    private ToneGenerator toneGenerator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elock_unlock);
        ButterKnife.bind(this);
        activity = this;
        assetID = getIntent().getStringExtra("data");
        // The second step stays hidden until the unlock command is accepted.
        rl2.setVisibility(View.GONE);
        unLockELock();
    }

    private void unLockELock() {
        txtUnlocking.setText(P.ttf("Sending request to unlock"));
        progUnlocking.setVisibility(View.VISIBLE);
        statusUnlocking.setVisibility(View.GONE);

        GlobalApp.getRestService().immobilizer(assetID, "UNLOCK", "NK_Lock",
                new Callback<ImmobilizerHeader>() {
                    @Override
                    public void success(ImmobilizerHeader model, Response response) {

                        progUnlocking.setVisibility(View.GONE);
                        // Only code 1001 counts as accepted. Any other code shows the server's
                        // message as this step's error and leaves the second step hidden.
                        if (model.getSuccess() == 1001) {
                            isCommandOk = true;
                            rl2.setVisibility(View.VISIBLE);
                            txtUnlocking.setText(P.ttf("Command sent successfully"));
                            statusUnlocking.setVisibility(View.VISIBLE);
                            statusUnlocking.setImageResource(R.drawable.ic_checkbox);
                            handler.postDelayed(runnable, 10000);
                        } else {
                            showErrorStep1(model.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        progUnlocking.setVisibility(View.GONE);
                        // On a network failure, the user sees a no-connection dialog and also the
                        // retry text on the step.
                        P.showDialog(activity, Constants.KEY_NOCONNECTION);
                        showErrorStep1(P.ttf("Failed! Tap to retry"));

                    }
                });
    }


    private void showErrorStep1(String errorMsg) {
        txtUnlocking.setText(errorMsg);
        statusUnlocking.setVisibility(View.VISIBLE);
        statusUnlocking.setImageResource(R.drawable.vc_error_red);
    }

    private void showErrorStep2(String errorMsg) {
        txtCheckUnlocking.setText(errorMsg);
        statusCheckUnlocking.setVisibility(View.VISIBLE);
        statusCheckUnlocking.setImageResource(R.drawable.vc_error_red);
    }

    /**
     * Runs from the runnable, both after an accepted command and after a retry tap. It puts the
     * step back into its loading state before the request goes out.
     */
    private void checkELockStatus() {
        txtCheckUnlocking.setText(P.ttf("Getting lock status"));
        progCheckUnlocking.setVisibility(View.VISIBLE);
        statusCheckUnlocking.setVisibility(View.GONE);
        GlobalApp.getRestService().getLockStatus(assetID,
                new Callback<ELockHead>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(ELockHead model, Response response) {
                        progCheckUnlocking.setVisibility(View.GONE);
                        if (model.getCode() == 1001) {
                            ELockData data = model.getData();
                            // The unlock count is shown whatever the lock state: the label, a
                            // space, then the count. For example, a count of 7 gives the label
                            // followed by " 7".
                            txtLockCount.setText(P.ttf("Total Unlock Number") + " " + data.getLockCount());
                            // The state is compared ignoring case, so "open" also counts. Any
                            // other state plays the tone with the other image and offers a retry.
                            if (data.getLockStatus().equalsIgnoreCase("OPEN")) {
                                isStatusOk = true;
                                txtCheckUnlocking.setText(P.ttf("Unlocked successfully"));
                                statusCheckUnlocking.setVisibility(View.VISIBLE);
                                statusCheckUnlocking.setImageResource(R.drawable.ic_checkbox);
                                playbeep(true);
                            } else {
                                playbeep(false);
                                showErrorStep2(P.ttf("Enable to open, Tap to retry"));

                            }
                        } else {
                            showErrorStep2(model.getMessage());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        progCheckUnlocking.setVisibility(View.GONE);
                        showErrorStep2(P.ttf("Failed! Tap to retry"));
                    }
                });
    }

    /**
     * isUnLock picks which lock image is shown. Either way, the image is made visible and the same
     * confirm tone plays for 1000 ms. The tone generator is created on first use, reused after
     * that, and released in onDestroy.
     */
    private void playbeep(boolean isUnLock) {
        if (!isUnLock)
            lockFinalStatusImage.setImageResource(R.drawable.vc_green_lock);
        else
            lockFinalStatusImage.setImageResource(R.drawable.vc_lock_black);

        lockFinalStatusImage.setVisibility(View.VISIBLE);
        P.upView(activity, lockFinalStatusImage);
        if (toneGenerator == null)
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 500);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_CONFIRM, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a scheduled status check from running after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.txtUnlocking, R.id.txtCheckUnlocking, R.id.cardBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardBack:
                finish();
                break;
            case R.id.txtUnlocking:
                // A visible progress bar means a command request is in flight, so taps during it,
                // or after the command was accepted, do nothing.
                if (!isCommandOk && progUnlocking.getVisibility() != View.VISIBLE)
                    unLockELock();
                break;
            case R.id.txtCheckUnlocking:
                // A retry shows the loading state at once and reads the status 5 seconds later
                // through the same runnable.
                if (!isStatusOk) {
                    isStatusOk = false;
                    txtCheckUnlocking.setText(P.ttf("Getting lock status"));
                    progCheckUnlocking.setVisibility(View.VISIBLE);
                    statusCheckUnlocking.setVisibility(View.GONE);
                    handler.postDelayed(runnable, 5000);
                }
                break;
        }
    }
}

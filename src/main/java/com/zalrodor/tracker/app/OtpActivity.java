/*
 * Screen where the user types the one-time code sent to their phone. A two-minute countdown runs
 * from creation and locks the resend button until it finishes. Submitting sends the PIN with the
 * device key, parent id and phone number. On code 1001 the login, account and preference values
 * are written to SessionPraference, the stored push token is registered, and
 * ServiceSelectionActivity replaces this screen. Tapping the phone number returns to
 * StartupLoginActivity.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import PojoResponse.DOtp;
import PojoResponse.HNextJob;
import PojoResponse.HOtp;

import Utils.SessionPraference;
import Utils.UpdateGcmToServer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.chaos.view.PinView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OtpActivity extends BaseActivity {
    @BindView(R.id.backGround)
    ImageView backGround;
    @BindView(R.id.txtOTPheading)
    TView txtOTPheading;
    @BindView(R.id.txtOTPPhoneNumber)
    TView txtOTPPhoneNumber;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.mPinView)
    PinView mPinView;
    @BindView(R.id.llOTP)
    LinearLayout llOTP;
    @BindView(R.id.OTPLayout)
    RelativeLayout OTPLayout;
    @BindView(R.id.btnVerifyOTP)
    TView btnVerifyOTP;

    private Activity activity;

    private ProgressDialog dialog;
    private SessionPraference session;
    private String st_userId, username, password;
    /**
     * 120 * 1000 = 120000 ms, that is two minutes, shown on the resend button from 02:00 down to
     * 00:00.
     */
    private int time = 120 * 1000;
    /**
     * Cancelled and cleared in onDestroy, so no tick touches views after the activity is gone.
     */
    private Timer timer = null;
    /**
     * Set true only by Timer.onFinish and reset to false after a successful resend, so resend
     * works only after a full countdown.
     */
    private boolean canSendOTP = false;

    @BindView(R.id.btnResendOTP)
    TView btnResendOTP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt);
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        activity = this;
        session = SessionPraference.getIns(activity);
        setTextOnViews();
        // Starting at creation locks resend for the first two minutes.
        timer = new Timer(time, 1000);
        timer.start();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A successful verification overwrites this value with the password from the server's
            // reply.
            password = extras.getString("password");
        }

        // A zero delay still posts to the message queue, so the slide-in animation runs after
        // onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llOTP.setVisibility(View.VISIBLE);
                P.leftToRight(activity, llOTP);
                P.leftToRight(activity, topLayout);
            }
        }, 0);
    }

    private void setTextOnViews() {
        btnVerifyOTP.setText(session.getStringData("TXT_SUBMIT").toUpperCase());
        txtOTPPhoneNumber.setText(session.get("phoneN_um"));
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the user cannot
        // step back past the OTP screen.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void checkOTP(String otp) {
        showP();
        String androidKey = P.androidKey(this);
        GlobalApp.getTestService().checkOTP(androidKey, session.getStringData("PARENT_ID"), session.getStringData("phoneN_um"), otp, "ANDROID", new Callback<HOtp>() {
            @Override
            public void success(HOtp hOtp, Response response) {
                hideP();
                // A null body is reported as a connection error, like a failed request.
                if (hOtp == null) {
                    toast("Internet connection error");
                    return;
                }
                int code = hOtp.getCode();
                P.rint(code);
                // 1001 is the success code. Any other code shows the server's own message and
                // keeps the user on this screen.
                if (code == 1001) {
                    session.storeBoolenData("isloggedin", true);
                    session.storeBoolenData("wifi", true);
                    session.storeBoolenData("mobiledata", true);
                    DOtp object = hOtp.getData();
                    st_userId = object.getUserID();
                    String accountId = object.getAccountID();
                    String isAdShow = object.getViewAdMob();

                    username = object.getEmail();
                    password = object.getPassword();

                    // Stores the email under "UserID" and the password and user id before the rest
                    // of the profile.
                    createLoginSession(username, password, st_userId);

                    session.save("slat", object.getLatitude());
                    session.save("slng", object.getLongitude());
                    session.save("KEY_FIRSTNAME", object.getFirstName());
                    session.save("KEY_LASTNAME", object.getLastName());
                    session.save("diyaUrl", object.getDiya());
                    session.storeStringData("phoneN_um", object.getMobile());
                    session.storeStringData("accountID", accountId);
                    session.storeStringData("KEY_ACCOUNTNAME", object.getAccountName());
                    session.storeStringData("updatetime", null);
                    session.storeStringData("accountUpdateStatus", "on");
                    session.storeBoolenData("AUTO_REFRESH", true);
                    session.storeStringData("IS_ADSHOW", isAdShow);
                    session.storeInt("refreshduration", 15);
                    session.storeBoolenData("shownotifications", true);
                    // The push token is sent only when one was stored earlier under "gcmid".
                    if (session.getStringData("gcmid") != null) {
                        new UpdateGcmToServer(activity, session.getStringData("gcmid"), username, password, "android");
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    session.storeBoolenData("isphoneN_um", true);
                    // Rewrites the value createLoginSession stored, since both come from
                    // getData().getUserID().
                    session.storeStringData("xssecure_userid", hOtp.getData().getUserID());
                    session.storeStringData("KEY_DRIVER_REGID", hOtp.getData().getRegID());
                    Intent intent = new Intent(activity, ServiceSelectionActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack once login succeeds.
                    finish();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    toast(hOtp.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                toast("Internet connection error");
            }
        });
    }

    private void createLoginSession(String username, String password, String st_userId) {
        session.storeBoolenData("IsLoggedIn", true);
        session.storeStringData("UserID", username);
        session.storeStringData("Password", password);
        session.storeStringData("xssecure_userid", st_userId);
        session.storeStringData("selected_group", "0");
    }

    private void resendOTP() {
        showP();
        GlobalApp.getTestService().resendotp(session.getStringData("phoneN_um"), new Callback<HNextJob>() {
            @Override
            public void success(HNextJob JobList, Response response) {
                hideP();
                if (JobList == null) {
                    toast("Internet connection error");
                    return;
                }
                // Only code 1001 restarts the countdown. Any non-null reply still has its message
                // shown. The old timer needs no cancel, because resend is allowed only after it
                // finished.
                if (JobList.getCode() == 1001) {
                    canSendOTP = false;
                    timer = new Timer(time, 1000);
                    timer.start();
                }
                P.rint("%%%%%%%%%%%%%%%%");
                toast(JobList.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                P.rint("&&&&&&&&&&&&&&&&&&&7");
                toast("Internet connection error");
                hideP();

            }
        });
    }

    @OnClick({R.id.txtOTPPhoneNumber, R.id.btnVerifyOTP, R.id.btnResendOTP})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtOTPPhoneNumber:
                // Clears the OTP flag before returning to the login screen.
                session.storeBoolenData("ISOTP", false);
                P.open(activity, StartupLoginActivity.class, true);
                break;
            case R.id.btnVerifyOTP:
                String otpPassword = mPinView.getText().toString();
                // The PIN goes to checkOTP only when P.isOk accepts it. Otherwise a toast asks for
                // the code.
                if (P.isOk(otpPassword)) {
                    checkOTP(otpPassword);
                } else {
                    toast("Please enter otp");
                }
                break;
            case R.id.btnResendOTP:
                if (canSendOTP)
                    resendOTP();
                else
                    snack("Please wait we have already sent an OTP on your given mobile number");
                break;
        }
    }

    /**
     * An Android CountDownTimer that updates the resend button every second and unlocks resending
     * when it ends.
     */
    public class Timer extends CountDownTimer {
        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows minutes and leftover seconds. For 95000 ms toMinutes gives 1 and toSeconds
            // gives 95 - 60 = 35, so the button reads "01:35".
            String isTime = String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            btnResendOTP.setText(isTime);
        }

        @Override
        public void onFinish() {
            // Unlocks resend and swaps the countdown for the localized label stored under
            // TXT_RESEND_OTP.
            canSendOTP = true;
            btnResendOTP.setText(session.getStringData("TXT_RESEND_OTP"));
            btnResendOTP.setTextColor(getResources().getColor(R.color.textprimary));
        }
    }

}

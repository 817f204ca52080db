/*
 * Looks up the voucher linked to the stored mobile number and this device, then returns it to the
 * starting screen as an activity result. onCreate binds views and starts checkVoucher. The
 * server's response code picks one route: save the voucher and finish with RESULT_OK, register it
 * through setVoucher and finish the same way, or replace the loading panel with the error panel.
 * From the error panel, Retry runs the check again, while Exit and Change Profile clear the task
 * and pass ServiceSelectionActivity to P.open.
 */
package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import PojoResponse.DAddVoucher;
import PojoResponse.HAddVoucher;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckVoucherActivity extends AppCompatActivity {
    @BindView(R.id.veImage)
    AppCompatImageView veImage;
    @BindView(R.id.veTitle)
    TView veTitle;
    @BindView(R.id.btnChangeProfile)
    TView btnChangeProfile;
    @BindView(R.id.heading_loadingconfig)
    TView headingloadingconfig;
    @BindView(R.id.btnRetry)
    TView btnRetry;
    @BindView(R.id.btnExit)
    TView btnExit;
    @BindView(R.id.veLayout)
    RelativeLayout veLayout;
    @BindView(R.id.txtTitle)
    TView txtTitle;
    @BindView(R.id.bottomConfigLayout)
    LinearLayout bottomConfigLayout;

    /**
     * Set in onCreate before the first request goes out. The Retry handler and both success
     * callbacks read it.
     */
    private SessionPraference session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_voucher);
        // Binding must happen before checkVoucher, because that method changes the visibility of
        // bottomConfigLayout and veLayout straight away.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.session = SessionPraference.getIns(this);
        // The number comes from the session key "phoneN_um". Retry reads the same key again, so
        // each retry uses whatever value is stored at that moment.
        checkVoucher(session.getStringData("phoneN_um"));
        btnChangeProfile.setText(P.Lng("CHANGE_PROFILE"));
        btnExit.setText(P.Lng("TXT_EXIT"));
        btnRetry.setText(P.Lng("TXT_RETRY"));
        headingloadingconfig.setText(P.Lng("LOADING_CONFIG"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Puts the screen back into the loading state first, so a retry from the error panel hides the
     * old message before the new request starts. Every response ends in exactly one call:
     * goToBackResult, setVoucher or showErrorLayout.
     */
    private void checkVoucher(String mobileNumber) {
        bottomConfigLayout.setVisibility(View.VISIBLE);
        veLayout.setVisibility(View.GONE);

        GlobalApp.getTestService().checkVoucherCode(mobileNumber, P.androidKey(this), new Callback<HAddVoucher>() {
            @Override
            public void success(HAddVoucher vresponse, Response response) {
                // A null body on a successful call is handled the same way as a network failure,
                // with the connection error message.
                if (vresponse != null) {
                    int code = vresponse.getCode();
                    DAddVoucher data = vresponse.getData();
                    // The voucher code is saved under "MVOUCHERCODE", the same string as
                    // HubBaseActivity.MVOUCHERCODE, before the result is returned, so later reads
                    // of that key see it.
                    if (code == 1001) {
                        session.save("MVOUCHERCODE", data.getVoucherCode());
                        goToBackResult(data);
                    } else if (code == 2003) {
                        // This branch and the final else do the same thing: they show the server's
                        // own message in the error panel.
                        showErrorLayout(vresponse.getMessage());
                    } else if (code == 2004) {
                        // Voucher not yet assigned to this device: register it
                        setVoucher(mobileNumber, data);
                    } else {
                        showErrorLayout(vresponse.getMessage());
                    }
                } else {
                    showErrorLayout(P.ttf("TXT_INTERNET_CONNECTION_ERROR"));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showErrorLayout(P.ttf("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });

    }

    /**
     * Puts the voucher in the "data" extra and finishes with RESULT_OK. The activity that started
     * this one receives both through onActivityResult.
     */
    private void goToBackResult(DAddVoucher data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * A second request, reached only from the 2004 branch. It sends data.voucherCode through
     * getRestService, whereas the check itself used getTestService. Only code 1001 counts as
     * success. In that case the voucher from this second response, not the one passed in, is saved
     * and returned.
     */
    private void setVoucher(String mobileNumber, DAddVoucher data) {

        GlobalApp.getRestService().setVoucherCode(mobileNumber, P.androidKey(this), data.voucherCode, new Callback<HAddVoucher>() {
            @Override
            public void success(HAddVoucher resp, Response response) {
                if (resp != null) {
                    int code = resp.getCode();
                    if (code == 1001) {
                        DAddVoucher aVoucherData = resp.getData();
                        session.save("MVOUCHERCODE", aVoucherData.getVoucherCode());
                        goToBackResult(aVoucherData);
                    } else {
                        showErrorLayout(resp.getMessage());
                    }
                } else {
                    showErrorLayout(P.ttf("TXT_INTERNET_CONNECTION_ERROR"));
                }

            }

            @Override
            public void failure(RetrofitError error) {
                showErrorLayout(P.ttf("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });

    }

    /**
     * The reverse of the first two steps in checkVoucher: hides the loading panel and shows
     * veLayout with msg as its title.
     */
    private void showErrorLayout(String msg) {
        bottomConfigLayout.setVisibility(View.GONE);
        veLayout.setVisibility(View.VISIBLE);
        veTitle.setText(msg);


    }

    @OnClick({R.id.btnChangeProfile, R.id.btnExit, R.id.btnRetry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Change Profile and Exit fall through to the same action.
            case R.id.btnChangeProfile:
            case R.id.btnExit:
                open();
                break;
            case R.id.btnRetry:
                checkVoucher(session.getStringData("phoneN_um"));

        }
    }

    /**
     * Clears every activity in this task's affinity, using the framework call on API 21 and above
     * and the compat helper below that. It then passes ServiceSelectionActivity to P.open.
     */
    private void open() {
        if (Build.VERSION.SDK_INT >= 21) {
            finishAffinity();
        } else {
            ActivityCompat.finishAffinity(this);
        }
        P.open(this, ServiceSelectionActivity.class, true);
    }

    /**
     * Left empty, so the back button does nothing. The screen closes only by returning a result or
     * through the Exit and Change Profile buttons.
     */
    @Override
    public void onBackPressed() {


    }
}

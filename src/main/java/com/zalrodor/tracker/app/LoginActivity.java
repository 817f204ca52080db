/*
 * Runs the login screen and its four buttons: toggling password visibility, submitting
 * credentials, switching to phone-number login, and opening host settings. Submit trims and checks
 * the email and password, then calls the remote login service. When the result code is 1001, the
 * first account record in the response is copied into the shared session preferences, a token
 * update is sent, and control passes to ServiceSelectionActivity while this screen finishes.
 * Labels are read from session strings on every resume, so text stored while another screen was on
 * top shows up when the user returns.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import PojoResponse.LoginResponse;
import PojoResponse.LoginXSGTResponse;

import Utils.Constants;
import Utils.SessionPraference;
import Utils.UpdateGcmToServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends BaseActivity {

    /**
     * False while the password is masked; onCreate sets the masking transformation to match this
     * starting value.
     */
    private boolean isPasswordShow;
    private Activity activity;
    private SessionPraference session;
    @BindView(R.id.backGround)
    ImageView backGround;
    @BindView(R.id.imgChangeSettings)
    AppCompatImageView imgChangeSettings;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.userid)
    EditText userid;
    @BindView(R.id.userpass)
    EditText userpass;
    @BindView(R.id.btnPasswordVisible)
    AppCompatImageView btnPasswordVisible;
    @BindView(R.id.submit)
    TView submit;
    @BindView(R.id.skipLogin)
    TView skipLogin;
    private VAlert dialog;
    @BindView(R.id.txtServiceProvider)
    TView txtServiceProvider;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        // Binding has to follow setContentView so the ids exist; every @BindView field stays null
        // until this line.
        ButterKnife.bind(this);
        activity = this;
        // dialog and session are used by loadIcon, setFontOnView and the click handler, so they
        // are set up before any of those run.
        dialog = VAlert.getInsatnce(activity);
        session = SessionPraference.getIns(activity);
        loadIcon();
        userpass.setTransformationMethod(new PasswordTransformationMethod());
        logo.setVisibility(View.VISIBLE);
        P.leftToRight(activity, imgChangeSettings);
        P.leftToRight(activity, logo);
        P.leftToRight(activity, llLogin);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing the labels here rather than in onCreate picks up strings saved while
        // HostNameSettingActivity was open on top.
        setFontOnView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    @OnClick({R.id.imgChangeSettings, R.id.btnPasswordVisible, R.id.submit, R.id.skipLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPasswordVisible:
                // Each tap flips the state: shown means a full-opacity icon and no transformation
                // (plain text), hidden means 10% opacity and masking again.
                if (!isPasswordShow) {
                    isPasswordShow = true;
                    btnPasswordVisible.setAlpha(1f);
                    userpass.setTransformationMethod(null);
                } else {
                    isPasswordShow = false;
                    btnPasswordVisible.setAlpha(0.10f);
                    userpass.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;

            case R.id.submit:
                String username = userid.getText().toString().trim();
                String password = userpass.getText().toString().trim();
                // Email is checked first, so when both values fail P.isOk only the email message
                // appears and no request is sent.
                if (!P.isOk(username)) {
                    P.showDialog(activity, "Please enter valid email");
                } else if (!P.isOk(password)) {
                    P.showDialog(activity, "Please enter valid password");
                } else {
                    loginUser(username, password);
                }
                break;

            case R.id.skipLogin:
                session.storeBoolenData("IsSkip", false);
                P.open(activity, StartupLoginActivity.class, true);
                overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
                break;

            case R.id.imgChangeSettings:
                P.open(activity, HostNameSettingActivity.class, false);
                overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
                break;
        }
    }

    private void setFontOnView() {
        userid.setHint(session.getStringData("TXT_EMAIL"));
        userpass.setHint(session.getStringData("TXT_PASSWORD"));
        submit.setText(session.getStringData("TXT_LOGIN").toUpperCase());
        skipLogin.setText(session.getStringData("LOGIN_WITH_PHONE_NUMBER"));
        String parentname = session.get("parentname");
        // The footer changes only when parentname passes P.isOk; otherwise the layout's own text
        // stays.
        if (P.isOk(parentname)) {
            txtServiceProvider.setText("Powered by " + parentname);
        }
    }

    private void loginUser(final String username, final String password) {
        // The progress indicator is shown before the asynchronous call, and each callback hides it
        // again.
        dialog.showProgress();
        // The PARENT_ID stored in the session goes out with the credentials; the result comes back
        // through success or failure below.
        GlobalApp.getRestService().login(username, password, session.get("PARENT_ID"), new retrofit.Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                dialog.hideProgress();
                // 1001 is the only code treated as success; any other code shows the server's
                // message and keeps the user on this screen.
                if (loginResponse.getSuccess() == 1001) {
                    session.storeBoolenData("isloggedin", true);
                    session.storeBoolenData("wifi", true);
                    session.storeBoolenData("mobiledata", true);

                    // Only the first record in the list is used, even if the response holds more.
                    LoginXSGTResponse xsgtResponse = loginResponse.getXsgts().get(0);
                    String xssecureUserID = xsgtResponse.getUserID();
                    String accountID = xsgtResponse.getAccountID();
                    String isAdsShow = xsgtResponse.getViewAdMob();


                    session.storeStringData("KEY_DRIVER_REGID", xsgtResponse.getRegID());
                    session.storeStringData("KEY_ACCOUNTNAME", xsgtResponse.getAccountName());
                    // Saves the login flag, the entered credentials and the server's user id, and
                    // resets the selected group to "0".
                    createLoginSession(username, password, xssecureUserID);
                    session.save("slat", xsgtResponse.getLatitude());
                    session.save("slng", xsgtResponse.getLongitude());
                    session.save("KEY_FIRSTNAME", xsgtResponse.getFirstName());
                    session.save("KEY_LASTNAME", xsgtResponse.getLastName());
                    session.storeStringData("phoneN_um", xsgtResponse.getMobile());
                    session.storeStringData("accountID", accountID);
                    // A fresh login resets these to fixed defaults: updatetime null, auto refresh
                    // on, refresh duration 10, notifications on.
                    session.storeStringData("updatetime", null);
                    session.storeStringData("accountUpdateStatus", "on");
                    session.storeBoolenData("AUTO_REFRESH", true);
                    session.storeStringData("IS_ADSHOW", isAdsShow);
                    session.storeInt("refreshduration", 10);
                    session.storeBoolenData("shownotifications", true);

                    // The object is built only for the work its constructor starts; no reference
                    // is kept.
                    new UpdateGcmToServer(activity, FirebaseInstanceId.getInstance().getToken(), username, password, "android");

                    Intent intent = new Intent(activity, ServiceSelectionActivity.class);
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so Back from the next screen
                    // does not return to login.
                    finish();
                } else {
                    P.showDialog(activity, loginResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Every failure Retrofit reports, network or otherwise, gives the same
                // no-connection message.
                P.showDialog(activity, Constants.KEY_NOCONNECTION);
                dialog.hideProgress();
            }
        });

    }

    private void createLoginSession(String email, String passowrd, String xssecureuserID) {
        session.storeBoolenData("IsLoggedIn", true);
        session.storeStringData("UserID", email);
        session.storeStringData("Password", passowrd);
        session.storeStringData("xssecure_userid", xssecureuserID);
        session.storeStringData("selected_group", "0");
    }

    private void loadIcon() {
        // A custom logo loads only when logoname is set and logoPath is not empty; otherwise the
        // layout's logo stays. With both caches off, a new file at the same path is read fresh,
        // and the app logo shows while it loads.
        if (session.getStringData("logoname") != null) {
            String customLogoPath = session.getStringData("logoPath");
            if (!TextUtils.isEmpty(customLogoPath)) {
                Glide.with(activity).load(customLogoPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.ic_applogo).into(logo);
            }
        }
    }

}

/*
 * Phone-number login screen. On creation it fetches the country list from the host saved in the
 * session, picks the first country and writes that country's fields to the session, where later
 * checks read them. Tapping the country row reuses the cached list, or fetches it again and then
 * shows a picker; choosing an entry replaces currentCountry and the stored fields. The login
 * button checks the typed number's length against the stored length and sends the number to the
 * test service, opening OtpActivity when the response code is 1001. The skip option sets a session
 * flag and routes to MainActivity or LoginActivity depending on the stored login flag.
 */
package com.zalrodor.tracker.app.StartupLogin;

import MYView.TView;

import PojoResponse.CountryHeader;
import PojoResponse.CountryResponse;
import PojoResponse.HNextJob;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.HostNameSettingActivity;
import com.zalrodor.tracker.app.LoginActivity;
import com.zalrodor.tracker.app.MainActivity;
import com.zalrodor.tracker.app.OtpActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/*login user*/
public class StartupLoginActivity extends BaseActivity {

    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.btn_login)
    TView btnLogin;
    @BindView(R.id.txtCountryCode)
    TView txtCountryCode;
    @BindView(R.id.txtCountryname)
    TView txtCountryname;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.imgChangeSettings)
    AppCompatImageView imgChangeSettings;
    @BindView(R.id.skipLogin)
    TView skipLogin;
    @BindView(R.id.txtServiceProvider)
    TView txtServiceProvider;
    @BindView(R.id.changeCountry)
    LinearLayout changeCountry;


    private Activity activity;
    private SessionPraference session;
    private VAlert alert;

    /**
     * Stays null until a getCountry call returns code 1001; the changeCountry click uses it to
     * choose between fetching again and showing the picker.
     */
    private List<CountryResponse> countryList;
    /**
     * While P.isOk rejects this, sendSMSPhone does not log in and refetches the countries instead.
     */
    private CountryResponse currentCountry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because Android accepts requestWindowFeature only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        //will override the closing and opening animation transition of the activity
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        setContentView(R.layout.sleflogin_activity);
        // Binding must follow setContentView so the annotated views exist, since they are used
        // just below.
        ButterKnife.bind(this);

        activity = this;
        alert = VAlert.getInsatnce(activity);
        session = SessionPraference.getIns(this);
        logo.setVisibility(View.VISIBLE);

        P.leftToRight(activity, imgChangeSettings);
        P.leftToRight(activity, logo);
        P.leftToRight(activity, llLogin);

        // Passing true loads and stores the default country without opening the picker.
        getCountry(true);
        showAppLogo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These texts are reapplied on every resume, including after returning from
        // HostNameSettingActivity.
        inputEmail.setHint(P.Lng("TXT_MOBILE"));
        btnLogin.setText(P.ttf("TXT_LOGIN").toUpperCase());
        skipLogin.setText(P.Lng("LOGIN_WITH_EMAIL"));

        String parentName=session.get("parentname");
        // The footer is set only when P.isOk accepts the stored parent name; otherwise the text
        // from the layout stays.
        if(P.isOk(parentName)){
            txtServiceProvider.setText("Powered by " + parentName);
        }
    }


    private void showAppLogo() {
        // The remote logo is loaded only when a logoname entry exists and logoPath is non-empty;
        // otherwise the view keeps its layout image.
        if (session.getStringData("logoname") != null) {
            String logoPath = session.getStringData("logoPath");
            if (!TextUtils.isEmpty(logoPath)) {
                // Both Glide caches are skipped, so a new image at the same path is fetched again
                // instead of being served from cache; ic_applogo shows while it loads.
                Glide.with(activity)
                        .load(logoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_applogo)
                        .into(logo);
            }
        }
    }

    @OnClick({R.id.skipLogin, R.id.btn_login, R.id.changeCountry, R.id.imgChangeSettings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skipLogin:
                skipLogin();
                break;
            case R.id.changeCountry:
                // With no usable list, the fetch runs with isFirst false, which opens the picker
                // once the data arrives; otherwise the cached list is shown at once.
                if (!P.isOk(countryList)) {
                    getCountry(false);
                } else {
                    showCountryList();
                }
                break;

            case R.id.btn_login:
                sendSMSPhone();
                break;
            case R.id.imgChangeSettings:
                P.open(activity, HostNameSettingActivity.class, false);
                overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
                break;
        }
    }

    private void skipLogin() {
        // IsSkip is stored before routing, and IsLoggedIn decides between MainActivity and
        // LoginActivity.
        session.storeBoolenData("IsSkip", true);
        if (session.getBoolenData("IsLoggedIn")) {
            P.open(this, MainActivity.class, true);
        } else {
            P.open(this, LoginActivity.class, true);
        }
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }


    private void sendSMSPhone() {
        // Without a selected country, a login tap only refetches the list and opens the picker, so
        // the user must tap login again.
        if (!P.isOk(currentCountry)) {
            getCountry(false);
            return;
        }

        String phoneNumber = inputEmail.getText().toString().trim();
        // numbrlength is written by storeCountryData, so the check uses the length of the last
        // selected country; with a stored 10, the trimmed input 9876543210 passes and 98765 gets
        // the error.
        int countryLength = Integer.parseInt(session.getStringData("numbrlength"));
        if (phoneNumber.length() != countryLength) {
            inputEmail.setError("Invalid Phone Number");
        } else {
            loginUser(phoneNumber);
        }
    }

    /*This method will call for login*/
    private void loginUser(final String phoneNumber) {
        alert.showProgress();
        // The parent id and the device key are read on every call, and the phone number fills two
        // argument positions of the request.
        String parentId = session.getStringData("PARENT_ID");
        String androidkey = P.androidKey(activity);


        GlobalApp.getTestService().loginUser(androidkey, parentId, phoneNumber, phoneNumber, "ANDROID", new Callback<HNextJob>() {
            @Override
            public void success(HNextJob data, Response response) {
                alert.hideProgress();
                // A null body is shown as a connection error; code 1001 saves the number under
                // phoneN_um and sets ISOTP before moving to OtpActivity; any other code shows the
                // server's message.
                if (data == null) {
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                } else if (data.getCode() == 1001) {
                    session.storeStringData("phoneN_um", phoneNumber);
                    session.storeBoolenData("ISOTP", true);
                    P.open(StartupLoginActivity.this, OtpActivity.class, true);
                } else {
                    toast(data.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The progress dialog is hidden in both callbacks, so neither outcome leaves it
                // showing.
                alert.hideProgress();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });

    }

    /*........................COUNTRY .........................................*/
    private void getCountry(final boolean isFirst) {
        final String url = session.getStringData("hostname");

        // The REST adapter is rebuilt from the stored hostname on each fetch, so a host changed in
        // the settings screen applies to the next request.
        GlobalApp.setRestAdapter(url);

        GlobalApp.getRestService().getcountry("", new Callback<CountryHeader>() {
            @Override
            public void success(CountryHeader data, Response response) {
                if (data == null) {
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                } else if (data.getCode() == 1001) {
                    countryList = data.getData();
                    // The first entry becomes the selection and is written to the session, which
                    // also resets any earlier choice whenever the list is fetched again.
                    currentCountry = countryList.get(0);
                    txtCountryCode.setText(currentCountry.getSmsCode());
                    txtCountryname.setText(currentCountry.getName().toUpperCase());
                    storeCountryData(currentCountry);

                    // Only a fetch started by the user opens the picker; the startup fetch only
                    // fills in the default.
                    if (!isFirst) {
                        showCountryList();
                    }
                } else {
                    toast(data.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The list and the selection keep their previous values, and the next country or
                // login tap calls getCountry again.
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));

            }
        });
    }

    /*This method will show country list*/
    private void showCountryList() {
        int len = countryList.size();
        final ArrayList<String> list = new ArrayList<>(len);

        for (CountryResponse country : countryList) {
            // Each row reads as "smsCode | name", built in list order.
            list.add(country.getSmsCode() + " | " + country.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(P.Lng("TXT_SELECT"));
        if (!P.isOk(countryList)) {
            builder.setCancelable(false);
        }

        // Rows were built in countryList order, so pos indexes the same entry that was tapped.
        builder.setAdapter(new ArrayAdapter<String>(activity, R.layout.layout_text, list),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int pos) {
                        currentCountry = countryList.get(pos);

                        txtCountryCode.setText(currentCountry.getSmsCode());
                        txtCountryname.setText(currentCountry.getName().toUpperCase());
                        storeCountryData(currentCountry);

                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /*This method will store the country data*/
    private void storeCountryData(CountryResponse log) {
        // Other code reads these session keys back; for example, sendSMSPhone parses numbrlength
        // as the required digit count.
        session.storeStringData("id", log.getId());
        session.storeStringData("sortname", log.getSortname());
        session.storeStringData("name", log.getName());
        session.storeStringData("smscode", log.getSmsCode());
        session.storeStringData("numbrlength", log.getMobileNumberLength());
        session.storeStringData("offset", log.getUtcTimeOffset());
    }

}

/*
 * Shows the splash screen, waits one second, then decides where the app goes next from flags and
 * strings kept in SessionPraference. The startup runs in order: the host must be set, language
 * content must be loaded, then the server version check runs. An update result shows an update
 * dialog; otherwise a logged-in user gets an account-update check, which may request a full-screen
 * ad from GetAdService and receive it through a broadcast. The ad is shown as an image or a web
 * page with a skip countdown, driven by a Handler that reposts a Runnable every second. Each path
 * that leaves the screen goes through checkSession, which picks the next activity; startTime,
 * minDuration, maxDuration, loadingFinished and redirect are shared by the countdown, the WebView
 * client and the click listeners.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import PojoResponse.GetAccountUpdateResponse;
import PojoResponse.GetVersionResponse;
import PojoResponse.LanguageContentHeader;
import PojoResponse.LanguageContentResponse;

import Utils.Constants;
import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalrodor.tracker.app.Adsplash.AdData;
import com.zalrodor.tracker.app.Adsplash.GetAdService;
import com.zalrodor.tracker.app.Adsplash.PhadClicked;
import com.zalrodor.tracker.app.ApServices.DownloadLanguageService;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;
import com.zalrodor.tracker.app.jobPlan.JobListActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import fragments.HomeVehicle.VehicleDatabase;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends BaseActivity {

    private ImageView splashlogo;
    private Activity activity;
    private String versionCode;
    private SessionPraference session;
    /**
     * Set true once the server reports an update; the countdown Runnable checks it and stops
     * rescheduling itself.
     */
    private boolean versionFlag = false;
    private ProgressDialog dialog;
    TView isDebugView;
    private AppCompatTextView text_pow;

    private RelativeLayout layRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        init();
        versionCode = getVersionCode(false);

        // The one-second delay keeps the splash layout on screen before the session checks and
        // network calls start; the posted work runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPoweredBy();
                showAppLogo();
                checkAppRequirements();
            }
        }, 1000);

    }


    RelativeLayout panelMain;
    private ImageView myImageView;
    private AppCompatTextView timerAd;
    private ImageView imgCross;

    /**
     * Binds views and wires every listener. The ad receiver calls it again after ad data arrives,
     * which resets the skip controls to disabled with "Loading..." text before the countdown
     * starts.
     */
    private void init() {
        isDebugView = findViewById(R.id.isDebug);
        text_pow = findViewById(R.id.powered);
        layRoot = findViewById(R.id.lay_splashmain);
        splashlogo = findViewById(R.id.splashlogo);
        activity = SplashActivity.this;
        session = new SessionPraference(activity);
        call = (AppCompatTextView) findViewById(R.id.call);
        visitSite = (AppCompatTextView) findViewById(R.id.visitSite);
        webClick = (RelativeLayout) findViewById(R.id.webClick);
        myWebView = (WebView) findViewById(R.id.myweb);
        myImageView = (ImageView) findViewById(R.id.myadImage);

        actionView = (LinearLayout) findViewById(R.id.action);


        WebSettings webSettings = myWebView.getSettings();

        // JavaScript is enabled because HTML ads are loaded into this WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        myWebView.requestFocusFromTouch();

        panelMain = (RelativeLayout) findViewById(R.id.adView);
        timerAd = (AppCompatTextView) findViewById(R.id.AdskipTime);
        P.upViewAnimation(activity, timerAd);
        imgCross = (ImageView) findViewById(R.id.cross);
        // The skip controls stay disabled until the countdown reaches minDuration, or until the
        // user opens the ad link or the dialer.
        timerAd.setEnabled(false);
        imgCross.setEnabled(false);
        timerAd.setText("Loading...");
        timerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending tick before navigating stops the countdown from calling
                // checkSession a second time.
                handler.removeCallbacks(runnable);
                checkSession();
            }
        });

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                checkSession();
            }
        });

        // Tracks redirects so that the ad panel and countdown start only after the last page of a
        // redirect chain has finished. Returning true from shouldOverrideUrlLoading keeps every
        // navigation inside this WebView.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // A new URL requested while a page is still loading counts as a redirect, so the
                // next onPageFinished is ignored.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;

                view.loadUrl(urlNewString);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: page A redirects to B. The redirect for B sets redirect while A is
                // loading, so A's finish only clears redirect. B's finish then sets
                // loadingFinished, shows the panel and starts the countdown.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (loadingFinished && !redirect) {
                    panelMain.setVisibility(View.VISIBLE);
                    startHandler();
                } else {
                    redirect = false;
                }

            }
        });
        webClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the HTML overlay get a toast until the page has finished loading. After
                // that they open the ad's download URL, and only if the ad supplied one.
                if (!loadingFinished) {
                    Toast.makeText(SplashActivity.this, "Please wait", Toast.LENGTH_LONG).show();
                } else if (!TextUtils.isEmpty(strDownload)) {
                    goToAdLink(strDownload);
                }
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calClicked();
            }
        });

        visitSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAdLink(site);
            }
        });

    }

    /**
     * These flags are shared between the WebView client and the overlay click listener.
     */
    boolean loadingFinished = true;
    boolean redirect = false;
    private String site;
    private int startTime;
    private int minDuration;
    private int maxDuration;
    private String callNumber;
    private String adID;
    LinearLayout actionView;

    @SuppressLint("SetTextI18n")
    private void goToAdLink(String site) {
        if (site != null && site.length() > 2) {
            String url = site;
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;

            try {
                // After the external viewer opens, the countdown stops and startTime jumps to
                // minDuration, so the skip controls are ready when the user returns. Any exception
                // from startActivity is swallowed and leaves the countdown running.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                handler.removeCallbacks(runnable);
                startTime = minDuration;
                timerAd.setEnabled(true);
                imgCross.setEnabled(true);
                timerAd.setText("SKIP");
            } catch (Exception e) {
            }
        }
    }

    private String strDownload;

    Handler handler = new Handler();

    /**
     * The first tick comes one second later; after that the Runnable reposts itself.
     */
    private void startHandler() {
        handler.postDelayed(runnable, 1000);
    }


    /**
     * Routes by the stored voucher type, compared without regard to case. The driver and mobile
     * modes both open TrackHubActivity, and any unknown value opens ServiceSelectionActivity.
     */
    private void checkVoucher() {
        String vr = session.getStringData("SR_VOUCHER_TYPE");
        P.rint(vr);
        if (vr.equalsIgnoreCase("MODEDRIVER")) {
            P.open(SplashActivity.this, TrackHubActivity.class, true);
        } else if (vr.equalsIgnoreCase("MODEMOBILE")) {
            P.open(SplashActivity.this, TrackHubActivity.class, true);
        } else if (vr.equalsIgnoreCase("MODEXSSECURE")) {
            P.open(SplashActivity.this, MainActivity.class, true);
        } else if (vr.equalsIgnoreCase("MODEJOBPLAN")) {
            P.open(SplashActivity.this, JobListActivity.class, true);
        } else {
            P.open(SplashActivity.this, ServiceSelectionActivity.class, true);
        }

        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    /**
     * Reports the call tap to the ad network with the ad's log key. The dialer opens only when the
     * response code is 1001 and a sale contact number is stored; a failed request does nothing.
     */
    private void calClicked() {
        String name = "YOUR_AD_APP_KEY";
        GlobalApp.getAdNetService().contactClicked(name, adID, new retrofit.Callback<PhadClicked>() {
            @Override
            public void success(PhadClicked adResponse, Response response) {
                try {
                    if (adResponse.getCode() == 1001) {
                        if (!TextUtils.isEmpty(callNumber)) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callNumber, null)));
                            handler.removeCallbacks(runnable);
                            startTime = minDuration;
                            timerAd.setEnabled(true);
                            imgCross.setEnabled(true);
                            timerAd.setText("SKIP");
                        }
                    }
                } catch (Exception n) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Countdown tick. startTime grows by 1000 ms per tick and is compared by equality, so
     * minDuration and maxDuration must be multiples of 1000, as the receiver makes them. Example
     * with min 5000 and max 10000: the tick at 1000 shows "Skip ad in 4 Sec", and the tick at 4000
     * shows "Skip ad in 1 Sec". At 5000 skipping is enabled, and at 10000 it moves on through
     * checkSession.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once an update has been reported, the countdown stops without reposting.
            if (versionFlag) {
                return;
            }
            startTime = startTime + 1000;
            if (startTime == minDuration) {
                timerAd.setEnabled(true);
                imgCross.setEnabled(true);
                timerAd.setText("Skip Ad");
            }
            if (startTime == maxDuration) {
                handler.removeCallbacks(runnable);
                checkSession();
                return;
            }
            if (startTime < minDuration) {
                long time = (minDuration - startTime);
                time = time / 1000;
                timerAd.setText("Skip ad in " + time + " Sec");
            }
            handler.postDelayed(runnable, 1000);
        }
    };

    /**
     * With true it returns versionName for display. With false it returns the numeric versionCode
     * as a string, which is sent to the server. It returns null if the package lookup fails.
     */
    private String getVersionCode(boolean mobile) {
        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (mobile) {
                versionName = String.valueOf(pInfo.versionName);
            } else {
                versionName = String.valueOf(pInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    /**
     * Without a configured host the user is sent to ChangeHostNameActivity. When language content
     * still has to be downloaded, GetLangInformation goes straight to checkSession afterwards, so
     * the version check is skipped on that launch.
     */
    private void checkAppRequirements() {
        if (session.getBoolenData("IsSetHost")) {
            if (session.getBoolenData("IS_LangSet")) {
                GetVersionApp();
            } else {
                String langID = session.getStringData("LANG_ID");
                GetLangInformation(langID);
            }
        } else {
            P.open(activity, ChangeHostNameActivity.class, true);
            overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        }

    }

    /**
     * "NA" and "0" hide the powered-by text and "1" shows the stored text. Any other value leaves
     * the visibility set in the layout.
     */
    private void checkPoweredBy() {
        String ispow = session.getStringData("showpoweredby");
        String text = session.getStringData("textpoweredby");
        if (ispow.equals("NA")) {
            text_pow.setVisibility(View.GONE);
        } else if (ispow.equals("0")) {
            text_pow.setVisibility(View.GONE);
        }
        else if (ispow.equals("1")) {
            text_pow.setVisibility(View.VISIBLE);
            text_pow.setText(text);
        }
    }

    /*check version*/
    String isDebug = "0";

    private void GetVersionApp() {
        // Sends the numeric version code, the device key, the package name, the stored host name,
        // the platform and the debug flag.
        GlobalApp.getTestService().checkversion(versionCode, P.androidKey(activity), P.packageName(activity), session.getStringData("hostname"), "android", isDebug, new retrofit.Callback<GetVersionResponse>() {
            @Override
            public void success(GetVersionResponse versionResponse, Response response) {
                // Code 1001 means an update exists: versionFlag halts any countdown, the language
                // service starts and the dialog opens. Any other code continues the startup. A
                // network failure only shows a snackbar and leaves the user on the splash screen.
                if (versionResponse.getSuccess() == 1001) {
                    String url = versionResponse.getUpdateurl();
                    versionFlag = true;
                    startService(new Intent(activity, DownloadLanguageService.class));
                    showForUpdate(url, versionResponse.getIsForceUpdate());
                    SharedPreference.getInstance(activity).StoreBoolean("apptour", true);
                } else {
                    if (session.getBoolenData("IsLoggedIn")) {
                        GetAccountUpdate();
                    } else {
                        checkSession();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    Snackbar.make(layRoot, Constants.KEY_NOCONNECTION, Snackbar.LENGTH_LONG).show();
                } catch (Exception invalid) {
                }
            }
        });
    }

    /**
     * Codes: 1001 means the account changed, so the local vehicle database is cleared, language
     * data is downloaded again and startup continues. 1002 means no change and an ad is requested;
     * 2003 logs out, and any other code closes with the server's message in a dialog.
     */
    private void GetAccountUpdate() {
        GlobalApp.getTestService().checkAccountUpdate(
                session.getStringData("accountID"),
                session.getStringData("accountUpdateTime"),
                session.getStringData("xssecure_userid"),
                session.getStringData("UserID"),
                session.getStringData("Password"), new retrofit.Callback<GetAccountUpdateResponse>() {
                    @Override
                    public void success(GetAccountUpdateResponse versionResponse, Response response) {
                        if (versionResponse.getSuccess() == 1001) {
                            session.storeStringData("accountUpdateStatus", "on");
                            VehicleDatabase db = VehicleDatabase.getInstance(activity);
                            db.deleteVehicleDatabase();
                            startService(new Intent(activity, DownloadLanguageService.class));
                            P.rint(db.getVehiclesList().size());
                            checkSession();
                        } else if (versionResponse.getSuccess() == 1002) {
                            session.storeStringData("accountUpdateStatus", "off");
                            if (session.getBoolenData("IsLoggedIn") || session.getBoolenData("ISOTP")) {
                                // The receiver is registered before the service starts so that the
                                // "ad_data" broadcast is not missed.
                                registerReceiver(receiver, new IntentFilter("ad_data"));
                                startService(new Intent(SplashActivity.this, GetAdService.class));
                            } else {
                                checkSession();
                            }
                        } else if (versionResponse.getSuccess() == 2003) {
                            P.logout(activity);
                        } else if (versionResponse.getSuccess() == 2005) {
                            P.finishDialog(activity, versionResponse.getMessage());
                        } else {
                            P.finishDialog(activity, versionResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        P.finishDialog(activity, "Internet connection error.Please try again");
                    }
                });
    }

    /*update dialog*/
    private void showForUpdate(final String url, String forceUpdate) {
        // The dialog cannot be cancelled. "Later" appears only when forceUpdate is not "1", so a
        // forced update leaves only Update, which opens the store URL and finishes this activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_app);
        dialog.setCancelable(false);
        if (!isFinishing()) {
            dialog.show();
        }
        TView txt_mob_heading = (TView) dialog.findViewById(R.id.txt_mob_heading);
        TView tvVersion = (TView) dialog.findViewById(R.id.tvVersion);
        TView btnupdate = (TView) dialog.findViewById(R.id.btnupdate);
        TView btnlater = (TView) dialog.findViewById(R.id.btnlater);

        // The readable versionName is shown here, not the numeric code that was sent to the
        // server.
        String versionName = getVersionCode(true);
        tvVersion.setText("v" + versionName + " ");
        if (!forceUpdate.equalsIgnoreCase("1")) {
            btnlater.setVisibility(View.VISIBLE);
            btnlater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkSession();
                    dialog.dismiss();
                }
            });
        }
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                dialog.dismiss();
                finish();
            }
        });

    }


    /**
     * Each entry is stored as a session string keyed by its content code. IS_LangSet becomes true
     * only if at least one entry arrived, yet any 1001 response continues to checkSession. A
     * network failure shows a toast and stays on the splash screen.
     */
    private void GetLangInformation(String langId) {
        showDialog();
        GlobalApp.getRestService().getLanguage(langId, new retrofit.Callback<LanguageContentHeader>() {
            @Override
            public void success(LanguageContentHeader languageContentHeader, Response response) {
                // The progress dialog is nulled after dismissal so that the failure path and any
                // later call do not dismiss it twice.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (languageContentHeader.getSuccess() == 1001) {
                    List<LanguageContentResponse> data = languageContentHeader.getData();
                    int size = data.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            LanguageContentResponse model = data.get(i);
                            session.storeStringData(model.getContentCode(), model.getLangContentText());
                        }
                        session.storeBoolenData("IS_LangSet", true);
                    }
                    checkSession();
                } else {
                    session.storeBoolenData("IS_LangSet", false);
                    checkSession();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                session.storeBoolenData("IS_LangSet", false);
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                Toast.makeText(activity, Constants.KEY_NOCONNECTION + " Lang info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        // The dialog is shown only while isActive, a flag inherited from BaseActivity, is set;
        // otherwise it is created but never shown.
        if (isActive) {
            dialog.show();
        }
    }


    /*check session  status*/
    private void checkSession() {
        // IsSkip set: a logged-in user goes to voucher routing and anyone else to LoginActivity.
        // IsSkip clear: a verified phone goes to voucher routing, a pending OTP to OtpActivity and
        // anyone else to StartupLoginActivity.
        if (session.getBoolenData("IsSkip")) {
            Log.e("RUNSS >>>>>>>>> ", " isskip ");
            if (session.getBoolenData("IsLoggedIn")) {
                Log.e("RUNSS >>>>>>>>> ", " is LOGIN ");
                checkVoucher();
            } else {
                Log.e("RUNSS >>>>>>>>> ", " is LOGIN ELSE ");
                P.open(activity, LoginActivity.class, true);
                overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
            }
        } else {
            if (session.getBoolenData("isphoneN_um")) {
                Log.e("RUNSS >>>>>>>>> ", " is PHONEVERIFIED ");
                checkVoucher();
            } else {
                Log.e("RUNSS >>>>>>>>> ", " is PHONEVERIFIED ELSE");
                if (session.getBoolenData("ISOTP")) {
                    Log.e("RUNSS >>>>>>>>> ", " is OTP");
                    P.open(SplashActivity.this, OtpActivity.class, true);
                } else {
                    Log.e("RUNSS >>>>>>>>> ", " is OTP ELSE");
                    P.open(SplashActivity.this, StartupLoginActivity.class, true);
                }
                overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
            }
        }
    }


    /**
     * Receives ad data from GetAdService. Missing data moves straight on through checkSession.
     * Otherwise the splash root is hidden and the ad panel shown, and durations in seconds become
     * milliseconds, so "5" becomes 5000. An IMAGE ad starts the countdown when Picasso finishes
     * and moves on if loading fails; an HTML ad starts it from the WebView client, and any other
     * type moves on at once.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the activity is finishing are ignored, so no navigation
            // starts from a closing screen.
            if (activity.isFinishing()) {
                return;
            }
            if (intent.getExtras().getSerializable("data") == null) {
                checkSession();
                return;
            }
            final AdData data = (AdData) intent.getExtras().getSerializable("data");
            if (data != null) {
                layRoot.setVisibility(View.GONE);
                panelMain.setVisibility(View.VISIBLE);
                minDuration = Integer.parseInt(data.getMinDuration()) * 1000;
                maxDuration = Integer.parseInt(data.getDuration()) * 1000;
                callNumber = data.getSaleContact();
                site = data.getWebsite();
                // init runs again so that the timer text and the skip controls are reset before
                // this ad's countdown.
                init();
                actionView.setVisibility(View.VISIBLE);
                switch (data.getAdType()) {
                    case "IMAGE":
                        String imgUrl = data.getAdUrl();
                        myWebView.setVisibility(View.GONE);
                        webClick.setVisibility(View.GONE);
                        myImageView.setVisibility(View.VISIBLE);
                        adID = data.getLogKey();
                        Picasso.with(SplashActivity.this)
                                .load(imgUrl)
                                .into(myImageView, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        startHandler();
                                    }

                                    @Override
                                    public void onError() {
                                        checkSession();
                                    }
                                });

                        myImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToAdLink(data.getClickUrl());
                            }
                        });
                        break;
                    case "HTML":
                        myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                        myWebView.getSettings().setBuiltInZoomControls(true);
                        myWebView.getSettings().setUseWideViewPort(true);
                        myWebView.getSettings().setLoadWithOverviewMode(true);

                        adID = data.getLogKey();
                        strDownload = data.getDownloadUrl();
                        String bXml = data.getAdUrl();
                        // The countdown is not started here; onPageFinished starts it once the
                        // final page of any redirect chain has loaded.
                        myWebView.loadUrl(bXml);


                        break;
                    default:
                        checkSession();
                }
            } else {
                checkSession();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the countdown cancelled only for logged-in or
        // phone-verified users. Exceptions from unregisterReceiver are swallowed, because the
        // receiver is registered only on the account-update 1002 path.
        if (session.getBoolenData("IsLoggedIn") || session.getBoolenData("isphoneN_um")) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {

            }
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }


    AppCompatTextView call;
    AppCompatTextView visitSite;
    private WebView myWebView;
    RelativeLayout webClick;


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The logo loads only when logoname is present and logoPath is not empty. It bypasses Glide's
     * memory and disk caches, so a new image at the same path is shown, and the app icon is the
     * placeholder.
     */
    private void showAppLogo() {
        String logoname = session.getStringData("logoname");
        if (logoname != null) {
            String logoPath = session.getStringData("logoPath");
            if (!TextUtils.isEmpty(logoPath)) {


                Glide.with(activity)
                        .load(logoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_applogo)
                        .into(splashlogo);
            }
        }
    }
}

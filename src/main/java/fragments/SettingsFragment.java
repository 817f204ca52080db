/*
 * Runs a settings screen that reads stored preferences into its switches, seekbar, checkboxes and
 * radio buttons and writes every change straight back to the session store. onCreateView binds the
 * views, attaches listeners, restores the saved state, loads a logo bitmap and starts a one-time
 * guided tour. onResume refreshes all labels from stored strings and re-selects the default-screen
 * radio from the stored tab index. Taps on the profile, language, BLE, app mode and logout rows
 * open activities or confirmation dialogs. onDestroyView releases the bindings, so views are only
 * usable between onCreateView and onDestroyView.
 */
package fragments;

import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import app_user_type.UserTypeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.ProfileDetails.ChangeProfileDetails;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.ble.preferences.PreferencesActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import fragments.HomeVehicle.VehicleDatabase;
import fragments.settings.ChangeLanguageActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * One instance acts as the listener for both switches and the seekbar, so onCheckedChanged and
 * onProgressChanged tell their sources apart by view id.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Four radio buttons pick the default tab; onResume maps stored values 0, 1, 2 and 3 to
     * dashboard, viewall, radio_status and beacon, while the group listener stores the checked
     * button's child position in the group.
     */
    @BindView(R.id.radio_dashboard)
    AppCompatRadioButton radioDashboard;
    @BindView(R.id.radio_viewall)
    AppCompatRadioButton radioViewall;
    @BindView(R.id.radio_beacon)
    AppCompatRadioButton radioBeacon;

    @BindView(R.id.txt_duration)
    TView txtDuration;
    @BindView(R.id.txtGroupValue)
    TView txtGroupValue;
    @BindView(R.id.txtVehicleValue)
    TView txtVehicleValue;
    @BindView(R.id.txtAccountEmail)
    TView txtAccountEmail;
    @BindView(R.id.txtusername)
    TView txtusername;
    @BindView(R.id.txt_refreshwifi)
    TView txtRefreshwifi;
    @BindView(R.id.txtAccountName)
    TView txtAccountName;
    @BindView(R.id.heading_account)
    TView txtheadingAccount;
    @BindView(R.id.heading_profile)
    TView txtheadingProfile;
    @BindView(R.id.txtChangeProfile)
    TView txtChangeProfile;
    @BindView(R.id.txt_general_heading)
    TView txtGeneralHeading;
    @BindView(R.id.txt_notification_heading)
    TView txtNotificationHeading;
    @BindView(R.id.txt_notification_content)
    TView txtNotificationContent;
    @BindView(R.id.txt_auotrefresh_heading)
    TView txtAuotrefreshHeading;
    @BindView(R.id.txt_ble_heading)
    TView txtBleHeading;
    @BindView(R.id.txt_refresh_content)
    TView txtRefreshContent;
    @BindView(R.id.txt_refresh_duration_heading)
    TView txtRefreshDurationHeading;
    @BindView(R.id.editProfile)
    ImageView editProfile;

    @BindView(R.id.logout)
    TView logout;

    @BindView(R.id.hintVehicle)
    TView hintVehicle;
    @BindView(R.id.hintGroup)
    TView hintGroup;
    @BindView(R.id.switch_refreshwifi)
    SwitchCompat switchRefreshwifi;
    @BindView(R.id.radio_status)
    AppCompatRadioButton radio_status;
    @BindView(R.id.switch_autorefresh)
    SwitchCompat switchAutorefresh;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @BindView(R.id.settingsImg)
    ImageView settingsImg;
    @BindView(R.id.radio_group_screen)
    RadioGroup radioGroupScreen;
    @BindView(R.id.checkwifi)
    AppCompatCheckBox checkwifi;
    @BindView(R.id.chckMobile)
    AppCompatCheckBox chckMobile;
    @BindView(R.id.txt_defaultdata_heading)
    TView txtDefaultdataHeading;
    @BindView(R.id.txt_defaultdata_content)
    TView txtDefaultdataContent;
    @BindView(R.id.txt_default_content)
    TView txtDefaultContent;
    @BindView(R.id.txt_asset_heading)
    TView txtAssetHeading;
    @BindView(R.id.txtChangeLanguage)
    TView txtChangeLanguage;
    @BindView(R.id.txt_defaultscreen_heading)
    TView txtDefaultscreenHeading;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.cardmode)
    CardView cardmode;
    @BindView(R.id.cardrefresh)
    CardView cardrefresh;
    @BindView(R.id.cardpreference)
    CardView cardpreference;
    @BindView(R.id.lay_ble)
    LinearLayout layBle;

    @BindView(R.id.lay_refreshduration)
    LinearLayout layRefreshduration;
    @BindView(R.id.txt_AppMode_hint)
    TView txtAppModeHint;
    @BindView(R.id.txt_AppMode_heading)
    TView txtAppModeHeading;
    /**
     * Cached in onCreateView and used as the context for dialogs, the session store, the guide and
     * activity launches.
     */
    private Activity activity;
    private SessionPraference session;
    /**
     * The guide view and its builder are kept as fields because the dismiss callback reuses the
     * same builder to show the next step of the tour.
     */
    private GuideView mGuideView;
    private GuideView.Builder builder;
    private SharedPreference sharedPreference;
    /**
     * Set by ButterKnife.bind and cleared in onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is passed only for layout parameters; the fragment manager attaches the view
        // itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come first, because every line below touches the bound fields.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        session = new SessionPraference(activity);
        sharedPreference = new SharedPreference(activity);
        // The listeners are attached before checkInitialValues, so any setChecked there that
        // changes a switch's state fires onCheckedChanged, which writes the same value back;
        // turning the notification switch off this way also opens its dialog.
        switchAutorefresh.setOnCheckedChangeListener(this);
        switchNotification.setOnCheckedChangeListener(this);
        seekbar.setOnProgressChangeListener(this);
        checkInitialValues();
        radioGroupScreen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The stored value is the button's position among the group's children, not its
                // id; if the third child is checked, 2 is stored.
                View radioButton = radioGroupScreen.findViewById(checkedId);
                // After a cleared check the id is -1, findViewById returns null, indexOfChild
                // returns -1, and the default branch stores 0.
                int index = radioGroupScreen.indexOfChild(radioButton);
                switch (index) {
                    case 0:
                        session.storeInt("currentTab", 0);
                        break;
                    case 1:
                        session.storeInt("currentTab", 1);
                        break;
                    case 2:
                        session.storeInt("currentTab", 2);
                        break;
                    case 3:
                        session.storeInt("currentTab", 3);
                        break;

                    default:
                        session.storeInt("currentTab", 0);

                }
            }
        });
        // Each checkbox writes its own boolean key, so Wi-Fi and mobile data are stored
        // independently.
        checkwifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.storeBoolenData("wifi", isChecked);
            }
        });
        chckMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.storeBoolenData("mobiledata", isChecked);
            }
        });
        // Runs after the listeners are attached, so restoring a checked state fires the listener
        // and stores the same value again.
        checkwifi.setChecked(session.getBoolenData("wifi"));
        chckMobile.setChecked(session.getBoolenData("mobiledata"));
        loadIcon();
        // The flag is stored right after the tour starts, so the tour shows once even if the user
        // leaves partway through.
        if (!sharedPreference.getBooleanValue("settings_fragment")) {
            showcase();
            sharedPreference.StoreBoolean("settings_fragment", true);
        }
        return view;
    }

    /**
     * Shows the first guide step on the preference card; each dismissal advances the tour from the
     * preference card to the refresh card and then to the mode card.
     */
    private void showcase() {
        builder = new GuideView.Builder(activity)
                .setContentText("Manage default main screen and notifications")
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setTargetView(cardpreference)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Walk the guide from preferences to refresh to app mode; it ends after app mode
                        switch (view.getId()) {


                            case R.id.cardpreference:
                                builder.setTargetView(cardrefresh).build();
                                builder.setContentText("Vehicle data refresh duration");
                                // Scrolls to the bottom edge of the preference card so the refresh
                                // card is on screen when its guide appears.
                                scrollview.scrollTo(0, cardpreference.getBottom());
                                break;
                            case R.id.cardmode:
                                // Returning here skips the build and show below, which ends the
                                // tour.
                                return;
                            case R.id.cardrefresh:
                                builder.setTargetView(cardmode).build();
                                builder.setContentText("Choose App mode and manage your profile");
                                break;

                        }
                        // Builds a fresh guide from the builder's updated target and text and
                        // shows it.
                        mGuideView = builder.build();
                        mGuideView.show();
                    }
                });

        mGuideView = builder.build();
        mGuideView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels and counts are rebuilt each time the fragment resumes, for example after coming
        // back from the language or profile screens.
        setTextOnViews();
        // Any stored value outside 0 to 3 falls to the default branch and selects the dashboard.
        int tag = session.getIntdata("currentTab");
        switch (tag) {
            case 0:
                radioDashboard.setChecked(true);
                break;
            case 1:
                radioViewall.setChecked(true);
                break;
            case 2:
                radio_status.setChecked(true);
                break;
            case 3:
                radioBeacon.setChecked(true);
                break;

            default:
                radioDashboard.setChecked(true);

        }
    }

    /**
     * Turning the notification switch off stores false at once and then asks for confirmation;
     * choosing Cancel re-checks the switch, which calls this method again with true and stores
     * true.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_autorefresh:
                if (b) {
                    session.storeBoolenData("AUTO_REFRESH", true);
                } else {
                    session.storeBoolenData("AUTO_REFRESH", false);

                }
                break;
            case R.id.switch_notification:
                if (!b) {
                    session.storeBoolenData("shownotifications", false);
                    showNotificationDialog();
                } else {
                    session.storeBoolenData("shownotifications", true);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Stored on every progress change, so dragging from 10 to 30 writes each step along the
        // way, and the label ends as "30 sec".
        session.storeInt("refreshduration", value);
        txtDuration.setText(value + " sec");

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * The dialog cannot be dismissed from outside, so the user must choose one of the two buttons,
     * and the switch state always matches the choice.
     */
    private void showNotificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(P.Lng("OFF_NOTIFICATION"));
        builder.setPositiveButton(P.Lng("STOP_NOTIFICATION"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                session.storeBoolenData("shownotifications", false);
                // The switch is already off when the dialog opens, so this call changes nothing
                // and fires no listener.
                switchNotification.setChecked(false);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(P.Lng("TXT_CANCEL"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Re-checking the switch fires onCheckedChanged with true, which stores the
                // notification flag as true again.
                switchNotification.setChecked(true);
                dialogInterface.dismiss();


            }
        });
        builder.show();
    }

    private void checkInitialValues() {
        if (session.getBoolenData("AUTO_REFRESH")) {
            switchAutorefresh.setChecked(true);
        } else {
            switchAutorefresh.setChecked(false);
        }
        // A stored value of 0 is treated as unset, so the seekbar starts at 10 and the label reads
        // "10 sec"; a stored 25 gives progress 25 and "25 sec".
        if (session.getIntdata("refreshduration") != 0) {
            seekbar.setProgress(session.getIntdata("refreshduration"));
            txtDuration.setText(session.getIntdata("refreshduration") + " sec");

        }else{
            seekbar.setProgress(10);
            txtDuration.setText("10 sec");
        }
        if (session.getBoolenData("shownotifications")) {

            switchNotification.setChecked(true);

        } else {

            switchNotification.setChecked(false);
        }
    }

    /**
     * Fills every label from stored strings, P.Lng or P.ttf lookups, and shows the group and
     * vehicle counts from the local database.
     */
    private void setTextOnViews() {
        VehicleDatabase vehicleDatabase = VehicleDatabase.getInstance(activity);
        radioDashboard.setText(session.getStringData("PAGE_DASHBOARD"));
        radioViewall.setText(session.getStringData("TXT_LIVE_MAP"));
        radioBeacon.setText(session.getStringData("TXT_BLE"));
        // The name line is shown only when P.isOk accepts the first name; otherwise it is removed
        // from the layout.
        if (P.isOk(session.get("KEY_FIRSTNAME"))) {
            txtusername.setVisibility(View.VISIBLE);
            txtusername.setText(session.get("KEY_FIRSTNAME") + " " + session.get("KEY_LASTNAME"));
        } else {
            txtusername.setVisibility(View.GONE);
        }

        // The anchored pattern blanks the account name only when the whole string is exactly "NA";
        // a name such as "NASA" is left as it is.
        txtAccountName.setText(session.getStringData("KEY_ACCOUNTNAME").replaceAll("^NA$", ""));
        txtAccountEmail.setText(session.getStringData("UserID"));
        txtGroupValue.setText(String.valueOf(vehicleDatabase.getGroupCount()));
        txtVehicleValue.setText(String.valueOf(vehicleDatabase.getVehicleCount()));
        radio_status.setText(session.getStringData("TXT_STATUS"));
        txtheadingProfile.setText(session.getStringData("TXT_PROFILE"));
        txtheadingAccount.setText(session.getStringData("TXT_ACCOUNT"));
        txtGeneralHeading.setText(session.getStringData("TXT_GENERAL"));
        txtNotificationHeading.setText(session.getStringData("TXT_NOTIFICATIONS"));
        txtNotificationContent.setText(session.getStringData("TXT_SHOW_NOTIFICATION_QUICKLY"));
        txtDefaultscreenHeading.setText(session.getStringData("TXT_DEFAULT_SCREEN"));
        txtDefaultContent.setText(session.getStringData("TXT_SELECTED_DEFAULT_SCREEN"));
        txtAssetHeading.setText(session.getStringData("MENU_ASSETS"));
        txtAuotrefreshHeading.setText(session.getStringData("TXT_AUTO_REFRESH"));
        txtRefreshContent.setText(session.getStringData("TXT_GET_CURRENT_DATA_VEHICLES"));
        txtRefreshDurationHeading.setText(session.getStringData("TXT_AUTO_REFRESH") + " " + session.getStringData("TXT_DURATION"));
        txtBleHeading.setText(session.getStringData("TXT_BLE_SETTINGS"));
        txtChangeProfile.setText(P.Lng("CHANGE_PROFILE"));
        hintGroup.setText(P.Lng("TXT_GROUP"));
        hintVehicle.setText(P.Lng("TXT_ASSETS"));
        logout.setText(P.Lng("LOGOUT"));
        txtChangeLanguage.setText(P.Lng("TXT_CHANGELANGUAGE"));
        checkwifi.setText(P.ttf("WIFI"));
        chckMobile.setText(P.ttf("MOBILE_DATA"));
        txtDefaultdataHeading.setText(P.ttf("SYNC_ONLY"));
        txtDefaultdataContent.setText(P.ttf("SYNC_ONLY_SUBTITLE"));
        // Modes 1, 2 and 3 set both the label and its colour; any other value leaves the hint as
        // it was.
        switch (session.getInt("app_mode")) {
            case 1:
                txtAppModeHint.setText("Basic");
                txtAppModeHint.setTextColor(ContextCompat.getColor(activity,R.color.textsecondry));
                break;
            case 2:
                txtAppModeHint.setText("Intermediate");
                txtAppModeHint.setTextColor(ContextCompat.getColor(activity,R.color.status_yellow));
                break;
            case 3:
                txtAppModeHint.setText("Advance");
                txtAppModeHint.setTextColor(ContextCompat.getColor(activity,R.color.status_green));
                break;
        }
    }

    /**
     * Loads the stored logo path as a bitmap with both the disk and memory caches skipped, so a
     * new image saved under the same path is fetched again.
     */
    private void loadIcon() {

        Glide.with(this)
                .load(session.getStringData("logoPath"))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The load can finish after onDestroyView has unbound the views and set
                        // this field to null, so the bitmap is set only while the view exists.
                        if (settingsImg != null) {
                            settingsImg.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * A single handler for all bound rows, which branches on the view id.
     */
    @OnClick({R.id.cardChangeProfile, R.id.changeLanguage, R.id.editProfile, R.id.lay_ble, R.id.logout, R.id.lay_AppMode, R.id.lay_refreshduration})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.editProfile:
                P.open(activity, ChangeProfileDetails.class, false);
                break;
            case R.id.changeLanguage:
                startActivity(new Intent(activity, ChangeLanguageActivity.class));
                break;
            // Asks for confirmation first; the profile switch happens only from the dialog's
            // positive button.
            case R.id.cardChangeProfile:
                showChangeProfile();
                break;
            case R.id.lay_ble:
                startActivity(new Intent(activity, PreferencesActivity.class));
                break;

            case R.id.logout:
                getLogoutConfirmation();
                break;
            case R.id.lay_AppMode:
                startActivity(new Intent(activity, UserTypeActivity.class));
                break;
        }
    }

    /**
     * The positive button opens service selection through P.open, and Cancel just dismisses the
     * dialog.
     */
    private void showChangeProfile() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(P.ttf("WANT_CHANGEPROFILE"));
        builder.setTitle(P.ttf("TXT_MESAGE"));
        builder.setPositiveButton(P.ttf("CHANGE_PROFILE"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                P.open(activity, ServiceSelectionActivity.class, true);
            }
        });
        builder.setNegativeButton(P.ttf("TXT_CANCEL"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();


    }

    /**
     * Has only a logout button; the dialog stays cancelable, so back or an outside tap dismisses
     * it without logging out.
     */
    private void getLogoutConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(P.ttf("WANT_LOGOUT"));
        builder.setPositiveButton(session.getStringData("MENU_LOGOUT"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                P.logout(activity);
            }
        });
        builder.show();
    }

    /**
     * Unbinding clears the view fields; nulling the unbinder makes a second call do nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

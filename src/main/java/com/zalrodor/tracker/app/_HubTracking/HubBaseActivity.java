/*
 * Shared base for tracking screens. On create it sets up the session and a text-to-speech engine,
 * and it offers image loading, keyboard hiding, a pick/drop attendance dialog, an SOS settings
 * prompt and a way to queue DriverSettingsService work. Subclasses supply onAttendancePunch, which
 * the dialog calls with the tag key after its pick button is tapped. The speech engine is created
 * in onCreate and shut down in onDestroy, and speak uses it in between. The routing callbacks do
 * nothing, so subclasses override only the ones they need.
 */
package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import Utils.SessionPraference;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.DriverServices.DriverPrivacyActivity;
import com.zalrodor.tracker.app.Voila.DriverServices.DriverSettingsService;
import com.zalrodor.tracker.app.Voila.JobRoomDatabase.JobTable;
import com.zalrodor.tracker.app.Voila.route.Route;
import com.zalrodor.tracker.app.Voila.route.RouteException;
import com.zalrodor.tracker.app.Voila.route.RoutingListener;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class HubBaseActivity extends AppCompatActivity implements RoutingListener {
    /**
     * The status strings must match JobTable.status exactly, because showAttendanceDialog switches
     * on them and a string switch is case-sensitive.
     */
    public static final String DATA = "data";
    public static final String COMPLETED = "COMPLETED";
    public static final String RUNNING = "RUNNING";
    public static final String UPCOMING = "UPCOMING";
    public static final String MVOUCHERCODE = "MVOUCHERCODE";

    public static final String CURRENT_SELECTED_MODE = "CURRENT_SELECTED_MODE";
    public static final String MODE_DRIVER = "MODE_DRIVER";
    public static final String MODE_NAVIGATION = "MODE_NAVIGATION";
    public static final String ADDRESS = "address";
    public static final String LATLNG = "latlng";
    public static final int DESTINATION_REQ_CODE = 100;
    public static final String SOSNUMBER = "sos_number";
    public static final int VALIDATE_VOUCHER_CODE = 101;
    protected TextToSpeech textSpeech;
    protected Activity activity;
    protected SessionPraference session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and session are set before setUpVoice and before a subclass's onCreate
        // continues, so the helpers here can use them right away.
        activity = this;
        session = SessionPraference.getIns(activity);
        setUpVoice();

    }

    @Override
    protected void onDestroy() {
        // shutdown releases the engine created in setUpVoice. It runs before super.onDestroy.
        if (textSpeech != null) {
            textSpeech.shutdown();
        }
        super.onDestroy();
    }

    private void setUpVoice() {

        // The engine initialises asynchronously and onInit applies the settings later. An
        // exception from setLanguage or from the pitch and rate calls is swallowed, so the engine
        // keeps its defaults.
        textSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int Text2SpeechCurrentStatus) {
                if (Text2SpeechCurrentStatus != TextToSpeech.ERROR) {
                    try {
                        textSpeech.setLanguage(new Locale("hin", "IND", "variant"));
                    } catch (Exception e) {
                    }
                    try {
                        textSpeech.setPitch(1.0f);
                        textSpeech.setSpeechRate(1.0f);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    /**
     * Builds the photo URL from the session value "hostname", then "/images/", then model.photo.
     * For example, host value X and photo a.jpg give X/images/a.jpg. The placeholder for gender
     * "F" (in any case) or for any other value shows while the image loads.
     */
    protected void loadImage(JobTable model, ImageView profileImage) {

        int resId = model.gender.equalsIgnoreCase("F") ? R.drawable.ic_femalepro : R.drawable.ic_malepro;

        String path = session.get("hostname") + "/images/" + model.photo;
        Glide.with(activity).load(path)
                .centerCrop().dontAnimate().placeholder(resId)
                .into(profileImage);
    }

    protected void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Greets the person by name aloud, then shows a dialog. The pick button's label follows
     * table.status: pick for UPCOMING, drop for RUNNING, hidden for COMPLETED, and unchanged from
     * the layout for any other value.
     */
    public void showAttendanceDialog(final JobTable table) {
        speak("Welcome! " + table.name);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = View.inflate(activity, R.layout.dialog_pick_drop, null);
        builder.setView(view);
        TView profileName = (TView) view.findViewById(R.id.profileName);
        TView pTagKey = (TView) view.findViewById(R.id.profilePhoneNumber);
        TView pClass = (TView) view.findViewById(R.id.profileClass);
        TView pFatherName = (TView) view.findViewById(R.id.profileAddress);
        TView pickBtnTitle = (TView) view.findViewById(R.id.profilePick);
        switch (table.status) {
            case UPCOMING:
                pickBtnTitle.setText(P.Lng("TXT_PICK"));
                break;
            case RUNNING:
                pickBtnTitle.setText(P.Lng("TXT_DROP"));
                break;
            case COMPLETED:
                pickBtnTitle.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        final AppCompatImageView pImage = (AppCompatImageView) view.findViewById(R.id.profileImage);
        profileName.setText(table.name);
        pTagKey.setText(table.tagKey);
        // This check ignores case, like loadImage, so the label matches the placeholder.
        pClass.setText(table.gender.equalsIgnoreCase("F") ? "Female" : "Male");
        pFatherName.setText(table.stoppageName);


        loadImage(table, pImage);


        // The listeners are attached after create so they can dismiss this dialog instance.
        // profilePick dismisses the dialog before it calls onAttendancePunch.
        final AlertDialog dialog = builder.create();

        view.findViewById(R.id.profilePick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onAttendancePunch(table.tagKey);
            }
        });
        view.findViewById(R.id.profileDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    abstract void onAttendancePunch(String tagKey);

    /**
     * Stops any speech in progress first. QUEUE_FLUSH in both paths also discards anything queued,
     * so only the latest text is heard.
     */
    protected void speak(String toBeSpoken) {
        if (null != textSpeech) {
            if (textSpeech != null && textSpeech.isSpeaking()) {
                textSpeech.stop();
            }
        }
        // The four-argument speak exists from API 21. Older devices use the deprecated overload
        // that takes a map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ttsGreater21(toBeSpoken);
        } else {
            ttsUnder20(toBeSpoken);
        }

    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        textSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        // The utterance id is this activity's hashCode as a string, so all speech from one screen
        // shares the same id.
        String utteranceId = this.hashCode() + "";
        textSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * The Settings button passes DriverPrivacyActivity to P.open. Cancel only closes the dialog.
     */
    protected void showSOSConfigurationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("SOS ");
        builder.setMessage("You don't configure any SOS Number. Please add one in settings");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                P.open(activity, DriverPrivacyActivity.class, false);
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * Sends the imei in the "id" extra, with job id 1, to DriverSettingsService.enqueueWork. Every
     * call uses that same id.
     */
    protected void startPrivacyService(String imei) {
        Intent settings = new Intent(activity, DriverSettingsService.class);
        settings.putExtra("id", imei);
        DriverSettingsService.enqueueWork(activity, DriverSettingsService.class, 1, settings);
    }

    @Override
    public void onRoutingFailure(RouteException e) {

    }

    @Override
    public void onRoutingStart() {
    }

    @Override
    public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
    }

    @Override
    public void onRoutingCancelled() {
    }
}

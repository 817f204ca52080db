/*
 * Shows one vehicle's alert rules and subscribes the vehicle to the rule the user picks. onCreate
 * reads the vehicle passed in the intent, fills the header and calls getAlerts, whose reply fills
 * the list through AlertAdapter; tapping a row writes ruleID here. The add button then fetches
 * notification types, shows them in a single-choice dialog, stores the chosen ID in alertType and
 * calls addApiAlert, which posts account, user, device, rule and type together. Network failures
 * and codes other than 1001 appear either in the error card or in a dialog.
 */
package fragments.AddAlerts;

import MYView.TView;

import PojoResponse.AlertsTypeHeader;
import PojoResponse.AlertsTypeResponse;
import PojoResponse.DNotificationType;
import PojoResponse.HNotificationType;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddLiveAlert extends AppCompatActivity {
    /**
     * Written by AlertAdapter when a row is tapped and null until then; the add button goes no
     * further while P.isOk(ruleID) returns false.
     */
    public String ruleID;
    @BindView(R.id.txtVehicleName)
    TView txtVehicleName;
    @BindView(R.id.txtVehicleTitle)
    TView txtVehicleTitle;
    @BindView(R.id.cardSearch)
    CardView cardSearch;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.viewAlert)
    TView viewAlert;
    @BindView(R.id.addAlert)
    TView addAlert;
    /**
     * Vehicle passed in through the "data" extra; its assetName, coordinates and deviceID feed the
     * header and the add request.
     */
    private VehicleTable mAssetInfo;
    @BindView(R.id.bottomAction)
    RelativeLayout bottomAction;
    @BindView(R.id.prgressBar)
    android.widget.ProgressBar prgressBar;
    @BindView(R.id.txtLiveAlertHeading)
    TView txtLiveAlertHeading;

    private SessionPraference session;
    private String accountID, userID;
    private Activity activity;
    private ProgressBar bar;
    /**
     * Notification ID picked in the dialog; it is set immediately before addApiAlert runs, which
     * sends it.
     */
    private String alertType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these transition settings
        // come first; content transitions and Explode exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setExitTransition(new Explode());
        }
        setContentView(R.layout.activity_live_alert);
        ButterKnife.bind(this);
        activity = this;
        bar = ProgressBar.getInsatnce(activity);
        // Expects the launching intent to carry a serializable VehicleTable under "data"; every
        // later use of mAssetInfo relies on it.
        mAssetInfo = (VehicleTable) getIntent().getSerializableExtra("data");
        txtVehicleName.setText(mAssetInfo.assetName);
        P.getAddressFromLocation(P.convert(mAssetInfo.latitude, mAssetInfo.longitude), activity, new P.GeocoderHandler(txtVehicleTitle));
        session = SessionPraference.getIns(activity);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        // Both IDs must be loaded before getAlerts runs, since its request sends them.
        accountID = session.getStringData("accountID");
        userID = session.getStringData("UserID");
        getAlerts();
        setLanguage();
    }

    private void setLanguage() {
        txtLiveAlertHeading.setText(P.ttf("CHOOSE_ALERT_RULE"));
        viewAlert.setText(P.Lng("VIEW_ALERT"));
        addAlert.setText(P.Lng("ADD_ALERT"));
    }

    /**
     * One handler serves the five bound ids; errorExit and back share the finish case.
     */
    @OnClick({R.id.errorTryAgain, R.id.addAlert, R.id.errorExit, R.id.viewAlert, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.errorTryAgain:
                getAlerts();
                break;
            case R.id.addAlert:
                if (P.isOk(ruleID)) {
                    getNotificationType();
                } else {
                    P.showDialog(activity, "Please select alert rule");
                }
                break;
            case R.id.errorExit:
            case R.id.back:
                finish();
                break;
            case R.id.viewAlert:
                P.open(activity, AlertsFragment.class, false);
                break;
        }
    }

    /**
     * Sends the subscription using ruleID from the list tap and alertType from the dialog, so it
     * is reached only through showDialogNotification. The blocking progress is hidden on success
     * and on failure alike, and the server message or a connection text is shown in a dialog
     * rather than in the error card.
     */
    private void addApiAlert() {
        bar.showProgress();
        GlobalApp
                .getRestService()
                .setAlert(accountID, userID, mAssetInfo.deviceID, ruleID, alertType, new Callback<AlertsTypeHeader>() {
                    @Override
                    public void success(AlertsTypeHeader header, Response response) {
                        bar.hideProgress();
                        if (header != null) {
                            if (header.getSuccess() == 1001) {
                                P.showDialog(activity, header.getMessage());
                            } else {
                                P.showDialog(activity, header.getMessage());
                            }
                        } else {
                            P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));

                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        bar.hideProgress();
                        P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));

                    }
                });

    }

    /**
     * Loads the alert rules for this account and user. The error card is hidden first so that a
     * retry from errorTryAgain clears the old message while the spinner shows. A reply with
     * success 1001 installs a fresh AlertAdapter, which starts with no row selected; any other
     * code, a null body or a transport failure shows the error card.
     */
    private void getAlerts() {
        prgressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        GlobalApp
                .getRestService()
                .getAlertsType(accountID, userID, new Callback<AlertsTypeHeader>() {
                    @Override
                    public void success(AlertsTypeHeader header, Response response) {
                        prgressBar.setVisibility(View.GONE);
                        if (header != null) {
                            if (header.getSuccess() == 1001) {
                                List<AlertsTypeResponse> data = header.getData();
                                AlertAdapter alertAdapter = new AlertAdapter(AddLiveAlert.this, data);
                                recycleView.setAdapter(alertAdapter);
                            } else {
                                showErrorMessgae(header.getMessage());
                            }
                        } else {
                            showErrorMessgae(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        prgressBar.setVisibility(View.GONE);
                        showErrorMessgae(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));

                    }
                });
    }

    /**
     * Shows the error card, whose try-again button reruns getAlerts; getNotificationType also
     * reports through here, so a failure there offers a reload of the rule list.
     */
    private void showErrorMessgae(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    /**
     * Fetches the notification types for the account only; on code 1001 the list goes straight to
     * the chooser dialog.
     */
    private void getNotificationType() {
        GlobalApp
                .getRestService()
                .getNotificationType(accountID, new Callback<HNotificationType>() {
                    @Override
                    public void success(HNotificationType nc, Response response) {
                        prgressBar.setVisibility(View.GONE);
                        if (nc != null) {
                            if (nc.getCode() == 1001) {
                                showDialogNotification(nc.getData());
                            } else {
                                showErrorMessgae(nc.getMessage());
                            }
                        } else {
                            showErrorMessgae(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        prgressBar.setVisibility(View.GONE);
                        showErrorMessgae(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    }
                });
    }

    /**
     * Adds the dialog rows in the same order as data, so the clicked index maps straight back to
     * data.get(which); for example, tapping the second row sends the second entry's notification
     * ID. Picking a row both sets alertType and starts the request.
     */
    private void showDialogNotification(final List<DNotificationType> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Notification Type");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
        for (DNotificationType d : data) {
            arrayAdapter.add(d.getNotificationTypeName());
        }
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertType = data.get(which).getNotificationID();
                addApiAlert();
            }
        });
        builder.show();
    }

}

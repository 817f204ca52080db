/*
 * Shows driver settings held in the session as checkbox states and lets the user view and edit an
 * SOS number. onCreate binds the views and sets the title. It then fills the checkboxes from
 * session flags. Next it either shows the stored SOS number or, when none passes P.isOk, opens the
 * edit dialog at once. The same dialog also opens from the edit card. Saving stores the trimmed
 * entry under "sos_number" and updates the shown value.
 */
package com.zalrodor.tracker.app.Voila.DriverServices;

import MYView.EView;
import MYView.TView;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

public class DriverPrivacyActivity extends BaseActivity {
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.ck_reboot)
    AppCompatCheckBox ckReboot;
    @BindView(R.id.ck_wake)
    AppCompatCheckBox ckWake;
    @BindView(R.id.ck_wake_on_charging)
    AppCompatCheckBox ckWakeOnCharging;
    @BindView(R.id.ck_allowExit)
    AppCompatCheckBox ckAllowExit;
    @BindView(R.id.sosTitle)
    TView sosTitle;
    @BindView(R.id.sosValue)
    TView sosValue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_settings_layout);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        // Without it, every annotated field used below would still be null.
        ButterKnife.bind(this);
        Ttitle.setText("Settings");
        setUpSetting();
        // A stored number that passes P.isOk is displayed. Otherwise the user is prompted straight
        // away to enter one.
        if (P.isOk(session.get("sos_number"))) {
            sosValue.setText(session.getStringData("sos_number"));
        } else {
            ShowEditSOSNumber();
        }

    }

    private void setUpSetting() {

        // A box is checked only when its stored flag equals "1", ignoring case. Any other value
        // leaves it unchecked. These are keys that DriverSettingsService writes.
        ckReboot.setChecked(session.get("DisRunOnStartup").equalsIgnoreCase("1"));
        ckWake.setChecked(session.get("DisNeverSleep").equalsIgnoreCase("1"));
        ckWakeOnCharging.setChecked(session.get("DisChargingWakeup").equalsIgnoreCase("1"));
        ckAllowExit.setChecked(session.get("DisAllowExit").equalsIgnoreCase("1"));

    }


    @OnClick({R.id.Tback, R.id.cardEditSOS})
    public void onViewClicked(View view) {
        // Both ids reach this method through the click listeners set by the binding class.
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.cardEditSOS:
                ShowEditSOSNumber();
                break;
        }
    }

    private void ShowEditSOSNumber() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        View acceptView = View.inflate(activity, R.layout.dialog_box_edittext, null);
        dialog.setView(acceptView);
        final EView edtSOS = acceptView.findViewById(R.id.edtSOS);
        // The dialog is created before the listener so the listener can dismiss this exact
        // instance. saveSOS is a view inside the custom layout, not a dialog button, so the dialog
        // stays open until dismiss is called.
        final AlertDialog alertBox = dialog.create();
        View saveSOS = acceptView.findViewById(R.id.saveSOS);
        saveSOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edtSOS.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces is judged on the empty
                // string. On rejection the dialog stays open and a message is shown.
                if (P.isOk(s)) {
                    session.save("sos_number", s);
                    sosValue.setText(s);
                    alertBox.dismiss();
                } else {
                    P.showDialog(activity, "Please enter valid number");
                }
            }
        });
        alertBox.show();


    }
}

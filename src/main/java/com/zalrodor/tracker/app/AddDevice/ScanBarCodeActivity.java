/*
 * Obtains a device IMEI, either by scanning a barcode with the camera or by typing it, and checks
 * it with the server to choose the next screen. Camera permission is requested on create. The
 * scanner runs between onResume and onPause and writes each decoded text into the same input the
 * user types into. On verify, checkIMEI sends the value with the session's PARENT_ID. If a SIM
 * number comes back it opens AddDeviceActivity directly; otherwise it opens AddSimActivity to
 * collect the SIM first.
 */
package com.zalrodor.tracker.app.AddDevice;

import MYView.EView;
import MYView.TView;

import Utils.SessionPraference;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.zxing.Result;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScanBarCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.txt_distance_heading)
    AppCompatTextView txtDistanceHeading;
    @BindView(R.id.scanspace)
    ZXingScannerView scanspace;
    @BindView(R.id.or)
    TView or;
    @BindView(R.id.enter_imei)
    EView enterImei;
    @BindView(R.id.proceed)
    TView proceed;
    @BindView(R.id.permheading)
    TView permheading;
    private SessionPraference session;
    private VAlert alert;
    private AppCompatActivity activity;
    /**
     * Read from the input on verify and kept, so the async callback passes on the exact value that
     * was checked even if the input changes meanwhile.
     */
    private String imeivalue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanbarcode);
        ButterKnife.bind(this);
        activity = this;
        session = SessionPraference.getIns(activity);
        alert = VAlert.getInsatnce(activity);
        // Text typed or scanned into the input passes through the all-caps filter, so the value
        // sent is uppercased.
        enterImei.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The watcher is attached before any text is set, so a scanned result also updates the
        // character count.
        enterImei.addTextChangedListener(mTextEditorWatcher);
        // Requests camera access on create; the result only changes the visibility of permheading.
        permissionSettingDialog();
        setLang();
    }

    private void setLang() {
        txtDistanceHeading.setText(P.Lng("SCANIMEI"));
        or.setText(P.Lng("ORENTERMANUALY"));
        enterImei.setHint(P.Lng("ENTERIMEIORKEY"));
        proceed.setText(P.Lng("TXT_VERIFIY"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set on each resume before startCamera so that decoded results reach
        // handleResult; stopCamera in onPause releases the camera while the screen is not in
        // front.
        scanspace.setResultHandler(this);
        scanspace.startCamera();

    }

    @Override
    public void onPause() {
        super.onPause();
        scanspace.stopCamera();
    }

    /**
     * Shows the typed length next to the manual-entry label; for example, a 15-character entry
     * gives the label followed by " (15)", and an empty input restores the plain label.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                or.setText(P.Lng("ORENTERMANUALY"));
            } else {
                or.setText(P.Lng("ORENTERMANUALY") + " (" + String.valueOf(s.length()) + ")");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void handleResult(Result result) {
        // The scanner pauses its preview after delivering a result, so resumeCameraPreview is
        // needed before it can scan again; each new scan replaces the input text rather than
        // adding to it.
        enterImei.setText(result.getText());
        scanspace.resumeCameraPreview(this);
    }

    @OnClick({R.id.back, R.id.permheading,  R.id.proceed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens this app's system settings page; permheading is visible only after a denial,
            // so this is the route to grant camera access later.
            case R.id.permheading:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.proceed:
                imeivalue = enterImei.getText().toString();
                // Only an empty input is rejected here; length and format are left to the server's
                // check.
                if (imeivalue.length() > 0) {
                    checkIMEI();
                } else {
                    P.showDialog(activity, P.Lng("ENTERVALIDIMEI"));
                }
                break;
        }
    }

    /**
     * Toggles the settings prompt: it is hidden when camera access is granted and shown when it is
     * denied.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            permheading.setVisibility(View.GONE);
        }
        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            permheading.setVisibility(View.VISIBLE);
        }
    };
    private void permissionSettingDialog() {
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * On success code 1001 the result branches on the returned SIM number. A non-empty number
     * sends all four extras straight to AddDeviceActivity. An empty one sends only imeinum and
     * ispaid to AddSimActivity, which collects the number and operator and then reaches
     * AddDeviceActivity with the same keys. Any other code shows the server message, and a failure
     * shows the connection message.
     */
    public void checkIMEI() {
        alert.showProgress();
        GlobalApp.getRestService().checkImei(session.get("PARENT_ID"), imeivalue, new retrofit.Callback<PHCheckImei>() {
            @Override
            public void success(PHCheckImei phCheckImei, Response response) {
                alert.hideProgress();
                if (phCheckImei.getSuccess() == 1001) {
                      if (!phCheckImei.getData().getSimPhoneNumber().equals("")) {
                          PDCheckImei pdCheckImei=phCheckImei.getData();
                          Intent i =  new Intent(activity, AddDeviceActivity.class);
                          i.putExtra("imeinum",imeivalue);
                          i.putExtra("phonenum",pdCheckImei.getSimPhoneNumber());
                          i.putExtra("networkname",pdCheckImei.getNetworkOperator());
                          i.putExtra("ispaid",pdCheckImei.getIsPaid());
                          startActivity(i);
                      }else{
                          PDCheckImei pdCheckImei=phCheckImei.getData();
                          Intent i =  new Intent(activity, AddSimActivity.class);
                          i.putExtra("imeinum",imeivalue);
                          i.putExtra("ispaid",pdCheckImei.getIsPaid());
                          startActivity(i);
                      }
                } else {
                    P.showDialog(activity, phCheckImei.getMessage());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Builds and shows a dialog from the dialog_payment layout; its cancel button dismisses it.
     */
    public void couponDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_payment, null);
        builder.setView(view);
        final android.support.v7.app.AlertDialog aldialog = builder.create();
        TView hdialog = view.findViewById(R.id.hdialog);
        TView h2dialog = view.findViewById(R.id.h2dialog);
        TView btnSave = view.findViewById(R.id.btnsave);
        TView btnCancel = view.findViewById(R.id.btncancel);
        EView mobilenumber=view.findViewById(R.id.ecouponcode);

        btnSave.setText(P.Lng("TXT_SAVE"));
        btnCancel.setText(P.Lng("TXT_CANCEL"));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aldialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        aldialog.show();
    }
}

package com.zalrodor.tracker.app.AddDevice;

import MYView.EView;
import MYView.TView;

import PojoResponse.AddAssetHeader;

import Utils.SessionPraference;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Last step of adding a device: shows the checked IMEI with its SIM number and operator, takes
 * the asset name and registers the asset for the account.
 */
public class AddDeviceActivity extends AppCompatActivity implements View.OnClickListener {
    private String imei, phone, networkName, isPaid;
    private EView edtAssetName;
    private SessionPraference session;
    private VAlert alert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddevice);
        session = SessionPraference.getIns(this);
        alert = VAlert.getInsatnce(this);
        Intent intent = getIntent();
        imei = intent.getStringExtra("imeinum");
        phone = intent.getStringExtra("phonenum");
        networkName = intent.getStringExtra("networkname");
        isPaid = intent.getStringExtra("ispaid");

        ((TView) findViewById(R.id.txtAddDeviceHeading)).setText(P.Lng("ADD_DEVICE"));
        ((TView) findViewById(R.id.txtDeviceImei)).setText(imei);
        ((TView) findViewById(R.id.txtDevicePhone)).setText(phone);
        ((TView) findViewById(R.id.txtDeviceNetwork)).setText(networkName);
        edtAssetName = (EView) findViewById(R.id.edtAssetName);
        TView save = (TView) findViewById(R.id.btnAddDevice);
        save.setText(P.Lng("TXT_SAVE"));
        save.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnAddDevice:
                String assetName = edtAssetName.getText().toString().trim();
                if (assetName.length() > 0)
                    addAsset(assetName);
                else
                    P.showDialog(this, P.Lng("ENTER_ASSET_NAME"));
                break;
        }
    }

    private void addAsset(String assetName) {
        alert.showProgress();
        GlobalApp.getRestService().addAsset(session.get("PARENT_ID"), session.getStringData("accountID"), imei, phone, assetName, isPaid, new Callback<AddAssetHeader>() {
            @Override
            public void success(AddAssetHeader header, Response response) {
                alert.hideProgress();
                if (header != null && header.getSuccess() == 1001) {
                    new AlertDialog.Builder(AddDeviceActivity.this)
                            .setMessage(header.getMessage())
                            .setCancelable(false)
                            .setPositiveButton(P.ttf("TXT_OK"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                } else {
                    P.showDialog(AddDeviceActivity.this, header != null ? header.getMessage() : P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showDialog(AddDeviceActivity.this, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
}

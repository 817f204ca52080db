package com.zalrodor.tracker.app.XSSecureReports.checkinout;

import MYView.TView;

import PojoResponse.HCheckInOut;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Check-in/out report: the vehicle's runs on its routes between sDate and eDate, grouped by route.
 * Opened from the report picker with the "data" bundle (VehicleTable under "data", sDate, eDate).
 */
public class CheckInOutActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recycleView;
    TView errorTitle;
    TView errorMessage;
    CardView errorLayout;
    CardView cardProgressBar;
    TView txtTitle;
    TView txtSubTitle;
    TView txtTitleReport;
    TView errorTryAgain;
    TView errorExit;
    TView txtProgressLoading;
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        activity = this;
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        errorTitle = (TView) findViewById(R.id.errorTitle);
        errorMessage = (TView) findViewById(R.id.errorMessage);
        errorLayout = (CardView) findViewById(R.id.errorLayout);
        cardProgressBar = (CardView) findViewById(R.id.cardProgressBar);
        txtTitle = (TView) findViewById(R.id.txtTitle);
        txtSubTitle = (TView) findViewById(R.id.txtSubTitle);
        txtTitleReport = (TView) findViewById(R.id.txtTitleReport);
        errorTryAgain = (TView) findViewById(R.id.errorTryAgain);
        errorExit = (TView) findViewById(R.id.errorExit);
        txtProgressLoading = (TView) findViewById(R.id.txtProgressLoading);
        findViewById(R.id.back).setOnClickListener(this);
        errorExit.setOnClickListener(this);
        errorTryAgain.setOnClickListener(this);
        SessionPraference session = SessionPraference.getIns(activity);
        txtTitleReport.setText(P.ttf("Check In/Out"));
        errorTryAgain.setText(session.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(session.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(session.getStringData("TXT_LOADING"));
        getBundle();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra("data");
        VehicleTable vehicle = (VehicleTable) bundle.getSerializable("data");
        String sDate = bundle.getString("sDate");
        String eDate = bundle.getString("eDate");
        txtTitle.setText(vehicle.assetName);
        txtSubTitle.setText(DateFormate.formateServerDate(sDate) + " to " + DateFormate.formateServerDate(eDate));
        getCheckInOut(vehicle.assetID, sDate, eDate);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.errorExit:
                finish();
                break;
            case R.id.errorTryAgain:
                getBundle();
                break;
        }
    }

    private void getCheckInOut(String assetID, String sDate, String eDate) {
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().checkInOutReport(assetID, sDate, eDate, new Callback<HCheckInOut>() {
            @Override
            public void success(HCheckInOut header, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (header.getSuccess() == 1001) {
                    recycleView.setLayoutManager(new LinearLayoutManager(activity));
                    recycleView.setAdapter(new CheckInOutAdapter(activity, header.getData()));
                } else {
                    errorTryAgain.setVisibility(View.GONE);
                    showErrorLayout("Message", header.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.internet_connection_failed),
                        getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
    }
}

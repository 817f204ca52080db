/*
 * Shows the ignition report for one vehicle over a date range. onCreate binds the views, then
 * getBundle reads the vehicle and both dates from the launching intent, fills the header and calls
 * getIgnationReports. That method hides the error card, shows the progress card and asks the REST
 * service for the report. Its callback either hands the returned rows to IgnitionReportAdapter or
 * shows the error card through showErrorLayout. The try-again button calls getBundle again, so a
 * retry repeats the whole read-and-request path with the same intent extras.
 */
package com.zalrodor.tracker.app.XSSecureReports.Ignition;

import MYView.TView;

import PojoResponse.IgnitionReportHeader;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class IgnitionActivity extends AppCompatActivity {
    private Activity activity;
    @BindView(R.id.txtTitle)
    TView txtTitle;
    @BindView(R.id.txtSubTitle)
    TView txtSubTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        // Must run before any bound field is touched; until then every @BindView field is null,
        // including the ones declared at the end of the class.
        ButterKnife.bind(this);
        txtTitleReport.setText("Ignition Report");
        // Assigned before getBundle and changeLanguage, since changeLanguage passes it to
        // SessionPraference and the request callbacks use it for the adapter and the error card.
        activity = IgnitionActivity.this;
        getBundle();
        // Runs after the literal title is set, so the session's PAGE_INGNITIONREPORT text replaces
        // it.
        changeLanguage();
    }

    private void changeLanguage() {
        SessionPraference sessionPraference = SessionPraference.getIns(activity);
        txtTitleReport.setText(sessionPraference.getStringData("PAGE_INGNITIONREPORT"));
        errorTryAgain.setText(sessionPraference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(sessionPraference.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(sessionPraference.getStringData("TXT_LOADING"));
    }

    private void getBundle() {
        Intent intent = getIntent();
        // The intent must carry a bundle under "data" that holds a serialized VehicleTable under
        // "data" plus sDate and eDate strings; without that bundle, args is null and the next read
        // throws.
        Bundle args = intent.getBundleExtra("data");
        VehicleTable vehicle = (VehicleTable) args.getSerializable("data");
        String sDate = args.getString("sDate");
        String eDate = args.getString("eDate");
        txtTitle.setText(vehicle.assetName);
        txtSubTitle.setText(DateFormate.format_Time(sDate) + " to " + DateFormate.formatSimpleServerDate(eDate));
        // The raw sDate and eDate strings are sent unchanged; only the subtitle uses formatted
        // versions of them.
        getIgnationReports(sDate, eDate, vehicle.assetID);
    }


    private void getIgnationReports(String fromDate, String tOdate, String assetID) {
        // Hiding the error card first matters on retry, where the previous failure's card would
        // otherwise stay over the new results.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().ignitionReport(assetID, fromDate, tOdate, new Callback<IgnitionReportHeader>() {
            @Override
            public void success(IgnitionReportHeader ignitionReport, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                // A null Response gets the same no-internet messages as failure().
                if (response != null) {
                    // Only a success code of 1001 fills the list; any other value shows the
                    // server's own message, with the try-again button hidden.
                    if (ignitionReport.getSuccess() == 1001) {
                        // A new layout manager and adapter are made on each success, so a retry
                        // replaces the list rather than adding to it.
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        recycleView.setLayoutManager(manager);
                        recycleView.setNestedScrollingEnabled(false);
                        IgnitionReportAdapter ignitionReportAdapter = new IgnitionReportAdapter(activity, ignitionReport.getData());
                        recycleView.setAdapter(ignitionReportAdapter);
                    } else {
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", ignitionReport.getMessage());
                    }
                } else {
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                // Every Retrofit error, whatever its cause, is reported with the no-internet
                // strings.
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    private void showErrorLayout(String errortitle, String errorsubTitle) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(errortitle);
        errorMessage.setText(errorsubTitle);
    }

    /**
     * All three ids route here: errorExit and back both finish the activity, while errorTryAgain
     * calls getBundle to re-read the extras and resend the request.
     */
    @OnClick({R.id.errorExit, R.id.errorTryAgain, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.errorExit:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.errorTryAgain:
                getBundle();
                break;
        }
    }

    /**
     * These fields are declared after the methods but are filled by the same ButterKnife.bind call
     * in onCreate.
     */
    @BindView(R.id.txtTitleReport)
    TView txtTitleReport;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;

}

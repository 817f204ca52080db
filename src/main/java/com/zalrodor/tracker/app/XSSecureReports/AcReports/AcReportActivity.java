/*
 * Shows the AC report for one vehicle over a date range passed in the launching intent. onCreate
 * binds the views, then getBundle reads the vehicle and dates, fills the header and calls
 * getACReports. That method hides any error card, shows progress and asks the REST service for the
 * report. The callback either installs an AcAdapter over the returned rows or shows the error card
 * with a message. Try again reruns getBundle, so the whole read-and-fetch path repeats.
 */
package com.zalrodor.tracker.app.XSSecureReports.AcReports;

import MYView.TView;

import PojoResponse.AcReportHeader;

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

public class AcReportActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and passed wherever a Context or Activity is needed, including
     * inside the network callback.
     */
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
    @BindView(R.id.txtTitleReport)
    TView txtTitleReport;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        ButterKnife.bind(this);
        // This literal is replaced by changeLanguage, which runs after getBundle and sets the
        // title from stored strings.
        txtTitleReport.setText("AC Report");

        activity = this;

        getBundle();
        changeLanguage();
    }

    private void changeLanguage() {
        SessionPraference praference = SessionPraference.getIns(activity);
        txtTitleReport.setText(praference.getStringData("PAGE_ACREPORT"));
        errorTryAgain.setText(praference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(praference.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(praference.getStringData("TXT_LOADING"));
    }

    private void getBundle() {
        // The launching intent must supply a bundle under "data" that holds a serialized
        // VehicleTable under "data" and date strings under "sDate" and "eDate"; the code reads
        // them without checking for null.
        Bundle bundle = getIntent().getBundleExtra("data");

        VehicleTable vehicleTable = (VehicleTable) bundle.getSerializable("data");
        String startDate = bundle.getString("sDate");
        String end = bundle.getString("eDate");


        txtTitle.setText(vehicleTable.assetName);
        txtSubTitle.setText(DateFormate.format_Time(startDate) + " to " + DateFormate.formatSimpleServerDate(end));

        getACReports(startDate, end, vehicleTable.assetID);

    }


    private void getACReports(final String sDate, final String eDate, String assetID) {
        // Clearing the error card first means a retry starts from the progress view instead of
        // showing the old error beneath it.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);

        GlobalApp.getRestService().acReport(assetID, sDate, eDate, new Callback<AcReportHeader>() {
            @Override
            public void success(AcReportHeader acReportHeader, Response response) {

                cardProgressBar.setVisibility(View.GONE);

                // A null response is treated like a failed connection.
                if (response != null) {

                    // Only a success value of exactly 1001 builds the list; any other value hides
                    // try again and shows the server's message under a fixed title.
                    if (acReportHeader.getSuccess() == 1001) {
                        // The layout manager and adapter are set fresh on every successful
                        // response, replacing any earlier adapter.
                        recycleView.setLayoutManager(new LinearLayoutManager(activity));
                        recycleView.setNestedScrollingEnabled(false);
                        recycleView.setAdapter(new AcAdapter(activity, acReportHeader.getData()));
                    } else {
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", acReportHeader.getMessage());
                    }

                } else {

                    showErrorLayout(getResources().getString(R.string.internet_connection_failed),
                            getResources().getString(R.string.there_is_no_internet));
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

    @OnClick({R.id.back, R.id.errorExit, R.id.errorTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.errorExit:
                finish();
                break;
            // Retry rereads the intent extras and fetches again, which also resets the header
            // texts.
            case R.id.errorTryAgain:
                getBundle();
                break;
        }
    }
}

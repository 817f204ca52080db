/*
 * Shows one vehicle's distance report for a single day. onCreate binds views, then getBundle reads
 * the vehicle and date from the intent and starts the request with the range from P.fromDate and
 * P.toDate. The Retrofit callback hides the progress card and either installs
 * DistanceReportAdapter on the list or shows the error card. Try again calls getBundle to repeat
 * the whole request, while back and exit close the screen. changeLanguage overwrites the title and
 * labels with session strings.
 */
package com.zalrodor.tracker.app.XSSecureReports.DistanceReports;

import MYView.TView;

import PojoResponse.DistanceReportHeader;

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

public class DistanceReportsActivity extends AppCompatActivity {

    private Activity activity;
    
    /**
     * One handler serves all three bound clicks, told apart by view id; back and exit both just
     * finish the activity.
     */
    @OnClick({R.id.back, R.id.errorTryAgain, R.id.errorExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        
            case R.id.errorExit:
                finish();
                break;
            case R.id.errorTryAgain:
                // Retry goes back through getBundle, so the same vehicle and date are read again
                // and a fresh request is sent.
                getBundle();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.txtTitleReport)
    TView txtTitleReport;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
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
    @BindView(R.id.txtTitle)
    TView txtTitle;
    @BindView(R.id.txtSubTitle)
    TView txtSubTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        ButterKnife.bind(this);

        // Placeholder title only; changeLanguage, called at the end of onCreate, replaces it with
        // the session string.
        txtTitleReport.setText("Distance Report");

        activity = this;

        // The request only starts here; its result arrives later through the callback, so
        // changeLanguage still runs first on the labels.
        getBundle();
        changeLanguage();
    }


    private void getBundle() {

        Bundle bundle = getIntent().getBundleExtra("data");
        // Expects a bundle under "data" holding a serializable VehicleTable, also keyed "data",
        // plus a date string under "sDate"; without that bundle this line throws.
        VehicleTable vehicleTable = (VehicleTable) bundle.getSerializable("data");
        String startDate = bundle.getString("sDate");

        txtTitle.setText(vehicleTable.assetName);
        txtSubTitle.setText(DateFormate.getonlyDateDDMMMYYYY(startDate));

        // The same startDate supplies both ends of the range, passed through P.fromDate and
        // P.toDate.
        getDistanceReports(P.fromDate(startDate), P.toDate(startDate), vehicleTable.assetID);


    }

    private void getDistanceReports(String fromDate, String toDate, String assetID) {

        // A previous error card is hidden before progress shows, so a retry does not leave both
        // cards on screen.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);

        GlobalApp.getRestService().distanceReport(assetID, fromDate, toDate, new Callback<DistanceReportHeader>() {
            @Override
            public void success(DistanceReportHeader distanceReportHeader, Response response) {


                cardProgressBar.setVisibility(View.GONE);
                // Only a null Response leads to the no-internet message on this path; a non-null
                // one with any code other than 1001 shows the server's own message.
                if (null != response) {
                    // 1001 is the only code treated as success; each success sets a new layout
                    // manager and a new adapter over the returned list.
                    if (distanceReportHeader.getSuccess() == 1001) {
                        recycleView.setLayoutManager(new LinearLayoutManager(activity));
                        recycleView.setNestedScrollingEnabled(false);
                        recycleView.setAdapter(new DistanceReportAdapter(activity, distanceReportHeader.getDistance()));
                    } else {
                        // Try again is hidden for server-reported errors, which leaves Exit as the
                        // way out of the card.
                        errorTryAgain.setVisibility(View.GONE);

                        showErrorLayout("Message", distanceReportHeader.getMessage());

                    }
                } else {
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }

            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                // Every Retrofit failure, whatever its cause, is reported with the same
                // no-internet strings.
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));

            }
        });


    }

    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        // P.upView gets the card after it has been made visible.
        P.upView(activity, errorLayout);

        errorTitle.setText(title);
        errorMessage.setText(message);
    }

    private void changeLanguage() {
        // Texts come from session strings by key, so a missing key shows whatever getStringData
        // returns for it.
        SessionPraference instance = SessionPraference.getIns(activity);
        txtTitleReport.setText(instance.getStringData("PAGE_DISTANCEREPORTS"));
        errorTryAgain.setText(instance.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(instance.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(instance.getStringData("TXT_LOADING"));
    }

}

/*
 * Shows an idle-time report for one vehicle. onCreate binds the layout and calls getBundle, which
 * reads the vehicle and date range from the launching intent and starts getIdleReports.
 * getIdleReports calls the REST service and, on success, hands the returned rows to an
 * IdletimeAdapter in the RecyclerView. A progress card and an error card share the screen: each
 * request hides the error card and shows the progress card, and the callback hides the progress
 * card before showing either the list or the error. Try again reruns the same request, while exit
 * and back close the screen.
 */
package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import MYView.TView;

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

public class IdletimeActivity extends AppCompatActivity {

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
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        // Fields must be bound before getBundle runs, because it writes into txtTitle and the
        // request callback later touches the progress and error views.
        ButterKnife.bind(this);
        // Placeholder title; changeLanguage replaces it two steps later with the session-stored
        // text for PAGE_IDLETIMEREPORT.
        txtTitleReport.setText("Idletime Report");
        activity = this;
        getBundle();
        changeLanguage();
    }

    /**
     * Replaces fixed labels with strings read from SessionPraference under the given keys.
     */
    private void changeLanguage() {
        SessionPraference sessionPraference = SessionPraference.getIns(activity);

        txtTitleReport.setText(sessionPraference.getStringData("PAGE_IDLETIMEREPORT"));
        errorTryAgain.setText(sessionPraference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(sessionPraference.getStringData("TXT_EXIT"));

        txtProgressLoading.setText(sessionPraference.getStringData("TXT_LOADING"));
    }

    /**
     * Expects the intent to carry a bundle under data holding a serialized VehicleTable, also
     * under data, plus the strings onlyStartDate, onlyEndDate and timeSlotSec; the subtitle shows
     * only the formatted start date.
     */
    private void getBundle() {
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        VehicleTable vehicle = (VehicleTable) bundleExtra.getSerializable("data");
        String onlyStartDate = bundleExtra.getString("onlyStartDate");
        String onlyEndDate = bundleExtra.getString("onlyEndDate");
        String timeSlotSec = bundleExtra.getString("timeSlotSec");

        txtTitle.setText(vehicle.assetName);
        txtSubTitle.setText(DateFormate.format_Date(onlyStartDate));

        getIdleReports(vehicle.assetID, onlyStartDate, onlyEndDate, timeSlotSec);
    }

    @OnClick({R.id.errorTryAgain, R.id.errorExit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.errorTryAgain:
                // Retry rereads the same intent values and resends the request; getIdleReports
                // hides the error card itself.
                getBundle();
                break;
            case R.id.errorExit:
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getIdleReports(String assetid, String startDate, String endDate, String timeSlot) {
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);

        GlobalApp.getRestService().idleReport(assetid, startDate, endDate, timeSlot, new Callback<PojoHeader>() {
            @Override
            public void success(final PojoHeader o, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    // Only a success value of 1001 fills the list; any other value shows the
                    // server message and hides the try-again button.
                    if (o.getSuccess() == 1001) {
                        // The layout manager and adapter are set anew on every successful load, so
                        // a retry replaces the rows rather than adding to them.
                        recycleView.setLayoutManager(new LinearLayoutManager(activity));
                        recycleView.setNestedScrollingEnabled(false);
                        recycleView.setAdapter(new IdletimeAdapter(activity, o.getData()));

                    } else {
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", o.getMessage());
                    }
                } else {
                    // A null Response is handled like a failed request, with the
                    // connection-failure text.
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    private void showErrorLayout(String title, String meesage) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);

        errorTitle.setText(title);
        errorMessage.setText(meesage);
    }


}

/*
 * Shows the hours that have snapshots for one asset on one date, laid out as a three-column grid.
 * onCreate binds the views and reads the asset and date from the launching intent's "data" bundle,
 * then requests the hours. The request's callback either fills the grid with a
 * SnapShootStep1Adapter or shows an error card. Back and exit close the screen, while try-again
 * repeats the whole intent read and request. Label and button texts come from session string
 * lookups.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import PojoResponse.GetHoursHeader;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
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

/**
 * Expects an intent extra "data" holding a Bundle, with a serialized VehicleTable under "data" and
 * a date string under "sDate".
 */
public class SnapShootStep1Activity extends AppCompatActivity {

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
    @BindView(R.id.txtTitleReport)
    TView txtTitleReport;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.txtProgressLoading)
    TView txtProgressLoading;
    private Activity activity;
    private SessionPraference session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        ButterKnife.bind(this);
        activity = this;
        session = SessionPraference.getIns(activity);
        // getBundle uses the bound views, so it has to run after ButterKnife.bind.
        getBundle();

        changeLanguage();
    }

    private void changeLanguage() {
        txtTitleReport.setText(session.getStringData("PAGE_SCEERNSHOTS"));
        errorTryAgain.setText(session.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(session.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(session.getStringData("TXT_LOADING"));
    }

    private void getBundle() {

        Bundle bundle = getIntent().getBundleExtra("data");
        // The cast throws ClassCastException if the stored object is not a VehicleTable.
        VehicleTable vehicleTable = (VehicleTable) bundle.getSerializable("data");
        String date = bundle.getString("sDate");
        txtTitle.setText(vehicleTable.assetName);
        txtSubTitle.setText(DateFormate.getonlyDateDDMMMYYYY(date));
        // The raw date string is sent with the request; only the subtitle shows it reformatted.
        getSnapshootHours(date, vehicleTable.assetID);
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
            case R.id.errorTryAgain:
                // Retry re-reads the intent and sends the request again with the same asset and
                // date.
                getBundle();
                break;
        }
    }

    private void getSnapshootHours(final String date, final String assetID) {

        // Any earlier error card is hidden and progress is shown first, so a retry starts from a
        // clean screen.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().getHours(assetID, date, new Callback<GetHoursHeader>() {
            @Override
            public void success(GetHoursHeader getHoursHeader, Response response) {
                // Progress is hidden on every outcome of the call.
                cardProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    // Only a success value of 1001 fills the grid; any other value shows the
                    // server's message.
                    if (getHoursHeader.getSuccess() == 1001) {
                        // A new layout manager and adapter are set on each success, so a retry
                        // replaces the grid rather than adding to it.
                        recycleView.setLayoutManager(new GridLayoutManager(activity, 3));
                        recycleView.setNestedScrollingEnabled(false);
                        // The asset id and date are passed on so that a tapped hour can open the
                        // next screen with them.
                        recycleView.setAdapter(new SnapShootStep1Adapter(activity, assetID, date, getHoursHeader.getData()));
                    } else {
                        // Retry is hidden when the server reports a failure, and nothing in this
                        // class shows it again, so only Exit and Back remain.
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", getHoursHeader.getMessage());
                    }
                } else {
                    // A null Response is treated the same as a network failure.
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed),
                            getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {

                cardProgressBar.setVisibility(View.GONE);
                // Every RetrofitError, whether from the network, HTTP or conversion, shows the
                // same no-internet text.
                showErrorLayout(getResources().getString(R.string.internet_connection_failed),
                        getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    /**
     * The card is made visible first, and its title and message are filled in the same call.
     */
    private void showErrorLayout(String title, String message) {

        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
    }
}

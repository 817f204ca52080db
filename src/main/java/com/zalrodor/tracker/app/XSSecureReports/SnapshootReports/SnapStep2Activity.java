/*
 * Shows the snapshots taken for one asset during one hour of a date, in a three-column grid. It
 * reads the hour, asset id and date from the "data" bundle that SnapShootStep1Adapter sets, shows
 * the date and starting hour as titles, and requests the snapshot list. The callback then sets a
 * SnapStep2Adapter or shows the error card. Back and exit close the screen; retry repeats the read
 * and the request.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import PojoResponse.SnapsOfHourHeader;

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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SnapStep2Activity extends AppCompatActivity {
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_title);
        ButterKnife.bind(this);
        activity = this;
        getBundle();

    }

    /**
     * Each call, from onCreate or from retry, re-reads the intent, restarts the request and sets
     * the label texts again.
     */
    private void getBundle() {

        Bundle bundle = getIntent().getBundleExtra("data");
        String hours = bundle.getString("hours");
        String assetID = bundle.getString("assetID");
        String date = bundle.getString("date");
        // The date is shown exactly as received, while the previous screen formats it.
        txtTitle.setText(date);
        // "From " is fixed text and does not come from the session lookups used for the other
        // labels.
        txtSubTitle.setText("From " + hours);
        getScreenshootByHours(date, hours, assetID);
        changeLanguage();
    }

    private void changeLanguage() {
        // The session is fetched on each call instead of being kept in a field.
        SessionPraference session = SessionPraference.getIns(activity);
        errorTryAgain.setText(session.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(session.getStringData("TXT_EXIT"));
        txtTitleReport.setText(session.getStringData("PAGE_SCEERNSHOTS"));
        txtProgressLoading.setText(session.getStringData("TXT_LOADING"));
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
                getBundle();
                break;
        }
    }


    private void getScreenshootByHours(String date, String hours, String assetID) {
        // Clears any earlier error and shows progress before the call, so a retry begins from a
        // clean screen.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().getAllSnapshots(assetID, date, hours, new Callback<SnapsOfHourHeader>() {
            @Override
            public void success(SnapsOfHourHeader snapsOfHourHeader, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    // Only a success value of 1001 fills the grid; any other value shows the
                    // server's message.
                    if (snapsOfHourHeader.getSuccess() == 1001) {
                        // A fresh layout manager and adapter are set on each success, replacing
                        // the grid; unlike the hours screen, nested scrolling keeps its default
                        // here.
                        recycleView.setLayoutManager(new GridLayoutManager(activity, 3));
                        recycleView.setAdapter(new SnapStep2Adapter(activity, snapsOfHourHeader.getData()));
                    } else {
                        // Retry is hidden for a server-reported failure, and nothing in this class
                        // shows it again.
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", snapsOfHourHeader.getMessage());
                    }
                } else {
                    // A null Response is handled like a network failure.
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed),
                            getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Every RetrofitError, including HTTP and conversion errors, shows the no-internet
                // text.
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

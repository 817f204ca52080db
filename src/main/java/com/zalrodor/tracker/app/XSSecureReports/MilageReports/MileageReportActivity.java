/*
 * Shows the mileage report for one vehicle from a chosen date. onCreate binds the views, then
 * getBundle reads the vehicle and date from the intent, sets the title and subtitle, and starts
 * the asynchronous mileageReport request. The request callback hides the progress card. It then
 * either installs a two-column grid backed by MileageAdapter or shows the error card through
 * showErrorLayout. The Try again click calls getBundle again, which re-reads the extras and
 * repeats the request.
 */
package com.zalrodor.tracker.app.XSSecureReports.MilageReports;

import MYView.TView;

import PojoResponse.MileageReportHeader;

import Utils.DateFormate;
import Utils.SessionPraference;
import Utils.SpacesItemDecoration;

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

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MileageReportActivity extends AppCompatActivity {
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
        ButterKnife.bind(this);
        // This fixed title is replaced in changeLanguage by the localized PAGE_MILEAGEREPORT
        // string.
        txtTitleReport.setText("Mileage Report");
        activity = this;
        // getBundle returns as soon as the request has started, so changeLanguage runs before any
        // response arrives.
        getBundle();
        changeLanguage();
    }

    private void changeLanguage() {
        SessionPraference praference = SessionPraference.getIns(activity);
        txtTitleReport.setText(praference.getStringData("PAGE_MILEAGEREPORT"));
        errorTryAgain.setText(praference.getStringData("TXT_TRY_AGAIN"));
        errorExit.setText(praference.getStringData("TXT_EXIT"));
        txtProgressLoading.setText(praference.getStringData("TXT_LOADING"));
    }

    private void getBundle() {
        // If the intent carries no "data" bundle, getBundleExtra returns null and the next line
        // throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("data");
        VehicleTable table = (VehicleTable) bundle.getSerializable("data");
        String sDate = bundle.getString("sDate");
        txtTitle.setText(table.assetName);
        // The subtitle is formatted from the date string as received. Only after that is sDate
        // replaced by the P.toDate result that goes to the server.
        txtSubTitle.setText(DateFormate.getonlyDateDDMMMYYYY(sDate));
        sDate = P.toDate(sDate);
        getMileageReports(sDate, table.assetID);
    }

    private void getMileageReports(String sDate, String assetID) {
        // Hides any error card left from an earlier attempt, so that a retry shows only the
        // progress card.
        errorLayout.setVisibility(View.GONE);
        cardProgressBar.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().mileageReport(assetID, sDate, new retrofit.Callback<MileageReportHeader>() {
            @Override
            public void success(MileageReportHeader data, Response response) {
                cardProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    // Only a success value of 1001 fills the list. Any other value shows the
                    // server's own message under the title "Message".
                    if (data.getSuccess().intValue() == 1001) {
                        int mSpacing = getResources().getDimensionPixelSize(R.dimen._3ROR);
                        // The grid layout with two columns is set on each successful response
                        // before the adapter is attached.
                        recycleView.setLayoutManager(new GridLayoutManager(activity, 2));
                        recycleView.addItemDecoration(new SpacesItemDecoration(mSpacing));
                        recycleView.setNestedScrollingEnabled(false);
                        // A new adapter is created from the response's mileage list, and any
                        // adapter from an earlier request is replaced.
                        recycleView.setAdapter(new MileageAdapter(activity, data.getMileagelist()));
                    } else {
                        // When the server reports an error, the Try again button is hidden, so
                        // only Exit stays available on the error card.
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout("Message", data.getMessage());
                    }
                } else {
                    // A null Response is shown with the same no-internet texts as a network
                    // failure.
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                // Any RetrofitError, whether from the network or from conversion, ends here and
                // shows the no-internet card.
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        // The error card is animated by P.upView each time it is shown.
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
    }

    @OnClick({R.id.back, R.id.errorExit, R.id.errorTryAgain})
    public void onViewClicked(View view) {
        // Back and Exit both close the activity. Try again goes back through getBundle instead of
        // reusing the values parsed earlier.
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
}

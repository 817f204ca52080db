/*
 * Lists the drivers of the stored account. onCreate binds views and sets up the RecyclerView, and
 * every onResume requests the list for session key "accountID", so it reloads on returning from
 * AddDriverProfileActivity. Both the success and failure callbacks hide the progress indicator and
 * call setView(), which shows either a new AddedDriverAdapter or the empty-state layout depending
 * on dataList.
 */
package fragments.assetinfo.driver.manage;

import PojoResponse.PdViewDriver;
import PojoResponse.PhviewDriver;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DriverListActivity extends AppCompatActivity {


    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.Tmenu1)
    AppCompatImageView Tmenu1;
    @BindView(R.id.recycle_viewJobList)
    RecyclerView recycleViewJobList;
    @BindView(R.id.noData)
    LinearLayout noData;
    private AddedDriverAdapter adapter;
    /**
     * Last list received with code 1001; null until then and kept across later requests that fail
     * or return another code.
     */
    private List<PdViewDriver> dataList;
    private SessionPraference session;
    private ProgressBar alert;
    @BindView(R.id.btn_add_jobList)
    FloatingActionButton btnAddJobList;
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_getjoblist);
        // Must follow setContentView, because binding looks the ids up in the window's views.
        ButterKnife.bind(this);
        activity = this;
        session = new SessionPraference(activity);
        alert = new ProgressBar(activity);
        recycleViewJobList.setLayoutManager(new LinearLayoutManager(activity));
        Ttitle.setText(P.Lng("MANAGE_DRIVER"));
    }


    private void getDriver() {

        // Retrofit's Callback runs on the main thread on Android, so the handlers can touch views
        // directly.
        GlobalApp.getRestService().getDriver(session.getStringData("accountID"), new Callback<PhviewDriver>() {
            @Override
            public void success(PhviewDriver response, Response response2) {
                alert.hideProgress();
                // Only code 1001 replaces the list; any other code leaves dataList as it was, so
                // setView redraws the previous list, or the empty state if none was ever loaded.
                if (response.getCode() == 1001) {
                    dataList = response.getData();
                }
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                // A failed request still redraws from the kept dataList before the error message
                // is shown.
                setView();

                P.showError((AppCompatActivity) activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));

            }
        });
    }


    private void setView() {

        // Null and empty both lead to the empty state; a non-empty list gets a fresh adapter
        // instead of an update to the old one.
        if (dataList != null && dataList.size() > 0) {
            recycleViewJobList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            adapter = new AddedDriverAdapter(activity, dataList);
            recycleViewJobList.setAdapter(adapter);
        } else {
            recycleViewJobList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate reloads the list each time the screen returns to
        // the front.
        getDriver();
        super.onResume();
    }

    @OnClick({R.id.Tback, R.id.btn_add_jobList})
    public void onClick(View view) {
        // Only the two ids from @OnClick are routed here, so views with other ids never reach this
        // switch.
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.btn_add_jobList:
                startActivity(new Intent(activity, AddDriverProfileActivity.class));
                break;
        }
    }
}

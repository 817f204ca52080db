package fragments.assetinfo.driver.associate;

import PojoResponse.PdgetAssociatedDriver;
import PojoResponse.PhgetAssociatedDriver;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the account's driver-asset associations and offers a button to add one. The list is
 * fetched again on every resume, so it shows associations made in AssociateNewDriverActivity.
 */
public class AssociatedDriverListActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recycleView;
    private View noData;
    private SessionPraference session;
    private ProgressBar alert;
    private List<PdgetAssociatedDriver> dataList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_getjoblist);
        session = new SessionPraference(this);
        alert = new ProgressBar(this);
        recycleView = (RecyclerView) findViewById(R.id.recycle_viewJobList);
        noData = findViewById(R.id.noData);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ((AppCompatTextView) findViewById(R.id.Ttitle)).setText(P.Lng("ASSOCIATE_DRIVER"));
        findViewById(R.id.Tback).setOnClickListener(this);
        findViewById(R.id.btn_add_jobList).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAssociatedDriver();
    }

    private void getAssociatedDriver() {
        alert.showProgress();
        GlobalApp.getRestService().getAssociatedDriver(session.getStringData("accountID"), new Callback<PhgetAssociatedDriver>() {
            @Override
            public void success(PhgetAssociatedDriver response, Response response2) {
                alert.hideProgress();
                if (response != null && response.getCode() == 1001) {
                    dataList = response.getData();
                }
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                setView();
                P.showError(AssociatedDriverListActivity.this, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private void setView() {
        if (dataList != null && dataList.size() > 0) {
            recycleView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            recycleView.setAdapter(new AdapterGetAssocitedDriver(this, dataList));
        } else {
            recycleView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.btn_add_jobList:
                startActivity(new Intent(this, AssociateNewDriverActivity.class));
                break;
        }
    }
}

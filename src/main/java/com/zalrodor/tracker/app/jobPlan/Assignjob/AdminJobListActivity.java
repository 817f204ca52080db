/*
 * Shows the jobs for the current element as a list, with an add button. Each resume first asks for
 * the element detail to refresh ELEMENTID in the session, then fetches all jobs for that element
 * and account. manageView then switches between the list and the no-data panel. Only a response
 * with code 1001 replaces pdViewJobList, so a failed or rejected fetch redraws the list loaded
 * earlier.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import PojoResponse.PdElementDetail;
import PojoResponse.PhelemntDetail;
import PojoResponse.PojoAssignJob.PdViewJob;
import PojoResponse.PojoAssignJob.PhViewJob;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.RecycleJobLIst;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AdminJobListActivity extends AppCompatActivity {

    @BindView(R.id.recycle_viewJobList)
    RecyclerView recycleViewJobList;
    @BindView(R.id.btn_add_jobList)
    FloatingActionButton btnAddJobList;
    @BindView(R.id.noData)
    LinearLayout noData;
    private Activity activity;
    private SessionPraference session;
    private ProgressBar alert;
    /**
     * Null until a fetch with code 1001 succeeds; the list is kept across resumes.
     */
    List<PdViewJob> pdViewJobList;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.tvnodata)
    TextView tvnodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_getjoblist);
        ButterKnife.bind(this);
        activity = this;
        session = new SessionPraference(activity);
        recycleViewJobList.setLayoutManager(new LinearLayoutManager(activity));
        // Shown while the job request is in flight.
        alert = ProgressBar.getInsatnce(activity);
        Ttitle.setText(P.Lng("JOB_PLANNING"));
        tvnodata.setText(P.Lng("NO_DATA_FOUND"));
    }

    /**
     * Builds a fresh adapter on each call; a null or empty list shows the noData panel instead.
     */
    public void manageView() {

        if (pdViewJobList != null && pdViewJobList.size() > 0) {
            recycleViewJobList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);


            RecycleJobLIst recycleJobLIst = new RecycleJobLIst(pdViewJobList, activity);
            recycleViewJobList.setAdapter(recycleJobLIst);

        } else {
            recycleViewJobList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.Tback, R.id.btn_add_jobList})
    public void onClick(View view) {

        // Back closes the screen. Add opens CreateJob_Activity, and coming back runs onResume and
        // reloads the list.
        switch (view.getId()) {

            case R.id.Tback:
                finish();
                break;
            case R.id.btn_add_jobList:
                Intent intent = new Intent(activity, CreateJob_Activity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show too, since onResume follows onCreate, so the list loads on every
        // visit.
        getElementDetail();
    }

    public void jobList() {

        // Hidden in both callbacks; a null body or response hides it without redrawing the view.
        alert.showProgress();

        // Uses the ELEMENTID stored by getElementDetail just before, or the older value if that
        // update did not happen; "ALL" is passed as the third argument.
        GlobalApp.getRestService().getJobs(session.getStringData("ELEMENTID"), session.getStringData("accountID"), "ALL", new Callback<PhViewJob>() {
            @Override
            public void success(PhViewJob phViewJob, Response response) {
                alert.hideProgress();
                if (phViewJob != null && response != null) {

                    // Any other code keeps the previous list, so manageView redraws old data or
                    // the empty panel.
                    if (phViewJob.getCode() == 1001) {
                        pdViewJobList = phViewJob.getData();
                    }

                    manageView();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                // Redraws from whatever list is held so the panels match the current state.
                manageView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });

    }


    // Refreshes the stored element id, then loads the job list either way
    private void getElementDetail() {


        // Looked up by the phone number stored in the session under phoneN_um.
        GlobalApp.getTestService().getElementDetail(session.getStringData("phoneN_um"), new Callback<PhelemntDetail>() {
            @Override
            public void success(PhelemntDetail phelemntDetail, Response response) {

                // Only a 1001 response with data updates ELEMENTID; otherwise the old value stays.
                if (phelemntDetail != null && phelemntDetail.getCode() == 1001 && phelemntDetail.getData() != null) {

                    PdElementDetail pdElementDetail = phelemntDetail.getData();
                    session.storeStringData("ELEMENTID", pdElementDetail.getElementID());

                    // jobList is called inside the callback so it reads the newly stored id.
                    jobList();
                } else {

                    jobList();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                jobList();
            }
        });

    }
}

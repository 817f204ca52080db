package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;
import PojoResponse.PhMyJobs;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Upcoming page of JobListActivity: the jobs the server reports as UPCOMING for this phone, listed
 * with JobUpcmngAdapter.
 */
public class JobUpcmngFragmnt extends Fragment {

    private Activity activity;
    private SessionPraference session;
    private ProgressBar alert;
    private RecyclerView recycleJobs;
    private TextView noData;
    private List<PdMyJobs> jobsList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_list_page, container, false);
        activity = getActivity();
        session = new SessionPraference(activity);
        alert = ProgressBar.getInsatnce(activity);
        recycleJobs = view.findViewById(R.id.recycleJobs);
        noData = view.findViewById(R.id.noData);
        recycleJobs.setLayoutManager(new LinearLayoutManager(activity));
        noData.setText(P.Lng("NO_DATA_FOUND"));
        getJobs();
        return view;
    }

    public void getJobs() {
        alert.showProgress();
        GlobalApp.getRestService().getJobs(session.getStringData("phoneN_um"), P.androidKey(activity), session.getStringData("VOUCHERCODE"), "UPCOMING", new Callback<PhMyJobs>() {
            @Override
            public void success(PhMyJobs phMyJobs, Response response) {
                alert.hideProgress();
                if (phMyJobs.getCode() == 1001) {
                    jobsList = phMyJobs.getData();
                }
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                setView();
            }
        });
    }

    private void setView() {
        if (recycleJobs == null) {
            return;
        }
        if (jobsList != null && jobsList.size() > 0) {
            recycleJobs.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            recycleJobs.setAdapter(new JobUpcmngAdapter(jobsList));
        } else {
            recycleJobs.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recycleJobs = null;
        noData = null;
    }
}

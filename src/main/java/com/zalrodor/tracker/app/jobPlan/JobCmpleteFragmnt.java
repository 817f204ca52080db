package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;
import PojoResponse.PhMyJobs;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Completed page of JobListActivity: the finished and cancelled jobs of this phone. A row opens
 * JobDescActivity with the job under "pojo". A job just finished or cancelled on the running page
 * (broadcast com.toxy.LOAD_URL with "settab") makes the list reload.
 */
public class JobCmpleteFragmnt extends Fragment {

    private Activity activity;
    private SessionPraference session;
    private ProgressBar alert;
    private RecyclerView recycleJobs;
    private TextView noData;
    private List<PdMyJobs> jobsList;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("settab", -1) != -1) {
                getJobs();
            }
        }
    };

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
        recycleJobs.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, JobDescActivity.class);
                intent.putExtra("pojo", jobsList.get(position));
                startActivity(intent);
            }
        }));
        activity.registerReceiver(receiver, new IntentFilter("com.toxy.LOAD_URL"));
        getJobs();
        return view;
    }

    public void getJobs() {
        alert.showProgress();
        GlobalApp.getRestService().getJobs(session.getStringData("phoneN_um"), P.androidKey(activity), session.getStringData("VOUCHERCODE"), "COMPLETED", new Callback<PhMyJobs>() {
            @Override
            public void success(PhMyJobs phMyJobs, Response response) {
                alert.hideProgress();
                jobsList = phMyJobs.getCode() == 1001 ? phMyJobs.getData() : null;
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
        activity.unregisterReceiver(receiver);
        recycleJobs = null;
        noData = null;
    }
}

package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;
import PojoResponse.PfinshJob;
import PojoResponse.PhMyJobs;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Upcoming page of JobListActivity: the jobs the server reports as UPCOMING for this phone, listed
 * with JobUpcmngAdapter. A row opens the start dialog (dialog_action with its startJob button): the
 * job starts at the device's last known position and the pager moves to the Running page. A
 * started, finished or cancelled job (broadcast com.toxy.LOAD_URL with "settab") reloads the list.
 */
public class JobUpcmngFragmnt extends Fragment {

    protected Activity activity;
    private SessionPraference session;
    private ProgressBar alert;
    private RecyclerView recycleJobs;
    private TextView noData;
    protected List<PdMyJobs> jobsList;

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
                onJobTapped(jobsList.get(position));
            }
        }));
        activity.registerReceiver(receiver, new IntentFilter("com.toxy.LOAD_URL"));
        getJobs();
        return view;
    }

    public void getJobs() {
        alert.showProgress();
        GlobalApp.getRestService().getJobs(session.getStringData("phoneN_um"), P.androidKey(activity), session.getStringData("MVOUCHERCODE"), status(), new Callback<PhMyJobs>() {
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

    /** The job status this page lists. */
    protected String status() {
        return "UPCOMING";
    }

    /** A tapped row opens the start dialog. */
    protected void onJobTapped(PdMyJobs job) {
        dialogStart(job);
    }

    private void dialogStart(final PdMyJobs job) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_action, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);
        final EditText edtComntStart = view.findViewById(R.id.edtComntStart);
        TextView startJob = view.findViewById(R.id.startJob);
        TextView dismiss = view.findViewById(R.id.dismiss);
        view.findViewById(R.id.cancelJob).setVisibility(View.GONE);
        dismiss.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.txtHead)).setText(P.Lng("TXT_START") + ": " + job.getName());
        startJob.setText(P.Lng("TXT_START"));
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        startJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJob(job, edtComntStart.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Starts the job where the device is (its last known position). */
    private void startJob(final PdMyJobs job, final String comment) {
        LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                .addOnCompleteListener(activity, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (!task.isSuccessful() || task.getResult() == null) {
                            Toast.makeText(activity, P.Lng("GETTING_YOUR_LOCATION"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Location location = task.getResult();
                        GlobalApp.getRestService().startJob(job.getEmployeeID(), job.getJobID(), location.getLatitude() + "",
                                location.getLongitude() + "", comment, job.getAssignmentID(), new Callback<PfinshJob>() {
                                    @Override
                                    public void success(PfinshJob started, Response response) {
                                        if (started.getCode() == 1001) {
                                            session.storeBoolenData("isrun", true);
                                            showRunningPage();
                                        }
                                        Toast.makeText(activity, "" + started.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }

    /** Tells the pages to reload and JobListActivity to show the Running page, wherever it sits. */
    private void showRunningPage() {
        ViewPager pager = (ViewPager) getView().getParent();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (((FragmentPagerAdapter) pager.getAdapter()).getItem(i) instanceof JobRuningFragment) {
                Intent intent = new Intent("com.toxy.LOAD_URL");
                intent.putExtra("settab", i);
                activity.sendBroadcast(intent);
            }
        }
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

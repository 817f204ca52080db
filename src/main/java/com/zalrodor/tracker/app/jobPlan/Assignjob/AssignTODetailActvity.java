/*
 * Shows one job, received as a parcelable under "pojo", together with the list of assignments
 * fetched for it from the REST service. onCreate fills the header from that object and hides the
 * add and cancel actions when the status is CANCEL or COMPLETED. It then starts a load, and
 * onResume loads again. Each load's callback stores the list in pdViewJobList, and manageView
 * renders it. The add button opens AssignJobActivity with the job id and assignee, and the cancel
 * text opens a comment dialog that sends a cancel request and closes the screen when it succeeds.
 */
package com.zalrodor.tracker.app.jobPlan.Assignjob;

import PojoResponse.PojoAssignJob.PdViewJob;
import PojoResponse.PojoAssignJob.PdviewassignJobList;
import PojoResponse.PojoAssignJob.PhviewAssignJobList;
import PojoResponse.PojoAssignJob.pojoCancelAssignJob;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.RecycleViewAssignJobList;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssignTODetailActvity extends AppCompatActivity {
    @BindView(R.id.toolbar_joblist)
    Toolbar toolbarJoblist;
    @BindView(R.id.uniqueId)
    AppCompatTextView uniqueId;
    @BindView(R.id.assignJob)
    AppCompatTextView assignJob;
    @BindView(R.id.clientName)
    AppCompatTextView clientName;
    @BindView(R.id.TcktNmbr)
    AppCompatTextView TcktNmbr;
    @BindView(R.id.jobTittle)
    AppCompatTextView jobTittle;
    @BindView(R.id.CategoryJob)
    AppCompatTextView CategoryJob;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.txtStatus)
    AppCompatTextView txtStatus;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;
    @BindView(R.id.txtJobDate)
    TextView txtJobDate;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.jobDetailLayout)
    RelativeLayout jobDetailLayout;
    @BindView(R.id.recycle_viewAssignJobList)
    RecyclerView recycleViewAssignJobList;
    @BindView(R.id.btn_add_AssignjobList)
    FloatingActionButton btnAddAssignjobList;
    @BindView(R.id.imgClient)
    ImageView imgClient;

    LinearLayoutManager layoutManager;
    /**
     * Job taken from the intent; jobId and assignTo are copied from it in onCreate and reused by
     * the add button and by every list load.
     */
    PdViewJob viewJob;
    String jobId, assignTo;
    SessionPraference sessionPraference;
    /**
     * Last list returned with code 1001; it stays unchanged when a load fails or returns another
     * code, so manageView then redraws the earlier list.
     */
    List<PdviewassignJobList> pdViewJobList;
    /**
     * Context for the toasts and for P.open inside the anonymous callbacks and click handlers.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assign_joblist);
        // Binding has to follow setContentView, because it looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        sessionPraference = new SessionPraference(this);
        activity = this;
        // The getters below read this object at once, so the screen needs the "pojo" extra in
        // order to start.
        viewJob = getIntent().getParcelableExtra("pojo");
        jobId = viewJob.getJobID();
        assignTo = viewJob.getAssignTo();
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewAssignJobList.setLayoutManager(layoutManager);
        recycleViewAssignJobList.setItemAnimator(new DefaultItemAnimator());
        recycleViewAssignJobList.setClickable(true);

        btnAddAssignjobList.setVisibility(View.VISIBLE);

        clientName.setText(viewJob.getName());
        CategoryJob.setText(viewJob.getCategoryName());
        jobTittle.setText(viewJob.getJobDetails());
        address.setText(viewJob.getAddress());
        txtStatus.setText(viewJob.getJobStatus());
        TcktNmbr.setText(viewJob.getTicketNo());
        txtJobDate.setText(DateFormate.format_Date(viewJob.getJobDate()));
        uniqueId.setText(viewJob.getUniqueID());
        // When the job has no assignee the label shows "0", but the assignTo field keeps null and
        // the add button passes that null on.
        if (viewJob.getAssignTo() == null)
            assignJob.setText("0");
        else
            assignJob.setText(viewJob.getAssignTo());

        //====== RESTRICT JOB IF CANCEL OR COMPLETE ==============
        if (viewJob.getJobStatus().equalsIgnoreCase("CANCEL") || viewJob.getJobStatus().equalsIgnoreCase("COMPLETED")) {
            // Reached when the status equals CANCEL or COMPLETED ignoring case, so "Completed"
            // matches too; hiding both actions blocks a new assignment and a second cancel.
            btnAddAssignjobList.setVisibility(View.GONE);
            txtCancel.setVisibility(View.GONE);
        } else {
            btnAddAssignjobList.setVisibility(View.VISIBLE);
            txtCancel.setVisibility(View.VISIBLE);
        }

        // First load of the list; onResume runs right after onCreate and starts another request,
        // so two requests go out on first display.
        assignJob();
    }

    /**
     * Builds a new adapter with the list and jobId on each call rather than updating an existing
     * one; a null or empty list hides the RecyclerView, so a job with zero assignments shows
     * nothing there.
     */
    public void manageView() {
        if (pdViewJobList != null && pdViewJobList.size() > 0) {
            recycleViewAssignJobList.setVisibility(View.VISIBLE);
            RecycleViewAssignJobList viewJobList = new RecycleViewAssignJobList(pdViewJobList, this, jobId);
            recycleViewAssignJobList.setAdapter(viewJobList);
        } else {
            recycleViewAssignJobList.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the three ids bound through ButterKnife; it branches on the id of the tapped
     * view.
     */
    @OnClick({R.id.recycle_viewAssignJobList, R.id.btn_add_AssignjobList, R.id.txtCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_AssignjobList:
                // The keys "uid" and "assignto" carry the job id and the assignee, which may be
                // null, to AssignJobActivity.
                Bundle bundle = new Bundle();
                bundle.putString("uid", jobId);
                bundle.putString("assignto", assignTo);
                P.open(activity, AssignJobActivity.class, bundle);
                break;

            case R.id.recycle_viewAssignJobList:
                break;

            case R.id.txtCancel:
                dialogCommentJob(txtStatus);
                break;
        }
    }


    public void assignJob() {
        // Requests every assignment for jobId with the filter "ALL"; Retrofit delivers the
        // callbacks on the main thread, so manageView can change views directly.
        GlobalApp.getRestService().getAssignJobList(jobId, "ALL", new Callback<PhviewAssignJobList>() {
            @Override
            public void success(PhviewAssignJobList phviewAssignJobList, Response response) {
                // Only code 1001 replaces the stored list; any other code leaves it as it was, and
                // manageView redraws whatever is there.
                if (phviewAssignJobList.getCode() == 1001) {
                    pdViewJobList = phviewAssignJobList.getData();
                }
                manageView();
            }

            @Override
            public void failure(RetrofitError error) {
                // Redraws before the toast, so a failure keeps showing the last list that loaded,
                // or hides the list if none has loaded yet.
                manageView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list reflects changes
        // made while the screen was in the background.
        assignJob();
    }

    private void dialogCommentJob(TextView txtCancel) {
        // Create an alert builder
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_action, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        EditText coment = dialogView.findViewById(R.id.edtComntStart);
        TextView cancelJob = dialogView.findViewById(R.id.cancelJob);
        TextView startJob = dialogView.findViewById(R.id.startJob);
        TextView txtHead = dialogView.findViewById(R.id.txtHead);
        startJob.setVisibility(View.GONE);
        txtHead.setText(P.Lng("CANCEL_JOB"));

        cancelJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read when the button is tapped, not when the dialog opens; an
                // empty box sends an empty string.
                cancelJob(coment.getText().toString(), txtCancel);
                // The dialog closes as soon as the request starts and does not wait for the
                // result.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void cancelJob(String comment, TextView txtCancel) {
        // Sends the session's ELEMENTID value, the job id and the comment. Code 1001 marks the
        // status cancelled, hides both actions and finishes the activity; any other code shows the
        // server's message.
        GlobalApp.getRestService().cancelJob(sessionPraference.getStringData("ELEMENTID"),
                viewJob.getJobID(),
                comment,
                new Callback<pojoCancelAssignJob>() {
                    @Override
                    public void success(pojoCancelAssignJob pojoCancelAssignJob, Response response) {
                        if (pojoCancelAssignJob.getCode() == 1001) {
                            txtStatus.setText(P.Lng("TXT_CANCEL"));
                            btnAddAssignjobList.setVisibility(View.GONE);
                            // Qualified with the outer class because the txtCancel parameter hides
                            // the field of the same name.
                            AssignTODetailActvity.this.txtCancel.setVisibility(View.GONE);
                            finish();
                        } else
                            Toast.makeText(activity, pojoCancelAssignJob.getMessage() + "", Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On a network failure the job and the screen stay unchanged, and the
                        // dialog is already closed, so a retry means opening it again.
                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

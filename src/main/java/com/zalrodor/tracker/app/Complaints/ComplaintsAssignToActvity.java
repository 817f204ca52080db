/*
 * Shows one complaint received as a Parcelable "pojo" extra, lists its assignments fetched from
 * the REST service, and lets the user cancel the complaint or choose a document type to upload.
 * onCreate reads the extra, fills the header views and starts the first fetch. The fetch callback
 * stores pdViewJobList, and manageView then builds a new adapter or hides the list. onResume
 * fetches again, so the list is refreshed whenever the screen returns to the foreground.
 * Throughout, response code 1001 counts as success.
 */
package com.zalrodor.tracker.app.Complaints;

import PojoResponse.PduploadList;
import PojoResponse.Phuploadlist;
import PojoResponse.PojoAssignJob.pojoCancelAssignJob;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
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

import com.zalrodor.tracker.app.Complaints.AssignToModels.AssigntoD;
import com.zalrodor.tracker.app.Complaints.AssignToModels.AssigntoH;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsModel.PdComplaints;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.SignatureActivity;
import com.zalrodor.tracker.app.jobPlan.DcoListAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ComplaintsAssignToActvity extends AppCompatActivity {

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

    @BindView(R.id.viewdocument)
    AppCompatTextView viewdocument;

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

    /**
     * Session store; only its "ELEMENTID" value is read, as the first argument of the cancel
     * request.
     */
    SessionPraference sessionPraference;
    private Activity activity;
    LinearLayoutManager layoutManager;
    /**
     * Complaint id from the extra; sent in each assignment fetch and handed to the document
     * screens as "complaintid".
     */
    public String jobId;
    PdComplaints viewJob;
    /**
     * Stays null until a fetch returns code 1001; any other result leaves the previous list in
     * place.
     */
    List<AssigntoD> pdViewJobList;
    private static int firstVisibleInListview;

    String assignTo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.complaints_assignedlist);
        ButterKnife.bind(this);
        sessionPraference = new SessionPraference(this);
        activity = this;
        // The starting intent must carry "pojo", or viewJob is null and the next line throws.
        viewJob = getIntent().getParcelableExtra("pojo");
        jobId = viewJob.getComplaintID();
        assignTo = viewJob.getAssignedTo();
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewAssignJobList.setLayoutManager(layoutManager);
        recycleViewAssignJobList.setItemAnimator(new DefaultItemAnimator());
        recycleViewAssignJobList.setClickable(true);

        firstVisibleInListview = new LinearLayoutManager(activity).findFirstVisibleItemPosition();
        // setOnScrollListener replaces any earlier listener, so passing null at the status check
        // removes exactly this one.
        recycleViewAssignJobList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Hide the add button while scrolling down, show it otherwise
                if (dy > 0) {
                    btnAddAssignjobList.setVisibility(View.GONE);
                } else {
                    btnAddAssignjobList.setVisibility(View.VISIBLE);

                }
            }
        });

        clientName.setText(viewJob.getAssetName());
        CategoryJob.setText(viewJob.getAccountName());
        jobTittle.setText(viewJob.getComplaintDetails());
        address.setText(viewJob.getAddress());
        txtStatus.setText(viewJob.getComplaintStatus());
        TcktNmbr.setText(viewJob.getTicketNo());
        txtJobDate.setText(DateFormate.format_Date(viewJob.getComplaintDate()));
        uniqueId.setText(viewJob.getTicketNo());
        // A complaint with no assignee shows "0" instead of an empty label.
        if (viewJob.getAssignedTo() == null) {
            assignJob.setText("0");
        } else {
            assignJob.setText(viewJob.getAssignedTo());
        }
        // Status is compared ignoring case and must not be null. For a cancelled or completed
        // complaint, the cancel text and add button are hidden. The scroll listener is removed so
        // that scrolling up cannot show the button again.
        if (viewJob.getComplaintStatus().equalsIgnoreCase("CANCEL") || viewJob.getComplaintStatus().equalsIgnoreCase("COMPLETED")) {
            txtCancel.setVisibility(View.GONE);
            btnAddAssignjobList.setVisibility(View.GONE);
            recycleViewAssignJobList.setOnScrollListener(null);
        }
        assignJob(jobId);

    }

    /**
     * Builds a fresh adapter on every call, so each fetch replaces the whole list. A null or empty
     * list hides the RecyclerView instead.
     */
    public void manageView() {
        if (pdViewJobList != null && pdViewJobList.size() > 0) {
            recycleViewAssignJobList.setVisibility(View.VISIBLE);

            RecycleViewAssignComplaintList adapter = new RecycleViewAssignComplaintList(pdViewJobList, this, this);
            recycleViewAssignJobList.setAdapter(adapter);

        } else {
            recycleViewAssignJobList.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the clicks wired for the five listed ids and chooses the action by view id.
     */
    @OnClick({R.id.txtCancel, R.id.viewdocument, R.id.recycle_viewAssignJobList, R.id.btn_add_AssignjobList, R.id.imgClient})
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.txtCancel:
                // Opens the comment dialog; nothing is sent until its cancel button is tapped.
                dialogCommentJob(txtStatus);

                break;

            case R.id.imgClient:
                finish();
                break;

            case R.id.viewdocument:

                // Opens the complaint's document list, keyed by the same "complaintid" extra the
                // upload screens receive.
                Intent intent = new Intent(activity, DocComplaintListClass.class);
                intent.putExtra("complaintid", jobId);
                startActivity(intent);
                break;

            case R.id.recycle_viewAssignJobList:

                break;


            case R.id.btn_add_AssignjobList:
                // Does not open a screen directly; it first fetches the document types and shows
                // them in a picker dialog.
                getDocList();
                break;

            default:
                break;
        }
    }

    /**
     * The request is asynchronous, and manageView runs from the callback on both paths. The
     * onCreate and onResume calls each pass the jobId field.
     */
    public void assignJob(String jobId) {
        GlobalApp.getRestService().getAssignments(jobId, new Callback<AssigntoH>() {
            @Override
            public void success(AssigntoH pojoViewJob, Response response) {

                // Only code 1001 replaces the list. With other codes, manageView shows the list
                // already held, or hides the view if none was ever loaded.
                if (pojoViewJob.getCode() == 1001) {
                    pdViewJobList = pojoViewJob.getData();


                }
                manageView();
            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure still refreshes the view from the list already held, then
                // shows a localized error toast.
                manageView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start as well, and again each time the user comes back from
        // the document or signature screens.
        super.onResume();

        assignJob(jobId);
    }

    /**
     * Reuses the action dialog layout with its start button hidden and a cancel heading. Only the
     * cancel button is wired, and it closes the dialog right away without waiting for the server.
     */
    private void dialogCommentJob(TextView status) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_action, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        EditText coment = view.findViewById(R.id.edtComntStart);
        TextView txtCancel = view.findViewById(R.id.cancelJob);
        TextView txtstart = view.findViewById(R.id.startJob);
        TextView txtHead = view.findViewById(R.id.txtHead);
        txtstart.setVisibility(View.GONE);
        txtHead.setText(P.Lng("CANCEL_JOB"));
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed comment is sent as entered and may be an empty string.
                cancelJob(coment.getText().toString(), status);
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    private void cancelJob(String s, TextView status) {


        // The request carries the session's ELEMENTID, the complaint id and the comment.
        GlobalApp.getRestService().cancelJob(sessionPraference.getStringData("ELEMENTID"), viewJob.getComplaintID(), s, new Callback<pojoCancelAssignJob>() {
            @Override
            public void success(pojoCancelAssignJob pojoCancelAssignJob, Response response) {
                // On success the status label and cancel text are updated, then the activity
                // finishes.
                if (pojoCancelAssignJob.getCode() == 1001) {
                    txtStatus.setText(P.Lng("TXT_CANCEL"));
                    txtCancel.setVisibility(View.GONE);
                    finish();
                } else {
                    // Concatenating with "" turns a null message into the text "null", so the
                    // toast still has a string to show.
                    Toast.makeText(activity, pojoCancelAssignJob.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getDocList() {
        // Requests the document types for the fixed "COMPLAINT" and "CANCEL" arguments; on success
        // the types open in a picker.
        GlobalApp.getRestService().getuploadType("COMPLAINT", "CANCEL", new Callback<Phuploadlist>() {
            @Override
            public void success(Phuploadlist phuploadlist, Response response) {
                if (phuploadlist.getCode() == 1001) {
                    List<PduploadList> pdupload = phuploadlist.getData();
                    showDocList(pdupload);
                } else {
                    Toast.makeText(activity, phuploadlist.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The same list backs both the adapter and the tap handler, so a tapped position indexes
     * straight into pdupload.
     */
    private void showDocList(final List<PduploadList> pdupload) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rcycljobruning, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);
        RecyclerView rcyclJobRuning = view.findViewById(R.id.rcyclJobRuning);
        rcyclJobRuning.setLayoutManager(new LinearLayoutManager(activity));

        rcyclJobRuning.setAdapter(new DcoListAdapter(activity, pdupload));
        rcyclJobRuning.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                PduploadList pojoDocList = pdupload.get(position);
                // A "signature" short code, in any letter case, opens SignatureActivity, every other
                // type the upload screen, both with the document id and the complaint id.
                if (pojoDocList.getShortCode().equalsIgnoreCase("signature")) {
                    Intent intent1 = new Intent(activity, SignatureActivity.class);
                    intent1.putExtra("id", pojoDocList.getDocID());
                    intent1.putExtra("complaintid", jobId);
                    startActivity(intent1);
                    // The picker is closed only after the next screen has been started, on either
                    // branch.
                    dialog.cancel();

                } else {
                    Intent intent = new Intent(activity, UploadComplaintDocActivity.class);
                    intent.putExtra("docid", pojoDocList.getDocID());
                    intent.putExtra("complaintid", jobId);
                    startActivity(intent);
                    dialog.cancel();
                }
            }
        }));

        dialog.show();
    }
}

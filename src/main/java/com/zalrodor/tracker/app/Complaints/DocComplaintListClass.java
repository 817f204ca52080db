/*
 * Screen that lists the documents attached to one complaint and lets the user add another. Each
 * onResume refetches the documents through getComplaintDocuments, and setView then either fills
 * the RecyclerView with a new DocComplaintAdapter or shows the noData text. Tapping a row opens
 * FullFeedActivity with that document's URL. The upload button fetches the allowed document types
 * and shows them in a dialog; the chosen type starts SignatureActivity or
 * UploadComplaintDocActivity, and coming back from either triggers onResume and a fresh load.
 */
package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import PojoResponse.PduploadList;
import PojoResponse.Phuploadlist;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocD;
import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocH;
import com.zalrodor.tracker.app.FullFeedActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.SignatureActivity;
import com.zalrodor.tracker.app.jobPlan.DcoListAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DocComplaintListClass extends AppCompatActivity {
    private Activity activity;
    private SessionPraference session;
    private ProgressBar alert;
    /**
     * Last list received with code 1001. It is kept across reloads, so a failed or non-1001
     * response leaves the earlier list on screen.
     */
    private List<ViewDocD> dataList;

    private ViewDocD data;

    @BindView(R.id.recycleDooc)
    RecyclerView rcyclJobRuning;
    @BindView(R.id.btnUpload)
    TextView btnUpload;
    @BindView(R.id.imgBackDoc)
    ImageView imgBackDoc;

    private String complaintid,useFor,assignmentID,elementID;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.title)
    TView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycledoc);
        ButterKnife.bind(this);

        activity = this;

        session = new SessionPraference(activity);
        // Progress indicator shown around the document fetch; both callbacks hide it.
        alert = ProgressBar.getInsatnce(activity);

        complaintid = getIntent().getStringExtra("complaintid");
        elementID = session.getStringData("ELEMENTID");

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyclJobRuning.setLayoutManager(manager);

        // The tapped position is looked up in dataList, the same list the current adapter
        // displays, so rows and entries line up.
        rcyclJobRuning.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                data = dataList.get(position);


                Intent i = new Intent(activity, FullFeedActivity.class);
                i.putExtra("imurl", data.getDocumentURL());
                i.putExtra("value", true);
                startActivity(i);
            }
        }));

        noData.setText(P.Lng("NO_DATA_FOUND"));
        btnUpload.setText(P.Lng("TXT_UPLOAD"));
        title.setText(P.Lng("TXT_DOCUMENT"));

    }

    /**
     * Reloading here rather than in onCreate also refreshes the list after returning from the
     * signature or upload screens started below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUploadedDoc();
    }

    private void getUploadedDoc() {
        alert.showProgress();

        // The three empty strings are passed as given; only the complaint id varies.
        GlobalApp.getRestService().getComplaintDocuments(complaintid, "", "", "", new retrofit.Callback<ViewDocH>() {
            @Override
            public void success(ViewDocH response, retrofit.client.Response response1) {
                alert.hideProgress();
                // Only code 1001 replaces dataList; any other code keeps the previous list, or
                // null on the first load.
                if (response.getCode() == 1001) {

                    dataList = response.getData();
                }

                // setView runs after every response, so the empty state shows when no list has
                // ever arrived.
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();

                // On failure the earlier list, if any, stays visible alongside the error toast.
                setView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A new adapter is built on every reload, so the rows always reflect the current dataList.
     */
    private void setView() {
        if (dataList != null && dataList.size() > 0) {
            rcyclJobRuning.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            DocComplaintAdapter adapter = new DocComplaintAdapter(activity, dataList);
            rcyclJobRuning.setAdapter(adapter);
        } else {
            rcyclJobRuning.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The generated binding routes both ids here: back closes the screen, and upload opens the
     * type picker.
     */
    @OnClick({R.id.imgBackDoc, R.id.btnUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackDoc:
                finish();
                break;
            case R.id.btnUpload:
                getDocList();
                break;
        }
    }


    /**
     * Asks for the document types allowed for upload, using the fixed arguments COMPLAINT and
     * CANCEL. Code 1001 opens the picker dialog, and any other code toasts the server message.
     * Unlike getUploadedDoc, it shows no progress indicator.
     */
    public void getDocList() {
        GlobalApp.getRestService().getuploadType("COMPLAINT", "CANCEL", new retrofit.Callback<Phuploadlist>() {
            @Override
            public void success(Phuploadlist response, Response response1) {
                if (response.getCode() == 1001) {
                    List<PduploadList> dataList = response.getData();
                    showDocList(dataList);

                } else
                    Toast.makeText(activity, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the dialog around a rcycljobruning layout with a DcoListAdapter. The click listener
     * captures the final list parameter, so positions index the same list the adapter displays.
     */
    private void showDocList(final List<PduploadList> dataList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rcycljobruning, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(view);

        RecyclerView rcycljobRuning = (RecyclerView) view.findViewById(R.id.rcyclJobRuning);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcycljobRuning.setLayoutManager(manager);

        DcoListAdapter adapter = new DcoListAdapter(activity, dataList);
        rcycljobRuning.setAdapter(adapter);

        rcycljobRuning.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PduploadList list = dataList.get(position);
                // A short code of "signature", in any case, opens SignatureActivity, every other
                // type the upload screen, both with complaintid.
                if (list.getShortCode().equalsIgnoreCase("signature")) {
                    Intent i = new Intent(activity, SignatureActivity.class);
                    i.putExtra("id", list.getDocID());
                    i.putExtra("assgn", assignmentID);
                    i.putExtra("complaintid", complaintid);
                    startActivity(i);
                    // Cancelling right after startActivity closes the picker, so it is gone when
                    // this screen resumes.
                    dialog.cancel();

                } else {
                    Intent i = new Intent(activity, UploadComplaintDocActivity.class);
                    i.putExtra("docid", list.getDocID());
                    i.putExtra("complaintid", complaintid);
                    startActivity(i);
                    dialog.cancel();
                }
            }
        }));
        dialog.show();
    }
}

package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PduploadList;
import PojoResponse.Phuploadlist;

import Utils.ProgressBar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.SignatureActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Documents of one job assignment ("assgn"): lists the document types the server offers for a job
 * in the state given in "use" (the job status). The signature type opens SignatureActivity for
 * the assignment.
 */
public class DocListClass extends AppCompatActivity {
    private Activity activity;
    private ProgressBar alert;
    private RecyclerView recycleJobDoc;
    private TextView noData;
    private String assignmentID, useFor;
    private List<PduploadList> dataList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_doclist);
        activity = this;
        alert = ProgressBar.getInsatnce(activity);
        assignmentID = getIntent().getStringExtra("assgn");
        useFor = getIntent().getStringExtra("use");

        recycleJobDoc = findViewById(R.id.recycleJobDoc);
        noData = findViewById(R.id.noDataJobDoc);
        recycleJobDoc.setLayoutManager(new LinearLayoutManager(activity));
        recycleJobDoc.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PduploadList list = dataList.get(position);
                if (list.getShortCode().equalsIgnoreCase("signature")) {
                    Intent i = new Intent(activity, SignatureActivity.class);
                    i.putExtra("id", list.getDocID());
                    i.putExtra("assgn", assignmentID);
                    startActivity(i);
                }
            }
        }));
        noData.setText(P.Lng("NO_DATA_FOUND"));
        ((TextView) findViewById(R.id.titleJobDoc)).setText(P.Lng("TXT_DOCUMENT"));
        findViewById(R.id.imgBackJobDoc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getDocList();
    }

    private void getDocList() {
        alert.showProgress();
        GlobalApp.getRestService().getuploadType("JOB", useFor, new Callback<Phuploadlist>() {
            @Override
            public void success(Phuploadlist response, Response response1) {
                alert.hideProgress();
                if (response.getCode() == 1001) {
                    dataList = response.getData();
                }
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                setView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setView() {
        if (dataList != null && dataList.size() > 0) {
            recycleJobDoc.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            recycleJobDoc.setAdapter(new DcoListAdapter(activity, dataList));
        } else {
            recycleJobDoc.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }
}

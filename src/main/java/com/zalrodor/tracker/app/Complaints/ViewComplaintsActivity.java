package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsModel.PdComplaints;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsModel.PhComplaints;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The account's complaints (getComplaints), reloaded each time the screen returns to the front. The
 * add button files a new one (AddComplaintsActvt); a row opens it (ComplaintsAssignToActvity, "pojo").
 */
public class ViewComplaintsActivity extends BaseActivity {

    private RecyclerView complaintsRv;
    private TView complaintsNoData;
    private List<PdComplaints> complaintList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complaints);
        complaintsRv = findViewById(R.id.complaintsRv);
        complaintsNoData = findViewById(R.id.complaintsNoData);
        ((TView) findViewById(R.id.complaintsTitle)).setText(P.Lng("TXT_COMPLAINTS"));

        findViewById(R.id.complaintsBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.complaintsAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                P.open(activity, AddComplaintsActvt.class, false);
            }
        });

        complaintsRv.setLayoutManager(new LinearLayoutManager(activity));
        complaintsRv.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ComplaintsAssignToActvity.class);
                intent.putExtra("pojo", complaintList.get(position));
                startActivity(intent);
            }
        }));
        complaintsNoData.setText(P.Lng("NO_DATA_FOUND"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getComplaints();
    }

    private void getComplaints() {
        showP();
        GlobalApp.getRestService().getComplaints(new SessionPraference(activity).getStringData("accountID"), new Callback<PhComplaints>() {
            @Override
            public void success(PhComplaints phComplaints, Response response) {
                hideP();
                complaintList = phComplaints.getCode() == 1001 && phComplaints.getData() != null ? phComplaints.getData() : new ArrayList<PdComplaints>();
                setView();
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                setView();
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setView() {
        if (complaintList.size() > 0) {
            complaintsRv.setVisibility(View.VISIBLE);
            complaintsNoData.setVisibility(View.GONE);
            complaintsRv.setAdapter(new ComplaintAdapter(complaintList));
        } else {
            complaintsRv.setVisibility(View.GONE);
            complaintsNoData.setVisibility(View.VISIBLE);
        }
    }

    static class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> {
        private final List<PdComplaints> list;

        ComplaintAdapter(List<PdComplaints> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PdComplaints complaint = list.get(position);
            holder.ticket.setText(complaint.getTicketNo());
            holder.asset.setText(complaint.getAssetName());
            holder.details.setText(complaint.getComplaintDetails());
            holder.date.setText(DateFormate.format_Date(complaint.getComplaintDate()));
            holder.status.setText(complaint.getComplaintStatus());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final TView ticket, asset, details, date, status;

            ViewHolder(View view) {
                super(view);
                ticket = view.findViewById(R.id.itemComplaintTicket);
                asset = view.findViewById(R.id.itemComplaintAsset);
                details = view.findViewById(R.id.itemComplaintDetails);
                date = view.findViewById(R.id.itemComplaintDate);
                status = view.findViewById(R.id.itemComplaintStatus);
            }
        }
    }
}

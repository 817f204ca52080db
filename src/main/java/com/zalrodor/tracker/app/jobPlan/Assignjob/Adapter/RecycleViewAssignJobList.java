package com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter;

import PojoResponse.PojoAssignJob.PdviewassignJobList;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AssignJobDetailActivity;

import java.util.List;

/**
 * The assignments of one job (jobId). A row opens AssignJobDetailActivity with the assignment
 * under "pojo".
 */
public class RecycleViewAssignJobList extends RecyclerView.Adapter<RecycleViewAssignJobList.ViewHolder> {
    private List<PdviewassignJobList> assignList;
    private Activity activity;
    private String jobId;

    public RecycleViewAssignJobList(List<PdviewassignJobList> assignList, Activity activity, String jobId) {
        this.assignList = assignList;
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PdviewassignJobList assignment = assignList.get(position);
        holder.name.setText(assignment.getName());
        holder.status.setText(assignment.getStatus());
        holder.sub.setText(assignment.getUniqueID());
        holder.details.setText(assignment.getJobDetails());
        holder.address.setText(assignment.getAddress());
        holder.date.setText(assignment.getEstimatedTime() + " min");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AssignJobDetailActivity.class);
                intent.putExtra("pojo", assignment);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assignList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, status, sub, details, address, date;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.rowJobName);
            status = itemView.findViewById(R.id.rowJobStatus);
            sub = itemView.findViewById(R.id.rowJobSub);
            details = itemView.findViewById(R.id.rowJobDetails);
            address = itemView.findViewById(R.id.rowJobAddress);
            date = itemView.findViewById(R.id.rowJobDate);
        }
    }
}

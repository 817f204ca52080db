package com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter;

import PojoResponse.PojoAssignJob.PdViewJob;

import Utils.DateFormate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AssignTODetailActvity;

import java.util.List;

/**
 * Admin list of jobs. A row opens AssignTODetailActvity with the job under "pojo".
 */
public class RecycleJobLIst extends RecyclerView.Adapter<RecycleJobLIst.ViewHolder> {
    private List<PdViewJob> jobList;
    private Activity activity;

    public RecycleJobLIst(List<PdViewJob> jobList, Activity activity) {
        this.jobList = jobList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PdViewJob job = jobList.get(position);
        holder.name.setText(job.getName());
        holder.status.setText(job.getJobStatus());
        holder.sub.setText(job.getCategoryName() + "  (" + job.getTicketNo() + ")");
        holder.details.setText(job.getJobDetails());
        holder.address.setText(job.getAddress());
        holder.date.setText(DateFormate.format_Date(job.getJobDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AssignTODetailActvity.class);
                intent.putExtra("pojo", job);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobList.size();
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

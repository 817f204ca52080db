package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import Utils.DateFormate;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.Complaints.AssignToModels.AssigntoD;
import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * One row per assignment of a complaint: who it is assigned to, its status and when.
 */
public class RecycleViewAssignComplaintList extends RecyclerView.Adapter<RecycleViewAssignComplaintList.ViewHolder> {

    private List<AssigntoD> list;
    private Context context;
    private Activity activity;

    public RecycleViewAssignComplaintList(List<AssigntoD> list, Context context, Activity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_complaint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssigntoD data = list.get(position);
        holder.name.setText(data.getName());
        holder.status.setText(data.getStatus());
        holder.date.setText(DateFormate.formateServerDate(data.getAssignedAt()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView name, status, date;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.itemAssignName);
            status = view.findViewById(R.id.itemAssignStatus);
            date = view.findViewById(R.id.itemAssignDate);
        }
    }
}

/*
 * Shows group names as rows, one GroupTable per row, using the item_groups layout.
 * PaymentDialogAdapter and VehiclesDialogAdapter use the same layout. Each bind copies the entry's
 * groupname into the row's single text view. No click handling is attached here, so any selection
 * logic must be added by whatever code uses this adapter. The list is stored by reference and read
 * on every bind and count.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.GroupTable;

import java.util.List;

public class GroupsDialogAdapter extends RecyclerView.Adapter<GroupsDialogAdapter.ViewHolder> {
    private List<GroupTable> groupsList;
    public Context context;
    public GroupsDialogAdapter(Context context, List<GroupTable> groupsList) {
        this.groupsList = groupsList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item_groups row layout as the payment and vehicle adapters, so a change to
        // that layout affects all three lists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groups, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GroupTable myVal = groupsList.get(position);
        // Only the group name is shown; the other fields of GroupTable are not used in the row.
        holder.groupname.setText(myVal.groupname);

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return groupsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView groupname;
        ViewHolder(View view) {
            super(view);
            groupname = view.findViewById(R.id.item_groupTv);
        }
    }
}

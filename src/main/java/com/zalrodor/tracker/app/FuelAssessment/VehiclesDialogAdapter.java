/*
 * Shows vehicles as rows, one VehicleTable per row, in the shared item_groups layout, showing only
 * each vehicle's asset name. It has the same structure as the group and payment adapters and
 * differs only in its row type and the field it shows. No click handling is attached here. The
 * list is stored by reference and read on every bind and count.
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

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

public class VehiclesDialogAdapter extends RecyclerView.Adapter<VehiclesDialogAdapter.ViewHolder> {
    private List<VehicleTable> vehiclesList;
    public Context context;
    public VehiclesDialogAdapter(Context context, List<VehicleTable> vehiclesList) {
        this.vehiclesList = vehiclesList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the group row layout, so the view found as groupname holds a vehicle's asset name
        // in this adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groups, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VehicleTable myVal = vehiclesList.get(position);
        // Only assetName is shown; other VehicleTable fields do not appear in the row.
        holder.groupname.setText(myVal.assetName);

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return vehiclesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView groupname;
        ViewHolder(View view) {
            super(view);
            groupname = view.findViewById(R.id.item_groupTv);
        }
    }
}

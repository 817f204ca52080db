package com.zalrodor.tracker.app.XSSecureReports.LiveTracking;

import MYView.TView;

import PojoResponse.DNearestVehicle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * Rows of the account's own assets found within the chosen radius of the tracked vehicle: asset
 * name and its distance in km.
 */
public class NearByAssetAdapter extends RecyclerView.Adapter<NearByAssetAdapter.NearView> {

    private Activity activity;
    private List<DNearestVehicle> data;

    public NearByAssetAdapter(Activity activity, List<DNearestVehicle> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public NearView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NearView(LayoutInflater.from(activity).inflate(R.layout.item_near_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NearView holder, int position) {
        DNearestVehicle vehicle = data.get(position);
        holder.txtNearAssetName.setText(vehicle.getAssetName());
        holder.txtNearAssetDistance.setText(vehicle.getDistance() + " KM");
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class NearView extends RecyclerView.ViewHolder {
        TView txtNearAssetName;
        TView txtNearAssetDistance;

        NearView(View itemView) {
            super(itemView);
            txtNearAssetName = (TView) itemView.findViewById(R.id.txtNearAssetName);
            txtNearAssetDistance = (TView) itemView.findViewById(R.id.txtNearAssetDistance);
        }
    }
}

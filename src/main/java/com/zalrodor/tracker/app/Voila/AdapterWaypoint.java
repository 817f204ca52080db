package com.zalrodor.tracker.app.Voila;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;

import java.util.List;

/**
 * Rows of a recorded route's waypoints, each showing the waypoint's address. Row taps are handled
 * by the screen's item-touch listener.
 */
public class AdapterWaypoint extends RecyclerView.Adapter<AdapterWaypoint.WaypointView> {

    private Context context;
    private List<PDWayPoint> data;

    public AdapterWaypoint(Context context, List<PDWayPoint> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public WaypointView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WaypointView(LayoutInflater.from(context).inflate(R.layout.item_waypoint_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WaypointView holder, int position) {
        PDWayPoint pdWayPoint = data.get(position);
        holder.txtWaypointAddress.setText(pdWayPoint.getSource());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class WaypointView extends RecyclerView.ViewHolder {
        TextView txtWaypointAddress;

        WaypointView(View itemView) {
            super(itemView);
            txtWaypointAddress = (TextView) itemView.findViewById(R.id.txtWaypointAddress);
        }
    }
}

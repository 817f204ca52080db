/*
 * Renders each available hour as a grid cell showing a start hour and the next entry's hour as its
 * end, and opens SnapStep2Activity for the tapped hour. The activity supplies the asset id and
 * date it used for its request. The holder's click listener reads its current position and passes
 * the hour, asset id and date on in a "data" bundle.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import PojoResponse.GetHoursResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class SnapShootStep1Adapter extends RecyclerView.Adapter<SnapShootStep1Adapter.SnapView> {
    private LayoutInflater inflater;
    private List<GetHoursResponse> data;
    /**
     * Count taken from the list at construction and used only to choose the end label.
     */
    private int size;
    private String date, assetID;
    private Activity activity;

    public SnapShootStep1Adapter(Activity activity, String assetID, String date, List<GetHoursResponse> data) {
        inflater = LayoutInflater.from(activity);
        this.data = data;
        this.date = date;
        this.assetID = assetID;
        size = data.size();
        this.activity = activity;
    }

    @Override
    public SnapView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_snapstep1, parent, false);
        SnapView snapView = new SnapView(view);
        return snapView;
    }

    @Override
    public void onBindViewHolder(SnapView holder, int position) {
        holder.txtFromTime.setText(data.get(position).getHour());
        // The end label is the following entry's hour, and the last cell wraps around to the first
        // entry. For hours 10, 11 and 12, the cells show 10–11, 11–12 and 12–10.
        if (size > position + 1)
            holder.txtToTime.setText(data.get(position + 1).getHour());
        else
            holder.txtToTime.setText(data.get(0).getHour());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SnapView extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFromTime)
        TView txtFromTime;
        @BindView(R.id.txtToTime)
        TView txtToTime;

        public SnapView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so a recycled holder opens the hour it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    GetHoursResponse hoursResponse = data.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("hours", hoursResponse.getHour());
                    bundle.putString("assetID", assetID);
                    bundle.putString("date", date);
                    // SnapStep2Activity reads "hours", "assetID" and "date" from this "data"
                    // bundle.
                    Intent intent = new Intent(activity, SnapStep2Activity.class);
                    intent.putExtra("data", bundle);
                    activity.startActivity(intent);
                }
            });
        }
    }
}

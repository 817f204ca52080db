/*
 * Lists speed report entries. Each row shows the entry's device time, its speed in km/h and a
 * 1-based number. An address is resolved from the entry's coordinates through
 * P.getAddressFromLocation and written into the row's address view when it arrives. A dotted
 * connector links the rows and is hidden below the last one.
 */
package com.zalrodor.tracker.app.XSSecureReports.SpeedAnalysis;

import MYView.TView;

import PojoResponse.SpeedReportResponse;

import Utils.DateFormate;
import Utils.DottedLine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewSpeed> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SpeedReportResponse> data;
    /**
     * The list size is captured once at construction and used only to find the last row. With 4
     * entries, size is 4, so only position 3 hides the connector.
     */
    private int size;


    SpeedAdapter(Activity activity, List<SpeedReportResponse> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
        size = data.size();

    }

    @NonNull
    @Override
    public ViewSpeed onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewSpeed(inflater.inflate(R.layout.item_speed_and_stoopage, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewSpeed holder, int position) {
        SpeedReportResponse res = data.get(position);
        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(res.getDeviceTime()));

        LatLng latLng = P.convert(res.getLatitude(), res.getLongitude());
        // GeocoderHandler gets the row's address view, so the address text is set later, not
        // during this call.
        P.getAddressFromLocation(latLng, activity, new P.GeocoderHandler(holder.txtDeviceAddress));

        // The raw speed string gets " km/h" added; "42" shows as "42 km/h".
        holder.txtDistanceTravelled.setText(res.getSpeedKPH() + " km/h");

        // the connecting line is hidden only below the last item
        if (position == size - 1) {
            holder.dottedView.setVisibility(View.GONE);
        } else {
            holder.dottedView.setVisibility(View.VISIBLE);
        }
        // The number is 1-based: position 0 shows "1".
        holder.txtCount.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder uses them.
     */
    class ViewSpeed extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDeviceTime)
        TView txtDeviceTime;
        @BindView(R.id.txtDistanceTravelled)
        TView txtDistanceTravelled;
        @BindView(R.id.txtDeviceAddress)
        TView txtDeviceAddress;
        @BindView(R.id.dottedView)
        DottedLine dottedView;
        @BindView(R.id.imgFirstStart)
        TView txtCount;

        ViewSpeed(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

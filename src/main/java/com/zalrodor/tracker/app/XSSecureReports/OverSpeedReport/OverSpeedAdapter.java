/*
 * Feeds a list of DOverSpeed records into a RecyclerView, one row per over-speed event. Each row
 * shows the event time, the speed, a geocoded address, mileage with duration, and a 1-based
 * counter. onCreateViewHolder inflates a row and ButterKnife binds its views; onBindViewHolder
 * then fills them from the record at the given position. The Activity is kept because the
 * geocoding call needs it.
 */
package com.zalrodor.tracker.app.XSSecureReports.OverSpeedReport;

import MYView.TView;

import PojoResponse.DOverSpeed;

import Utils.DateFormate;
import Utils.DottedLine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class OverSpeedAdapter  extends RecyclerView.Adapter<OverSpeedAdapter.ViewSpeed> {
    private List<DOverSpeed> data;
    private  Activity activity;
    private LayoutInflater inflater;
    /**
     * The row count is taken once in the constructor and only the last-row test reads it;
     * getItemCount asks the list each time.
     */
    private int size;
    public OverSpeedAdapter(Activity activity, List<DOverSpeed> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
        this.size=data.size();
    }

    @Override
    public ViewSpeed onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewSpeed(inflater.inflate(R.layout.item_speed_and_stoopage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewSpeed holder, int position) {
        DOverSpeed response = data.get(position);
        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(response.getDeviceTime()));
        // The address text is written by P.GeocoderHandler into txtDeviceAddress, not set directly
        // here.
        P.getAddressFromLocation(P.convert(response.getLatitude(),response.getLongitude()),activity,new P.GeocoderHandler(holder.txtDeviceAddress));
        holder.txtDistanceTravelled.setText(response.getSpeed()+" km/h");
        String mileAge=response.getMileAge();
        if (P.isOk(mileAge)){
            // Duration is parsed as whole seconds and scaled to milliseconds, so "90" becomes
            // 90000 before formatting; a non-numeric value makes parseInt throw.
            String duration=DateFormate.formatMSeconds((Integer.parseInt(response.getDuration()) * 1000));
            holder.txtDistanceSpeed.setText(mileAge+" km Travel in "+duration);
        } else {
            // Holders are recycled, so the text is cleared to avoid showing a previous row's
            // mileage.
            holder.txtDistanceSpeed.setText("");
        }
        // The connector line is hidden under the final row only; with 5 records that is position
        // 4.
        if (position==size-1){
            holder.dottedView.setVisibility(View.GONE);
        } else {
            holder.dottedView.setVisibility(View.VISIBLE);
        }

        holder.txtCount.setText(String.valueOf(position+1));
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewSpeed extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDeviceTime)
        TView txtDeviceTime;
        @BindView(R.id.txtDistanceTravelled)
        TView txtDistanceTravelled;
        @BindView(R.id.txtDeviceAddress)
        TView txtDeviceAddress;
        @BindView(R.id.txtDistanceSpeed)
        TView txtDistanceSpeed;
        @BindView(R.id.dottedView)
        DottedLine dottedView;
        @BindView(R.id.imgFirstStart)
        TView txtCount;
        public ViewSpeed(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtDistanceSpeed.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Supplies the RecyclerView in IdletimeActivity with one row per PojoData from the report
 * response. Each row inflates item_ignition_reports into an IgnitionView holder whose text fields
 * are bound by ButterKnife. onBindViewHolder then writes the start and end times, the idle hours
 * and the two address views for the row at that position.
 */
package com.zalrodor.tracker.app.XSSecureReports.IdletimeReport;

import MYView.TView;

import Utils.DateFormate;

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

public class IdletimeAdapter extends RecyclerView.Adapter<IdletimeAdapter.IgnitionView> {
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Held as passed, not copied; getItemCount reads its size, so it must not be null.
     */
    private List<PojoData> data;

    IdletimeAdapter(Activity activity, List<PojoData> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public IgnitionView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters
        // while leaving the RecyclerView to attach it.
        return new IgnitionView(inflater.inflate(R.layout.item_ignition_reports, parent, false));
    }

    @Override
    public void onBindViewHolder(IgnitionView holder, int position) {
        PojoData pojoData = data.get(position);

        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(pojoData.getStartTime()));
        holder.txtDeviceTimeOff.setText(DateFormate.getonlyTimeHHMM(pojoData.getEndTime()));
        // Concatenating with an empty string turns the idle-hours value into text before it is
        // shown.
        holder.txtDistanceTravelled.setText(pojoData.getIdleTimeInhr() + "");
        P.getAddressFromLocation(P.convert(pojoData.getLatitude(), pojoData.getLongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOn));
        P.getAddressFromLocation(P.convert(pojoData.getLatitude(), pojoData.getLongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOff));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class IgnitionView extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDeviceTime)
        TView txtDeviceTime;
        @BindView(R.id.txtDeviceTimeOff)
        TView txtDeviceTimeOff;
        @BindView(R.id.txtDistanceTravelled)
        TView txtDistanceTravelled;
        @BindView(R.id.txtDeviceAddressOn)
        TView txtDeviceAddressOn;
        @BindView(R.id.txtDeviceAddressOff)
        TView txtDeviceAddressOff;

        IgnitionView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the rows of an ignition report, one per IgnitionReportResponse, in the order of the list
 * it is given. Each row shows the on and off times, a value derived from those two times, and
 * addresses for the start and end coordinates, which go through P with the row's address views as
 * targets. IgnitionView binds its fields through ButterKnife each time a row view is created.
 */
package com.zalrodor.tracker.app.XSSecureReports.Ignition;

import MYView.TView;

import PojoResponse.IgnitionReportResponse;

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

public class IgnitionReportAdapter extends RecyclerView.Adapter<IgnitionReportAdapter.IgnitionView> {
    private Activity activity;
    private List<IgnitionReportResponse> data;
    private LayoutInflater inflater;

    IgnitionReportAdapter(Activity activity, List<IgnitionReportResponse> data) {
        this.activity = activity;
        // The list is kept as given, not copied, and must be non-null because getItemCount reads
        // its size.
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public IgnitionView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        return new IgnitionView(inflater.inflate(R.layout.item_ignition_reports, parent, false));
    }

    @Override
    public void onBindViewHolder(final IgnitionView holder, int position) {
        IgnitionReportResponse ignition = data.get(position);
        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(ignition.getStart()));
        holder.txtDeviceTimeOff.setText(DateFormate.getonlyTimeHHMM(ignition.getEnd()));
        // Despite the field name, this text is built from the end and start times, not from any
        // distance value in the response.
        holder.txtDistanceTravelled.setText(DateFormate.formatMSeconds(DateFormate.getTime(ignition.getEnd(), ignition.getStart())));

        // P.getAddressFromLocation is called on every bind, including each rebinding of a recycled
        // holder while scrolling.
        P.getAddressFromLocation(P.convert(ignition.getStartlatitude(), ignition.getStartlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOn));
        P.getAddressFromLocation(P.convert(ignition.getEndlatitude(), ignition.getEndlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOff));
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

        IgnitionView(View view) {
            super(view);
            // Binds the five fields against this row's own view rather than the activity's.
            ButterKnife.bind(this, view);
        }
    }
}

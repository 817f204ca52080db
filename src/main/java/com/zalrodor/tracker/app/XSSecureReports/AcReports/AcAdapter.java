/*
 * Feeds a list of AC report records into a RecyclerView, one row per record. Rows are inflated
 * from the ignition report layout, and ButterKnife fills the holder's fields from that layout.
 * Binding a row writes the start and end times and a value computed from the two times, then
 * starts address lookups for the start and end coordinates.
 */
package com.zalrodor.tracker.app.XSSecureReports.AcReports;

import MYView.TView;

import PojoResponse.AcReportResponse;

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

public class AcAdapter extends RecyclerView.Adapter<AcAdapter.ACView> {
    private Activity activity;
    private List<AcReportResponse> data;
    private LayoutInflater inflater;

    public AcAdapter(Activity activity, List<AcReportResponse> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ACView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false takes layout params from the RecyclerView but
        // leaves attaching the row to it.
        return new ACView(inflater.inflate(R.layout.item_ignition_reports, parent, false));
    }

    @Override
    public void onBindViewHolder(ACView holder, int position) {
        AcReportResponse object = data.get(position);

        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(object.getStart()));
        holder.txtDeviceTimeOff.setText(DateFormate.getonlyTimeHHMM(object.getEnd()));
        // Despite the field name, this shows a value derived from the end and start times through
        // formatMSeconds, not a distance.
        holder.txtDistanceTravelled.setText(DateFormate.formatMSeconds(DateFormate.getTime(object.getEnd(), object.getStart())));


        // Every bind starts one lookup per endpoint, and each handler wraps the matching address
        // view, so a recycled row requests its addresses again.
        P.getAddressFromLocation(P.convert(object.getStartlatitude(), object.getStartlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOn));

        P.getAddressFromLocation(P.convert(object.getEndlatitude(), object.getEndlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddressOff));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ACView extends RecyclerView.ViewHolder {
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

        public ACView(View itemView) {
            super(itemView);
            ButterKnife.bind(ACView.this, itemView);
        }
    }
}

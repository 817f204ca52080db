/*
 * Feeds a list of distance-report responses to a RecyclerView, one row per response in list order.
 * Each bound row shows the start and end clock times, the distance with minus signs removed, an
 * elapsed time from end and start, and two address views. The address views are handed to
 * P.getAddressFromLocation with a new GeocoderHandler, so they are not set directly here.
 */
package com.zalrodor.tracker.app.XSSecureReports.DistanceReports;

import MYView.TView;

import PojoResponse.DistanceReportResponse;

import Utils.DateFormate;
import Utils.DottedLine;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class DistanceReportAdapter extends RecyclerView.Adapter<DistanceReportAdapter.DistanceView> {

    private Activity activity;
    private LayoutInflater inflater;
    private List<DistanceReportResponse> data;

    public DistanceReportAdapter(Activity activity, List<DistanceReportResponse> data) {
        this.activity = activity;
        this.data = data;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public DistanceView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params resolve against it.
        return new DistanceView(inflater.inflate(R.layout.item_distance_report, parent, false));
    }

    @Override
    public void onBindViewHolder(DistanceView holder, int position) {

        // The list is read live, so changing it without notifying the adapter leaves getItemCount
        // and the shown rows out of step.
        DistanceReportResponse response = data.get(position);

        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(response.getStart()));
        holder.txtDeviceTime2.setText(DateFormate.getonlyTimeHHMM(response.getEnd()));

        // replace removes every minus sign, so "-12.5" shows as "12.5 km Travelled"; a null
        // distance string throws here.
        holder.txtDistanceTravelled.setText(response.getDistancetravlled().replace("-", "") + " km Travelled");

        // getTime receives end first and start second, and its result goes straight to
        // formatMSeconds for display.
        holder.txtTimeTaken.setText(DateFormate.formatMSeconds(DateFormate.getTime(response.getEnd(), response.getStart())));

        // A new handler wrapping this holder's text view is built on every bind, once for the
        // start coordinates and once for the end ones.
        P.getAddressFromLocation(P.convert(response.getStartlatitude(), response.getStartlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddress1));
        P.getAddressFromLocation(P.convert(response.getEndlatitude(), response.getEndlongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddress2));


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    class DistanceView extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDeviceTime)
        TView txtDeviceTime;
        @BindView(R.id.txtDeviceAddress1)
        TView txtDeviceAddress1;
        @BindView(R.id.txtDistanceTravelled)
        TView txtDistanceTravelled;
        @BindView(R.id.txtTimeTaken)
        TView txtTimeTaken;
        @BindView(R.id.txtDeviceAddress2)
        TView txtDeviceAddress2;
        @BindView(R.id.txtDeviceTime2)
        TView txtDeviceTime2;
        @BindView(R.id.imgFirstStart)
        AppCompatImageView imgFirstStart;
        @BindView(R.id.imgLastStop)
        AppCompatImageView imgLastStop;
        @BindView(R.id.dottedView)
        DottedLine dottedView;

        public DistanceView(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, which onBindViewHolder relies on before
            // setting any text.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one stoppage per list row. Each row shows the stop time, how long the stop lasted, an
 * address looked up from its coordinates, and a one-based row number. A dotted connector appears
 * under every row except the last one.
 */
package com.zalrodor.tracker.app.XSSecureReports.StoppageReport;

import MYView.TView;

import PojoResponse.StoppageReportResponse;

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

public class StoppageAdapter extends RecyclerView.Adapter<StoppageAdapter.ViewSpeed> {
    private List<StoppageReportResponse> data;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The list length at construction; onBindViewHolder compares against it to find the last row,
     * while getItemCount reads the live list.
     */
    private int size;

    public StoppageAdapter(Activity activity, List<StoppageReportResponse> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
        this.size = data.size();
    }

    @Override
    public ViewSpeed onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewSpeed(inflater.inflate(R.layout.item_speed_and_stoopage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewSpeed viewSpeed, int position) {
        StoppageReportResponse response = data.get(position);
        viewSpeed.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(response.getStopDeviceTime()));

        // The coordinates become a location via P.convert, and the row's address view goes to a
        // P.GeocoderHandler so the lookup result can be shown there.
        P.getAddressFromLocation(P.convert(response.getLatitude(), response.getLongitude()), activity, new  P.GeocoderHandler(viewSpeed.txtDeviceAddress));

        // timediff holds seconds as a string and is multiplied by 1000 to give milliseconds, e.g.
        // "90" gives 90000; text that is not an integer throws NumberFormatException.
        viewSpeed.txtDistanceTravelled.setText(DateFormate.formatMSeconds(Integer.parseInt(response.getTimediff()) * 1000));
        // Visibility is set in both branches because holders are recycled; a reused last-row
        // holder would otherwise keep its connector hidden.
        if (position == size - 1) {
            viewSpeed.dottedView.setVisibility(View.GONE);
        } else {
            viewSpeed.dottedView.setVisibility(View.VISIBLE);
        }
        // Position 0 shows "1".
        viewSpeed.txtCount.setText(String.valueOf(position + 1));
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
        @BindView(R.id.dottedView)
        DottedLine dottedView;
        @BindView(R.id.imgFirstStart)
        TView txtCount;

        public ViewSpeed(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, so they are ready before the first
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}

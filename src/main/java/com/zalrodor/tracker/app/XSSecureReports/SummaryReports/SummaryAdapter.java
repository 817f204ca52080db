/*
 * Shows DSummary rows in a RecyclerView. Each row has the device time, a geocoded address, the
 * distance since the first row, the speed and a 1-based count. The constructor reads the first
 * row's mileage once. onBindViewHolder subtracts it from each row's mileage and shows the
 * difference divided by 1000 with two decimals. The list is held by reference, so rows the caller
 * appends later appear after notifyDataSetChanged. getItemCount reads the live size, while the
 * size field keeps its constructor value.
 */
package com.zalrodor.tracker.app.XSSecureReports.SummaryReports;

import MYView.TView;

import PojoResponse.DSummary;

import Utils.DateFormate;
import Utils.DottedLine;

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

import java.util.List;
import java.util.Locale;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.ViewSpeed> {

    private List<DSummary> data;
    private LayoutInflater inflater;
    private Activity activity;
    private int size, firstMilage;

    public SummaryAdapter(Activity activity, List<DSummary> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
        size = data.size();
        // Precondition: data must be non-empty, or get(0) throws. The mileage string is parsed as
        // a double and truncated toward zero, so "12345.9" becomes 12345, and a non-numeric value
        // throws NumberFormatException.
        firstMilage = (int) Double.parseDouble(data.get(0).getMileAge());
    }

    @Override
    public ViewSpeed onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewSpeed(inflater.inflate(R.layout.item_speed_and_stoopage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewSpeed holder, int position) {
        DSummary arrayListHTrips = data.get(position);
        holder.txtDeviceTime.setText(DateFormate.getonlyTimeHHMM(arrayListHTrips.getDeviceTime()));
        P.getAddressFromLocation(P.convert(arrayListHTrips.getLatitude(), arrayListHTrips.getLongitude()), activity, new P.GeocoderHandler(holder.txtDeviceAddress));
        if (position > 0) {
            // distance is measured from the first entry's mileage
            int currentMilage = (int) Double.parseDouble(arrayListHTrips.getMileAge());
            P.rint(currentMilage);
            P.rint(firstMilage);
            // Both mileages are truncated to int before subtracting. For example, 15800 minus
            // 12300 gives 3500, which is divided by 1000 to 3.5 and shown as "3.50 km".
            double distanceTotal = currentMilage - firstMilage;
            P.rint(distanceTotal);
            holder.txtDistanceTravelled.setText(String.valueOf(round(distanceTotal / 1000) + " km"));
        } else {
            // Row 0 is the reference point, so its distance is always shown as zero without
            // parsing its mileage again.
            holder.txtDistanceTravelled.setText("0 km");
        }
        holder.txtDistanceSpeed.setText(arrayListHTrips.getSpeedKPH() + " km/h");
        // Shown as 1-based, so position 0 displays "1".
        holder.txtCount.setText(String.valueOf((position + 1)));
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
        @BindView(R.id.txtDistanceSpeed)
        TView txtDistanceSpeed;
        @BindView(R.id.txtDeviceAddress)
        TView txtDeviceAddress;
        @BindView(R.id.dottedView)
        DottedLine dottedView;
        @BindView(R.id.imgFirstStart)
        TView txtCount;

        ViewSpeed(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder. onBindViewHolder overwrites the distance text on every bind,
            // so "0 km" is only the initial value.
            txtDistanceSpeed.setVisibility(View.VISIBLE);
            txtDistanceTravelled.setText("0 km");
        }
    }

    private String round(double value) {
        // Locale.US keeps a dot as the decimal separator on any device locale. %.2f rounds
        // half-up, so 3.456 becomes "3.46".
        return String.format(Locale.US, "%.2f", value);
    }
}

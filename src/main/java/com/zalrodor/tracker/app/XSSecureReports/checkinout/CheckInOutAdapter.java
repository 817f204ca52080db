/*
 * Fills a RecyclerView list of check-in/check-out records, one card for each DCheckInOut in the
 * list given to the constructor. Each row shows a 1-based counter and a route header only where
 * the route changes from the row above. It also shows the in time and in address. When an out time
 * is present, it shows the out time, the time between out and in, and the out address. Each
 * address view is cleared and then handed, with its coordinates, to P.getAddressFromLocation
 * wrapped in a P.GeocoderHandler.
 */
package com.zalrodor.tracker.app.XSSecureReports.checkinout;

import MYView.TView;

import PojoResponse.DCheckInOut;

import Utils.DateFormate;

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

public class CheckInOutAdapter extends RecyclerView.Adapter<CheckInOutAdapter.CheckView> {
    private List<DCheckInOut> data;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Route of the row before the one being bound (empty for the first row).
     */
    private String routeName = "";

    /**
     * The list is kept by reference, so the adapter sees later changes the caller makes to it. The
     * activity provides the inflater and is also passed to every address call.
     */
    CheckInOutAdapter(Activity activity, List<DCheckInOut> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public CheckView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CheckView(inflater.inflate(R.layout.item_checkinout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckView holder, int position) {
        DCheckInOut checkInOut = data.get(position);
        // Positions are 0-based, so the first row shows "1".
        holder.count.setText(String.valueOf(position + 1));

        // The route header is shown only when the route differs, ignoring case, from the previous
        // row's route, so consecutive rows on one route show it once.
        routeName = position == 0 ? "" : data.get(position - 1).getRouteName();
        // For example, with routes "A", "a", "B": row 0 compares against "" and shows "A", row 1
        // matches "A" ignoring case and hides, and row 2 shows "B". A first row whose route is
        // empty hides its header.
        if (!routeName.equalsIgnoreCase(checkInOut.getRouteName())) {
            this.routeName = checkInOut.getRouteName();
            holder.txtRouteName.setVisibility(View.VISIBLE);
            holder.txtRouteName.setText(routeName);
        } else holder.txtRouteName.setVisibility(View.GONE);

        // Without an out time, the three out fields are cleared rather than left alone, because a
        // recycled holder may still show values from an earlier record.
        if (P.isOk(checkInOut.getOutDeviceTime())) {
            holder.txtDateOut.setText(DateFormate.formateServerDate(checkInOut.getOutDeviceTime()));
            holder.txtTimeTaken.setText(DateFormate.formatMSeconds(DateFormate.getTime(checkInOut.getOutDeviceTime(), checkInOut.getInDeviceTime())));

            // Cleared before the call so a recycled row does not keep the previous record's
            // address text.
            holder.txtOutAddres.setText("");
            P.getAddressFromLocation(P.convert(checkInOut.getOutLatitude(), checkInOut.getOutLongitude()), activity, new P.GeocoderHandler(holder.txtOutAddres));
        } else {
            holder.txtDateOut.setText("");
            holder.txtTimeTaken.setText("");
            holder.txtOutAddres.setText("");
        }
        holder.txtDateIn.setText(DateFormate.formateServerDate(checkInOut.getInDeviceTime()));

        holder.txtInAddress.setText("");
        P.getAddressFromLocation(P.convert(checkInOut.getInLatitude(), checkInOut.getInLongitude()), activity, new P.GeocoderHandler(holder.txtInAddress));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CheckView extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDateOut)
        TView txtDateOut;
        @BindView(R.id.txtOutAddres)
        TView txtOutAddres;
        @BindView(R.id.txtTimeTaken)
        TView txtTimeTaken;
        @BindView(R.id.txtInAddress)
        TView txtInAddress;
        @BindView(R.id.txtDateIn)
        TView txtDateIn;
        @BindView(R.id.txtRouteName)
        TView txtRouteName;
        @BindView(R.id.count)
        TView count;

        CheckView(@NonNull View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);

        }
    }
}

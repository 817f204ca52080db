/*
 * Fills a RecyclerView with mileage report entries, one row per element of the list passed in.
 * onCreateViewHolder inflates item_milage_report and MilageView binds its text views through
 * ButterKnife. onBindViewHolder writes distance, fuel and two date texts from the entry at that
 * position, then calls setAnimation. setAnimation uses the shared lastPosition counter so P.upView
 * runs only when a position beyond every earlier one is bound.
 */
package com.zalrodor.tracker.app.XSSecureReports.MilageReports;

import MYView.TView;

import PojoResponse.MileageReportResponse;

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

public class MileageAdapter extends RecyclerView.Adapter<MileageAdapter.MilageView> {
    /**
     * Starts at -1 so that position 0 is animated on its first bind.
     */
    private int lastPosition = -1;
    private List<MileageReportResponse> mData;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read whatever it holds
     * at call time.
     */
    public MileageAdapter(Activity activity, List<MileageReportResponse> data) {
        this.mData = data;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public MilageView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_milage_report, parent, false);
        MilageView holder = new MilageView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MilageView holder, int position) {
        MileageReportResponse model = mData.get(position);
        holder.txtDistanceValue.setText(model.getKm());
        holder.txtFuelValue.setText(model.getFuelconsumed());
        // A midnight time is appended to the entry's date, so the formatter receives a full
        // date-time string.
        holder.txtOnlyDate.setText(DateFormate.getonlyDateDDMMMYYYY(model.getDate() + " 00:00:00"));
        holder.txtOnlyTime.setText(DateFormate.getonlyWeek(model.getDate() + " 00:00:00"));
        setAnimation(holder.itemView, position);
    }

    class MilageView extends RecyclerView.ViewHolder {
        @BindView(R.id.txtOnlyTime)
        TView txtOnlyTime;
        @BindView(R.id.txtOnlyDate)
        TView txtOnlyDate;
        @BindView(R.id.txtDistanceValue)
        TView txtDistanceValue;
        @BindView(R.id.txtFuelValue)
        TView txtFuelValue;

        public MilageView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Binding positions 0, 1, 2 animates all three and leaves lastPosition at 2. Scrolling back to
     * 1 skips the animation, because 1 > 2 is false.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            P.upView(activity, viewToAnimate);
            lastPosition = position;
        }
    }
}

/*
 * Binds one row per daily attendance record into a RecyclerView list. onCreateViewHolder inflates
 * item_attendance_daily, ViewHolder caches its seven text views by id, and onBindViewHolder fills
 * them from the record at the given position. The list is stored by reference, so the caller owns
 * it and later edits to it affect what the adapter reports.
 */
package com.zalrodor.tracker.app.Attendance;

import MYView.TView;

import Utils.DateFormate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class AdapterAttndDaily extends RecyclerView.Adapter<AdapterAttndDaily.ViewHolder> {


  private Context context;
  private List<DailyAttendanceD> adapterlist;

  public AdapterAttndDaily(Context context, List<DailyAttendanceD> adapterlist) {
    this.context = context;
    this.adapterlist = adapterlist;
  }

  @Override
  public AdapterAttndDaily.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_daily, parent, false);
    return new AdapterAttndDaily.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AdapterAttndDaily.ViewHolder holder, int position) {

    DailyAttendanceD adpterData = adapterlist.get(position);

    // The two heading labels are set on every bind rather than once in the holder, so every reused
    // holder shows the texts for the TXT_PICK and TXT_DROP keys.
    holder.Hpick.setText(P.Lng("TXT_PICK"));
    holder.Hdrop.setText(P.Lng("TXT_DROP"));
    holder.name.setText(adpterData.getName());
    holder.routename.setText(adpterData.getRouteName());
    holder.address.setText(adpterData.getStoppageName());
    // Both times go through DateFormate.formateServerDate; the pickup column shows the record's
    // completion time, not a separate pickup field.
    holder.pick.setText(DateFormate.formateServerDate(adpterData.getCompletionAt()));
    holder.drop.setText(DateFormate.formateServerDate(adpterData.getDropTime()));

  }

  @Override
  public int getItemCount() {
    return adapterlist.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views are looked up once per holder so binding avoids repeated findViewById calls; Hpick and
     * Hdrop hold the column headings and the rest hold per-record values.
     */
    private TView routename, name, address, pick, drop, Hpick, Hdrop;

    ViewHolder(View view) {
      super(view);
      routename = (TView) view.findViewById(R.id.routename);
      name = (TView) view.findViewById(R.id.studentnamee);
      address = (TView) view.findViewById(R.id.address);
      pick = (TView) view.findViewById(R.id.valuepickup);
      drop = (TView) view.findViewById(R.id.valuedrop);
      Hpick = (TView) view.findViewById(R.id.headingpickup);
      Hdrop = (TView) view.findViewById(R.id.headingdrop);

    }
  }

}

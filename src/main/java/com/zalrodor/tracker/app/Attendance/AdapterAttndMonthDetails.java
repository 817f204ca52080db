/*
 * Renders a day's attendance events as a vertical timeline. Each row gets a colored circle, a
 * check-in or check-out time, the stop name and the route name from one MonthlyAttenDetailPojoD.
 * Rows are built from item_attend_month_detail, and the bind step picks the circle color and label
 * from the record's type string. The timeline follows the order of the list the caller supplies.
 */
package com.zalrodor.tracker.app.Attendance;

import Utils.DateFormate;
import Utils.DottedLine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class AdapterAttndMonthDetails extends RecyclerView.Adapter<AdapterAttndMonthDetails.ViewHolder> {


  private Context context;
  private List<MonthlyAttenDetailPojoD> adapterlist;

  public AdapterAttndMonthDetails(Context context, List<MonthlyAttenDetailPojoD> adapterlist) {
    this.context = context;
    this.adapterlist = adapterlist;
  }

  @Override
  public AdapterAttndMonthDetails.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_month_detail, parent, false);
    return new AdapterAttndMonthDetails.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AdapterAttndMonthDetails.ViewHolder holder, int position) {

   MonthlyAttenDetailPojoD adpterData = adapterlist.get(position);


    // The first entry has no line above its circle; recycled holders need it back
    if (position==0){
      holder.d1.setVisibility(View.INVISIBLE);
    } else {
      holder.d1.setVisibility(View.VISIBLE);
    }

    // Matching is case-insensitive, so "pickup", "PICKUP" and "CheckIn" all take this green
    // check-in branch. Every other type value, including an empty string, falls to the red
    // check-out branch.
    if (adpterData.getType().equalsIgnoreCase("PICKUP")||adpterData.getType().equalsIgnoreCase("CHECKIN")){
      // The drawable is resolved from the adapter's context on each bind, so that context must
      // stay valid while the list is shown.
      holder.tvcircle.setBackground(context.getResources().getDrawable(R.drawable.green_circule));
      holder.tvtime.setText(P.Lng("TXT_CHECK_IN")+" "+ DateFormate.formateServerDate(adpterData.getCompletionAt()));
      holder.tvaddress.setText(adpterData.getStoppageName());
      holder.tvroutename.setText(adpterData.getRouteName());
    }else {
      // Both branches set route name, time and stop name, so a recycled row never keeps text from
      // a row of the other type.
      holder.tvroutename.setText(adpterData.getRouteName());
      holder.tvcircle.setBackground(context.getResources().getDrawable(R.drawable.red_circule));
      holder.tvtime.setText(P.Lng("TXT_CHECK_OUT") +" "+DateFormate.formateServerDate(adpterData.getCompletionAt()));
      holder.tvaddress.setText(adpterData.getStoppageName());
    }


  }

  @Override
  public int getItemCount() {
    return adapterlist.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * tvcircle is a TextView used only for its background drawable; this adapter never sets its
     * text.
     */
    private TextView tvroutename, tvtime, tvaddress,tvcircle;
    private DottedLine d1,d2;

    ViewHolder(View view) {
      super(view);
      tvroutename = (TextView) view.findViewById(R.id.tvroutename);
      tvtime = (TextView) view.findViewById(R.id.tvtime);
      tvaddress = (TextView) view.findViewById(R.id.tvaddress);
      tvcircle=(TextView)view.findViewById(R.id.imgCircle);
      d1=(DottedLine)view.findViewById(R.id.dottedView1);
      d2=(DottedLine)view.findViewById(R.id.dottedView2);

    }
  }
}

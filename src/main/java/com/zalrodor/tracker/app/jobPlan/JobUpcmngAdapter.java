/*
 * Shows a list of PdMyJobs as rows inflated from layout_upcmngjob. Each row gets the job's name,
 * address, ticket number, formatted job time, assigner and details as scrolling text, plus its
 * estimated minutes written as hours and minutes. A date header appears on a row only when its
 * creation date differs from the previous row's, so jobs that share a date get a single header
 * only when they sit next to each other in the list. The fields response and date are overwritten
 * during binding and carry nothing from one row to the next.
 */
package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;

import Utils.DateFormate;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;
import java.util.List;

public class JobUpcmngAdapter extends RecyclerView.Adapter<JobUpcmngAdapter.ViewHolder> {
    /**
     * The caller's list object itself, with no copy made; if it is null, getItemCount throws
     * NullPointerException.
     */
    private List<PdMyJobs> listJob;
    /**
     * Both fields are rewritten by onBindViewHolder. date starts as "0" and changes only when a
     * header row binds.
     */
    private PdMyJobs response;
    private String date="0";


    public JobUpcmngAdapter(List<PdMyJobs> responses) {
        listJob = responses;
    }

    @Override
    public JobUpcmngAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the layout parameters from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_upcmngjob, parent, false);
        ViewHolder holder = new JobUpcmngAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(listJob.size()>0){
            response = listJob.get(position);
            if(response!=null){
                // A MARQUEE ellipsis scrolls only while the view is selected, so each field gets
                // setSelected(true) before its text.
                holder.txtNameValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtNameValue.setSelected(true);
                holder.txtNameValue.setText(response.getName());
                holder.txtAdressValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAdressValue.setSelected(true);
                holder.txtAdressValue.setText(response.getAddress());
                holder.txtTcktValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtTcktValue.setSelected(true);
                holder.txtTcktValue.setText(response.getTicketNo());
                holder.txtTimeValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtTimeValue.setSelected(true);
                holder.txtTimeValue.setText(DateFormate.formateServerDate(response.getJobTime()));
                holder.txtAssByValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAssByValue.setSelected(true);
                holder.txtAssByValue.setText(response.getAssignedBy());
                holder.txtDetailValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtDetailValue.setSelected(true);
                holder.txtDetailValue.setText(response.getJobDetails());
                // Keeps the part of createdAt before the first space, so "D T" gives "D", and only
                // that part is compared below; a null createdAt throws NullPointerException.
                String createdDate=response.getCreatedAt().split(" ")[0];
                // A header starts each run of rows with the same creation date.
                if(position==0 || !listJob.get(position-1).getCreatedAt().split(" ")[0].equalsIgnoreCase(createdDate)){
                    date=createdDate;
                    holder.txtTime.setVisibility(View.VISIBLE);
                    Calendar calendar=Calendar.getInstance();
                    String[] split = DateFormate.format_Date(date).split(" ");
                    // Both sides pass through format_Date, the current time is first cut at its
                    // first space, and a match shows P.Lng("TXT_TODAY") in place of the date.
                    if(DateFormate.format_Date(date).equalsIgnoreCase(DateFormate.format_Date(DateFormate.getCurrentTime().split(" ")[0]))){
                        holder.txtTime.setText(P.Lng("TXT_TODAY"));
                    }else{
                        holder.txtTime.setText(DateFormate.format_Date(date));
                    }

                }else{
                    holder.txtTime.setVisibility(View.GONE);
                }
                // getEstimatedTime must hold an integer string, or parseInt throws
                // NumberFormatException; "90" is shown as "(1h :30m)".
                holder.txtEstTime.setText("("+changeTime(Integer.parseInt(response.getEstimatedTime()))+")");
            }

        }

    }

    /**
     * Minutes become hours and minutes: a and b start at 0 from "00:00", and then 90 gives a=1,
     * b=30 and "1h :30m", while 120 gives b=0 and just "2h". Java division truncates, so -30 gives
     * "0h :-30m".
     */
    private String changeTime(int estimatedTime) {
        String stringTime="00:00";
        int a=Integer.parseInt(stringTime.substring(0,1));//hour
        int b=Integer.parseInt(stringTime.substring(3,4));//min
        a=estimatedTime/60+a;
        b=estimatedTime%60+b;
        String astring=a+"h :"+b+"m";
        if(b==0){
            astring=a+"h";
        }
        return astring;
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which bind to nothing.
        return listJob.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_tcktValue)
        AppCompatTextView txtTcktValue;
        @BindView(R.id.txtNameValue)
        AppCompatTextView txtNameValue;
        @BindView(R.id.txtAdressValue)
        AppCompatTextView txtAdressValue;
        @BindView(R.id.txtTimeValue)
        AppCompatTextView txtTimeValue;
        @BindView(R.id.txtDetailValue)
        AppCompatTextView txtDetailValue;
        @BindView(R.id.txtAssByValue)
        AppCompatTextView txtAssByValue;
        @BindView(R.id.txtTime)
        AppCompatTextView txtTime;
        @BindView(R.id.txtEstTime)
        AppCompatTextView txtEstTime;



        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields above through
            // JobUpcmngAdapter$ViewHolder_ViewBinding, and it throws if the row layout lacks any
            // of those ids.
            ButterKnife.bind(this, view);
        }


    }


}

/*
 * Shows expense records as rows in a RecyclerView and lets the user open an unapproved one for
 * editing. The adapter reads each ViewExpenseD from the list it was given and fills a row's text
 * views from it. It switches the row between an approved look and an editable look based on the
 * record's approved status. Each ViewHolder finds its views once and installs an edit listener; at
 * tap time that listener looks up the row's current record and starts AddExpenseActivity with that
 * record's keys.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import Utils.SessionPraference;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseD;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> {

    /**
     * Held by reference: getItemCount and the click handler read the same list the caller passed
     * in, so changes to that list need a RecyclerView notify call before they show.
     */
    private List<ViewExpenseD> myList;
    private SessionPraference session;
    private Context context;

    public ExpenseAdapter(Context context, List<ViewExpenseD> myList) {
        this.context = context;
        this.myList = myList;
        session = new SessionPraference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewExpenseD d = myList.get(position);
        // The two heading labels get their text from P.Lng keys on every bind.
        holder.headApprovedamount.setText(P.Lng("APPROVED_AMOUNT"));
        holder.headby.setText(P.Lng("TXT_BY"));
        holder.tvPrice.setText(d.getCost());
        holder.tvvaluedate.setText(d.getDateTime());
        holder.tvPaymentMode.setText(d.getPaymentMode());
        holder.tvvalueexpense.setText(d.getName());
        holder.tvvaluereceipt.setText(d.getReceiptNumber());
        holder.tvvaluecomment.setText(d.getRemarks());
        holder.tvvalueapprovedamount.setText(d.getApprovedAmount());
        holder.tvvalueemail.setText(d.getApprovedBy());
        // Only a status equal to "1", ignoring case, counts as approved; any other value shows the
        // edit icon, and getApprovedStatus() must not return null here.
        if (d.getApprovedStatus().equalsIgnoreCase("1")){
            holder.imgApproved.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.headApprovedamount.setVisibility(View.VISIBLE);
            holder.headby.setVisibility(View.VISIBLE);
        }else{
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgApproved.setVisibility(View.GONE);
            holder.headApprovedamount.setVisibility(View.GONE);
            holder.headby.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TView tvPrice,tvvaluedate,tvPaymentMode,tvvalueexpense,tvvaluereceipt;
        private TView tvvaluecomment,tvvalueapprovedamount,tvvalueemail,headApprovedamount,headby;
        private ImageView imgEdit,imgApproved;
        ViewHolder(View view){
            super(view);
            tvPrice = view.findViewById(R.id.valueprice);
            tvvaluedate=view.findViewById(R.id.valuedate);
            tvPaymentMode = view.findViewById(R.id.valuepaymentmode);
            tvvalueexpense = view.findViewById(R.id.valueexpense);
            tvvaluereceipt = view.findViewById(R.id.valuereceipt);
            tvvaluecomment=view.findViewById(R.id.valuecomment);
            tvvalueapprovedamount = view.findViewById(R.id.valueapprovedamount);
            tvvalueemail=view.findViewById(R.id.valueemail);
            headApprovedamount = view.findViewById(R.id.headngapprovedaccount);
            headby = view.findViewById(R.id.headingby);
            imgEdit=view.findViewById(R.id.imgEditExpense);
            imgApproved = view.findViewById(R.id.imgApprovedExpense);

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent i = new Intent(context,AddExpenseActivity.class);
                  // getAdapterPosition() is read at tap time, so the record used is the one the
                  // row shows now, not the one it showed when the holder was created.
                  i.putExtra("DEVICEID",myList.get(getAdapterPosition()).getDeviceID());
                  i.putExtra("ID",myList.get(getAdapterPosition()).getId());
                  i.putExtra("ACCOUNTID",myList.get(getAdapterPosition()).getAccountID());
                  // AddExpenseActivity receives the row's device, id and account values, with
                  // ISUPDATE set to true.
                  i.putExtra("ISUPDATE",true);
                  context.startActivity(i);
                }
            });
        }
    }
}

/*
 * Shows a list of fuel records as rows of the item_fuelassesmnt layout, one record per row at the
 * same index in the list given to the constructor. Each bind fills the row from a PojoViewFuelD
 * and sets the heading texts by key through P.Lng. The approval status picks which of two icons
 * shows. Tapping the edit icon opens AddfuelActivity for that row's record, passing its fuel and
 * account ids and an ISUPDATE flag. The list is stored by reference, not copied, so the adapter
 * always reads the list object the caller passed in.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelD;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class FuelAdapter extends RecyclerView.Adapter<FuelAdapter.ViewHolder> {
    private List<PojoViewFuelD> myList;
    private Context context;
    private SessionPraference session;
    public FuelAdapter(Context context, List<PojoViewFuelD> myList) {
        this.context = context;
        this.myList = myList;
        session = new SessionPraference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuelassesmnt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PojoViewFuelD myVal = myList.get(position);
        // Heading texts are set on every bind rather than once in the ViewHolder, so each row
        // takes them from P.Lng at bind time.
        holder.headingLitre.setText(P.Lng("TXT_LITRE"));
        holder.headingRecpNo.setText(P.Lng("RECP_NO") );
        holder.date.setText(DateFormate.formateServerDate(myVal.getCreatedAt()));
        holder.tvLtr.setText(myVal.getFuelLtr());
        holder.vehicleNumber.setText(myVal.getAssetName());
        holder.valuemoney.setText(myVal.getTotalAmount());
        // The rate is shown with a per-litre suffix, so a rate of "95.5" appears as "95.5/L".
        holder.fuelPrice.setText(myVal.getFuelRate() + "/L");
        // Both branches set the text because rows are recycled; without the else, a row reused for
        // a record with a null approver would keep the previous record's approver.
        if(myVal.getApprovedBy() !=null)
            holder.approvedby.setText(P.Lng("TXT_BY")+ " " +myVal.getApprovedBy());
        else
        holder.approvedby.setText(P.Lng("APPROVED_BY")+ " --");

        holder.paymentmode.setText(myVal.getPaymentMode());

        holder.repNo.setText(myVal.getRecipetNumber());
        // Only a status equal to "1", compared ignoring case, counts as approved: the approved
        // icon shows and the edit icon hides. Any other value, such as "0", shows the edit icon.
        // Each branch sets both icons so a recycled row never shows both or neither.
        if (myVal.getApprovedStatus().equalsIgnoreCase("1")) {
            holder.imgApproved.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
        } else {
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgApproved.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return myList.size();
    }

    /**
     * The holder is an inner, non-static class so its click listener can reach the adapter's
     * context and myList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView tvLtr, vehicleNumber, valuemoney, fuelPrice, approvedby, paymentmode, repNo,headingLitre,headingRecpNo,date;
        private ImageView imgEdit, imgApproved;
        ViewHolder(View view) {
            super(view);
            tvLtr = view.findViewById(R.id.valueLitre);
            vehicleNumber = view.findViewById(R.id.vehicleNumber);
            valuemoney = view.findViewById(R.id.valuemoney);
            // The rate text goes into the view with id valuemoney2, not a separate price id.
            fuelPrice = view.findViewById(R.id.valuemoney2);
            approvedby = view.findViewById(R.id.approvedby);
            // The payment mode is shown in the view with id cash, whatever the mode value is.
            paymentmode = view.findViewById(R.id.cash);
            repNo = view.findViewById(R.id.recpNo);
            imgEdit = view.findViewById(R.id.imgEdit);
            imgApproved = view.findViewById(R.id.imgApproved);
            headingLitre=view.findViewById(R.id.headingLitre);
            headingRecpNo=view.findViewById(R.id.headingrecpNo);
            date=view.findViewById(R.id.date);
            // The listener is attached once per holder, not on each bind, so it reads the holder's
            // current position when clicked instead of holding on to one record.
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, AddfuelActivity.class);
                    intent.putExtra("FUELID",myList.get(getAdapterPosition()).getFuelID());
                    intent.putExtra("ACCOUNTID",myList.get(getAdapterPosition()).getAccountID());
                    // ISUPDATE true marks this as editing an existing record; the floating button
                    // in FuelFragment opens AddfuelActivity through P.open without these extras.
                    intent.putExtra("ISUPDATE",true);
                    context.startActivity(intent);
                }
            });
        }
    }
}

/*
 * Shows payment options as rows, one string per row, in the item_groups layout. That layout is
 * shared with the group and vehicle adapters. Each string is shown exactly as given, with no
 * lookup of text by key. No click handling is attached in this adapter. The list is stored by
 * reference, so the count and every bind read the caller's list.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class PaymentDialogAdapter extends RecyclerView.Adapter<PaymentDialogAdapter.ViewHolder> {
    private List<String> paymentList;
    public Context context;
    public PaymentDialogAdapter(Context context, List<String> paymentList) {
        this.paymentList = paymentList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the group row layout and its item_groupTv text view, so the field name groupname
        // holds a payment option here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groups, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String myVal = paymentList.get(position);
        // The string is shown as-is, so any translation must already be applied in the list passed
        // in.
        holder.groupname.setText(myVal);

    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView groupname;
        ViewHolder(View view) {
            super(view);
            groupname = view.findViewById(R.id.item_groupTv);
        }
    }
}

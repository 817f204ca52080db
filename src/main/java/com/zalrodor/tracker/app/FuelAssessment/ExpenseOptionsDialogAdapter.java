/*
 * Lists ExpenceModel entries by name in a RecyclerView, using the item_groups row layout. It keeps
 * the list it is given and sets each row's single text view from that entry's getName(); no click
 * handling is attached here.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import PojoResponse.ExpenceModel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class ExpenseOptionsDialogAdapter extends RecyclerView.Adapter<ExpenseOptionsDialogAdapter.ViewHolder> {
    private List<ExpenceModel> paymentList;
    public Context context;

    public ExpenseOptionsDialogAdapter(Context context,List<ExpenceModel> paymentList) {
        this.paymentList=paymentList;
        this.context=context;
    }

    @NonNull
    @Override
    public ExpenseOptionsDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groups, parent, false);
        return new ExpenseOptionsDialogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseOptionsDialogAdapter.ViewHolder holder, int position) {
        holder.groupname.setText(paymentList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not be null.
        return paymentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TView groupname;
        ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a row only sets its text.
            groupname = view.findViewById(R.id.item_groupTv);
        }
    }
}

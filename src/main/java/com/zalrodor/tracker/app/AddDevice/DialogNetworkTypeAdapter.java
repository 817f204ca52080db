/*
 * Feeds a list of network operators into a RecyclerView for the picker dialog in AddSimActivity,
 * one row per operator showing its name.
 */
package com.zalrodor.tracker.app.AddDevice;

import MYView.TView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class DialogNetworkTypeAdapter extends RecyclerView.Adapter<DialogNetworkTypeAdapter.ViewHolder> {
    public Context context;
    private List<PDnetworkType> catList;

    /**
     * The list is kept by reference; its positions must match the indexes the dialog's item click
     * reads from the same list.
     */
    public DialogNetworkTypeAdapter(Context context, List<PDnetworkType> catList) {
        this.catList = catList;
        this.context = context;
    }

    @NonNull
    @Override
    public DialogNetworkTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
        return new DialogNetworkTypeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogNetworkTypeAdapter.ViewHolder holder, int position) {
        PDnetworkType pdcategory = catList.get(position);
        holder.catname.setText(pdcategory.getOperatorName());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, which leaves the dialog's list blank.
        return catList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TView catname;

        ViewHolder(View itemView) {
            super(itemView);
            catname = itemView.findViewById(R.id.item_catTv);
        }
    }
}

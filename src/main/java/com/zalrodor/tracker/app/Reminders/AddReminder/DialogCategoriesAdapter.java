/*
 * Shows PojoGetCategoriesD items in a RecyclerView, one row per element. Each row is inflated from
 * item_categories and shows only the category name. The adapter keeps the caller's list itself,
 * not a copy, so later changes to that list show only once the adapter is notified.
 */
package com.zalrodor.tracker.app.Reminders.AddReminder;

import MYView.TView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class DialogCategoriesAdapter extends RecyclerView.Adapter<DialogCategoriesAdapter.ViewHolder> {

    private List<PojoGetCategoriesD> catList;

    public Context context;

    public DialogCategoriesAdapter(Context context, List<PojoGetCategoriesD> catList) {
        this.catList = catList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categories, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PojoGetCategoriesD catModel = catList.get(position);
        holder.catname.setText(catModel.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TView catname;

        ViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder and reused each time the row is rebound.
            catname = (TView) view.findViewById(R.id.item_catTv);
        }
    }
}

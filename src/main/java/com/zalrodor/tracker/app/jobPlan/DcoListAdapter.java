package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PduploadList;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * One row per document type that can be uploaded. Callers handle row taps themselves
 * (MyRecycleItemClick) and index the same list.
 */
public class DcoListAdapter extends RecyclerView.Adapter<DcoListAdapter.ViewHolder> {
    private Activity activity;
    private List<PduploadList> docTypes;

    public DcoListAdapter(Activity activity, List<PduploadList> docTypes) {
        this.activity = activity;
        this.docTypes = docTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_doc_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(docTypes.get(position).getShortCode());
    }

    @Override
    public int getItemCount() {
        return docTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.docTypeName);
        }
    }
}

package com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter;

import PojoResponse.PojoAssignJob.PdCategoryType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter showing one category name per row.
 */
public class CategoryAdapter extends BaseAdapter {
    private List<PdCategoryType> categories;
    private LayoutInflater inflater;

    public CategoryAdapter(Context context, List<PdCategoryType> categories) {
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(categories.get(i).getCategoryName());
        return view;
    }
}

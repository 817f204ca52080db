package com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter;

import PojoResponse.PojoAssignJob.PdSelectClient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter showing one employee ("client") name per row.
 */
public class ClientAdapter extends BaseAdapter {
    private List<PdSelectClient> clients;
    private LayoutInflater inflater;

    public ClientAdapter(Context context, List<PdSelectClient> clients) {
        this.clients = clients;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return clients.size();
    }

    @Override
    public Object getItem(int i) {
        return clients.get(i);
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
        ((TextView) view.findViewById(android.R.id.text1)).setText(clients.get(i).getName());
        return view;
    }
}

package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.Complaints.PojoDocuments.GetDocumentD;
import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * A page of DocumentViewActivity. onCreateView casts the host, so attaching this fragment to any
 * other activity throws ClassCastException.
 */
public class FragmentClientDocument extends Fragment {
    DocumentViewActivity activity;
    RecyclerView recyclerView;
    TView txtNoDataFound;
    private List<GetDocumentD> dataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the layout's root view are not
        // applied.
        View view = inflater.inflate(R.layout.complaint_rvdocument, null, false);
        activity = (DocumentViewActivity) getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleDooc);
        txtNoDataFound = (TView) view.findViewById(R.id.noData);
        getComplaintDocument();
        return view;
    }

    private void getComplaintDocument() {
    }

    /**
     * Each call creates a fresh layout manager and adapter for the given list.
     */
    private void setAdapter(List<GetDocumentD> dataList) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);

        AdapterClientDocumnt adapter = new AdapterClientDocumnt(activity, dataList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Shows the list only for a non-empty dataList. A null or empty list shows the no-data text
     * instead.
     */
    private void setView() {
        if (dataList != null && dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
            setAdapter(dataList);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }


}

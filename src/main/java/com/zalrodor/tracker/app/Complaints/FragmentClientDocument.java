/*
 * Loads every document of the host's complaint through getComplaintDocuments and keeps only those
 * whose user type matches this page's admin flag. It shows them with AdapterClientDocumnt, or an
 * empty-state text when there are none. The load starts from onCreateView, so it runs again each
 * time the view is recreated. The callbacks touch views only while the fragment is added.
 */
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
import android.widget.Toast;

import com.zalrodor.tracker.app.Complaints.PojoDocuments.GetDocumentD;
import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocD;
import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A page of DocumentViewActivity: the documents of its complaint uploaded by an admin (ADMIN page,
 * argument "admin" true) or by anyone else (CLIENT page). onCreateView casts the host, so attaching
 * this fragment to any other activity throws ClassCastException.
 */
public class FragmentClientDocument extends Fragment {
    /**
     * Host activity, cast in onCreateView; it supplies complaintId and the context for the adapter
     * and toasts.
     */
    DocumentViewActivity activity;
    RecyclerView recyclerView;
    TView txtNoDataFound;
    private List<GetDocumentD> dataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        View view = inflater.inflate(R.layout.complaint_rvdocument, null, false);
        activity = (DocumentViewActivity) getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleDooc);
        txtNoDataFound = (TView) view.findViewById(R.id.noData);
        txtNoDataFound.setText(P.Lng("NO_DATA_FOUND"));
        getComplaintDocument();
        return view;
    }

    /**
     * Factory used by DocumentViewActivity; the flag goes into the arguments bundle, so it
     * survives fragment recreation.
     */
    static FragmentClientDocument of(boolean admin) {
        FragmentClientDocument fragment = new FragmentClientDocument();
        Bundle args = new Bundle();
        args.putBoolean("admin", admin);
        fragment.setArguments(args);
        return fragment;
    }

    private void getComplaintDocument() {
        // With no arguments the flag is false, so such a fragment acts as the client page.
        final boolean admin = getArguments() != null && getArguments().getBoolean("admin");
        GlobalApp.getRestService().getComplaintDocuments(activity.complaintId, "", "", "", new Callback<ViewDocH>() {
            @Override
            public void success(ViewDocH viewDocH, Response response) {
                if (viewDocH.getCode() == 1001) {
                    // The list is rebuilt only on code 1001; otherwise the previous list, or null,
                    // stays.
                    dataList = new ArrayList<>();
                    for (ViewDocD doc : viewDocH.getData()) {
                        // Keeps a document when its admin status equals this page's flag. With
                        // admin true, user type "Admin" is kept and "Client" is dropped; with
                        // admin false it is the reverse, and a null user type counts as non-admin.
                        if (admin == "admin".equalsIgnoreCase(doc.getUserType())) {
                            dataList.add(doc);
                        }
                    }
                }
                // The response can arrive after the fragment has left its activity; isAdded skips
                // the view updates then.
                if (isAdded()) {
                    setView();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The same guard covers the failure path, including the toast.
                if (isAdded()) {
                    setView();
                    Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each call sets a fresh layout manager and adapter, replacing any from an earlier load.
     */
    private void setAdapter(List<GetDocumentD> dataList) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);

        AdapterClientDocumnt adapter = new AdapterClientDocumnt(activity, dataList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Null and empty lists both show the NO_DATA_FOUND text instead of the RecyclerView.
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

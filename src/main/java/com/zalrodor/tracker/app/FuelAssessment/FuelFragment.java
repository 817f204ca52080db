/*
 * Lists the fuel records for the account stored in the session. The list is fetched from the REST
 * service each time the fragment resumes, with a progress dialog shown until the callback runs. A
 * response with code 1001 replaces the list and attaches a new FuelAdapter; any other code, or a
 * failed request, shows the no-data text and removes the adapter. The floating button opens
 * AddfuelActivity. When that activity closes, the fragment resumes and the list reloads.
 */
package com.zalrodor.tracker.app.FuelAssessment;

import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelD;
import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FuelFragment extends Fragment {

    @BindView(R.id.fuelrv)
    RecyclerView fuelrv;
    @BindView(R.id.nodata)
    TView nodata;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the fuelrv and nodata
     * fields are only set between those two calls.
     */
    Unbinder unbinder;
    private Activity activity;
    private SessionPraference session;
    /**
     * Replaced by each successful response and handed by reference to the new adapter.
     */
    private List<PojoViewFuelD> list;
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        session = new SessionPraference(activity);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the list every time the fragment
        // comes back to the front, for example after adding or editing a record.
        getFuel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets fuelrv and nodata to null; the network callbacks check fuelrv for null to
        // detect this.
        unbinder.unbind();
    }

    @OnClick(R.id.fabSort)
    public void onClick() {
        P.open(activity, AddfuelActivity.class, false);
    }

    private void setAdapter() {
        // A new adapter and layout manager are created on every successful load, so rows always
        // reflect the latest list.
        FuelAdapter adapter = new FuelAdapter(activity, list);
        fuelrv.setLayoutManager(new LinearLayoutManager(activity));
        fuelrv.setAdapter(adapter);
    }


    private void getFuel() {
        // The dialog is shown before the request so it covers the whole wait; both callbacks
        // dismiss it.
        showdilog();
        // The two leading arguments are passed as empty strings, and the account id is read from
        // the session under the key "accountID".
        GlobalApp.getRestService().getFuel("", "",
                session.get("accountID"), new Callback<PojoViewFuelH>() {
                    @Override
                    public void success(PojoViewFuelH pojo, Response response) {
                        // The dialog is cleared to null after dismissing, so a later showdilog
                        // finds nothing left to dismiss.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        // fuelrv is null when the view was destroyed before the response arrived;
                        // returning here avoids touching views that have been released.
                        if (fuelrv == null) {
                            return;
                        }
                        // Only code 1001 is treated as data. Any other code shows the no-data text
                        // and removes the adapter, so rows from an earlier load do not stay on
                        // screen.
                        if (pojo.getCode() == 1001) {
                            list = pojo.getData();
                            nodata.setVisibility(View.GONE);
                            setAdapter();
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setText(P.Lng("NO_DATA_FOUND"));
                            fuelrv.setAdapter(null);
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        if (fuelrv == null) {
                            return;
                        }
                        // A failed request is shown to the user in the same way as an empty
                        // result.
                        nodata.setText(P.Lng("NO_DATA_FOUND"));
                        nodata.setVisibility(View.VISIBLE);
                        fuelrv.setAdapter(null);
                    }
                });

    }

    private void showdilog() {
        // If a second load starts before the first finishes, the old dialog is dismissed so only
        // one stays on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage(P.Lng("WAIT"));
        // The dialog cannot be cancelled, so only the success or failure callback removes it.
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        dialog.show();
    }
}

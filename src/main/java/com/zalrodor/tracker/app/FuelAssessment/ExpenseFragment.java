/*
 * Lists the current account's expenses in a RecyclerView and fetches them again each time the
 * fragment resumes. getExpense() shows a blocking progress dialog and asks the REST service for
 * expenses using the session's accountID. On reply it either installs a new ExpenseAdapter or
 * shows a no-data message. A tap on the add button opens AddExpenseActivity. The view fields are
 * bound in onCreateView and unbound in onDestroyView, and the reply handlers check for that before
 * touching them.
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

import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseD;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExpenseFragment extends Fragment {

    private SessionPraference session;
    private Activity activity;
   /**
    * Filled by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView.
    */
   @BindView(R.id.expanserv) RecyclerView expanserv;
   @BindView(R.id.nodataExpense) TView nodataExpense;
    Unbinder unbinder;
    private List<ViewExpenseD> list;
    /**
     * The progress dialog now showing, or null once a reply has dismissed it.
     */
    private ProgressDialog dialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exense, container, false);
        activity = getActivity();
        session = new SessionPraference(activity);
         unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list when the user comes back from AddExpenseActivity.
        getExpense();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.fabAddExpense)
    public void onClick() {
        P.open(activity, AddExpenseActivity.class,false);
    }

    private void setAdapter() {
        ExpenseAdapter adapter = new ExpenseAdapter(activity,list);
        expanserv.setLayoutManager(new LinearLayoutManager(activity));
        expanserv.setAdapter(adapter);
    }

    private void getExpense(){
        showdilog();
        GlobalApp.getRestService().getExpense("","",session.get("accountID"), new Callback<ViewExpenseH>() {
            @Override
            public void success(ViewExpenseH model, Response response) {
                if(dialog!=null) {
                    dialog.dismiss();
                    dialog=null;
                }
                // The reply can arrive after onDestroyView has nulled the bound views; the dialog
                // is still dismissed above, and then the handler stops.
                if(nodataExpense==null) return;
                // Only code 1001 counts as data; any other code is shown the same way as an empty
                // result.
                if(model.getCode()==1001){
                    nodataExpense.setVisibility(View.GONE);
                    list = model.getData();
                    setAdapter();
                }else{
                    nodataExpense.setVisibility(View.VISIBLE);
                     nodataExpense.setText(P.Lng("NO_DATA_FOUND"));
                     // Removing the adapter clears rows from an earlier load so they do not stay
                     // under the no-data message.
                     expanserv.setAdapter(null);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if(dialog!=null){
                    dialog.dismiss();
                    dialog=null;
                }
                if(nodataExpense==null) return;
                nodataExpense.setVisibility(View.VISIBLE);
                 nodataExpense.setText(P.Lng("NO_DATA_FOUND"));
                 expanserv.setAdapter(null);
            }
        });
    }

    private  void showdilog(){
        // Dismisses a dialog left from an earlier request, so two resumes in a row do not stack
        // dialogs.
        if(dialog!=null) dialog.dismiss();
        dialog=new ProgressDialog(getActivity());
        dialog.setMessage(P.Lng("WAIT"));
        // Not cancelable, so only a success or failure reply closes it.
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
        dialog.show();
    }
}

package com.zalrodor.tracker.app.FuelAssessment;

import MYView.EView;
import MYView.TView;

import PojoResponse.ExpenceModel;

import Utils.DateFormate;
import Utils.MyDatePicker;
import Utils.OnMyDateSelected;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for an expense: type, cost, payment mode, receipt number, date and remarks. Opened empty
 * from ExpenseFragment, or with DEVICEID, ID, ACCOUNTID and ISUPDATE=true from ExpenseAdapter to
 * edit an expense that is not approved yet.
 */
public class AddExpenseActivity extends BaseActivity implements OnMyDateSelected, View.OnClickListener {

    private static final int EXPENSE_DATE = 911;

    private TView title, valueExpenseType, valueExpensePayment, valueExpenseDate;
    private EView etExpenseCost, etExpenseReceipt, etExpenseRemarks;
    private AlertDialog aldialog;
    /** The expense types to choose from; filled by the expense-type call of a later issue. */
    private List<ExpenceModel> expenseTypes = new ArrayList<>();
    private String deviceID, expenseID, accountID, expenseName, paymentMode, expenseDate;
    private boolean isUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addexpense);
        title = findViewById(R.id.expenseTitle);
        valueExpenseType = findViewById(R.id.valueExpenseType);
        valueExpensePayment = findViewById(R.id.valueExpensePayment);
        valueExpenseDate = findViewById(R.id.valueExpenseDate);
        etExpenseCost = findViewById(R.id.etExpenseCost);
        etExpenseReceipt = findViewById(R.id.etExpenseReceipt);
        etExpenseRemarks = findViewById(R.id.etExpenseRemarks);

        deviceID = getIntent().getStringExtra("DEVICEID");
        expenseID = getIntent().getStringExtra("ID");
        accountID = getIntent().getStringExtra("ACCOUNTID");
        isUpdate = getIntent().getBooleanExtra("ISUPDATE", false);

        title.setText(P.Lng("TXT_EXPENSE"));
        findViewById(R.id.expenseBack).setOnClickListener(this);
        findViewById(R.id.rlExpenseType).setOnClickListener(this);
        findViewById(R.id.rlExpensePayment).setOnClickListener(this);
        findViewById(R.id.rlExpenseDate).setOnClickListener(this);
        findViewById(R.id.expenseSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expenseBack:
                finish();
                break;
            case R.id.rlExpenseType:
                showListDialog(P.Lng("TXT_EXPENSE"), new ExpenseOptionsDialogAdapter(activity, expenseTypes), expenseTypes.size(), new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        expenseName = expenseTypes.get(position).getName();
                        valueExpenseType.setText(expenseName);
                        aldialog.dismiss();
                    }
                });
                break;
            case R.id.rlExpensePayment:
                final List<String> modes = new ArrayList<>();
                modes.add("Cash");
                modes.add("Card");
                modes.add("Online");
                showListDialog(P.Lng("PAYMENT_MODE"), new PaymentDialogAdapter(activity, modes), modes.size(), new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        paymentMode = modes.get(position);
                        valueExpensePayment.setText(paymentMode);
                        aldialog.dismiss();
                    }
                });
                break;
            case R.id.rlExpenseDate:
                MyDatePicker.showPicker(activity, P.ttf("FROM_DATE"), EXPENSE_DATE, true, this);
                break;
            case R.id.expenseSubmit:
                // Sending the expense (add, or update of ID) waits for the expense call, which the
                // first commit does not name.
                break;
        }
    }

    @Override
    public void onDateSelected(String strSelectedDate, int forID) {
        if (forID == EXPENSE_DATE) {
            expenseDate = DateFormate.parsefullDateAttnDateWise(strSelectedDate);
            valueExpenseDate.setText(DateFormate.format_Date(strSelectedDate));
        }
    }

    private void showListDialog(String heading, RecyclerView.Adapter adapter, int size, MyRecycleItemClick.OnItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_groups, null);
        builder.setView(dialogView);
        aldialog = builder.create();

        RecyclerView rv = dialogView.findViewById(R.id.groups_rv);
        TView headingView = dialogView.findViewById(R.id.heading_groups);
        TView nodata = dialogView.findViewById(R.id.tvnodata);
        headingView.setText(heading);
        nodata.setText(P.Lng("NO_DATA_FOUND"));
        nodata.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new MyRecycleItemClick(activity, listener));
        aldialog.show();
    }
}

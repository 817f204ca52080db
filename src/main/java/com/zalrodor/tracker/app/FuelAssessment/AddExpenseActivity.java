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
import android.widget.EditText;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ExpenseOptionsH;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseD;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Form for an expense: vehicle, type, cost, payment mode, receipt number, date and remarks. Opened empty
 * from ExpenseFragment, or with DEVICEID, ID, ACCOUNTID and ISUPDATE=true from ExpenseAdapter to
 * edit an expense that is not approved yet.
 */
public class AddExpenseActivity extends BaseActivity implements OnMyDateSelected, View.OnClickListener {

    private static final int EXPENSE_DATE = 911;

    private TView title, valueExpenseAsset, valueExpenseType, valueExpensePayment, valueExpenseDate;
    private EView etExpenseCost, etExpenseReceipt, etExpenseRemarks;
    private AlertDialog aldialog;
    /** The expense types to choose from (getExpenseOptions). */
    private List<ExpenceModel> expenseTypes = new ArrayList<>();
    private String deviceID, expenseID, accountID, expenseName, paymentMode, expenseDate;
    private boolean isUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addexpense);
        title = findViewById(R.id.expenseTitle);
        valueExpenseAsset = findViewById(R.id.valueExpenseAsset);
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
        valueExpenseAsset.setHint(P.Lng("SELECT_ASSET"));
        findViewById(R.id.expenseBack).setOnClickListener(this);
        findViewById(R.id.rlExpenseAsset).setOnClickListener(this);
        findViewById(R.id.rlExpenseType).setOnClickListener(this);
        findViewById(R.id.rlExpensePayment).setOnClickListener(this);
        findViewById(R.id.rlExpenseDate).setOnClickListener(this);
        findViewById(R.id.expenseSubmit).setOnClickListener(this);
        getExpenseOptions();
        if (isUpdate) {
            getExpense();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expenseBack:
                finish();
                break;
            case R.id.rlExpenseAsset:
                final List<VehicleTable> vehicles = DbVehicleController.database(activity).vehicle().getVehiclesList();
                showListDialog(P.Lng("SELECT_ASSET"), new VehiclesDialogAdapter(activity, vehicles), vehicles.size(), new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        deviceID = vehicles.get(position).deviceID;
                        valueExpenseAsset.setText(vehicles.get(position).assetName);
                        aldialog.dismiss();
                    }
                });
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
                validateExpense();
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

    /**
     * Checks the form in order, one toast for the first gap, then adds the expense or, in update
     * mode, updates ID.
     */
    private void validateExpense() {
        String cost = getText(etExpenseCost);
        if (!P.isOk(deviceID)) {
            toast("Select valid asset");
            return;
        }
        if (!P.isOk(expenseName)) {
            toast("Select expense type");
            return;
        }
        if (!P.isOk(cost)) {
            toast("Enter valid cost");
            return;
        }
        if (!P.isOk(paymentMode)) {
            toast("Select payment mode");
            return;
        }
        if (!P.isOk(expenseDate)) {
            toast("Select expense date");
            return;
        }
        Callback<ViewExpenseH> callback = new Callback<ViewExpenseH>() {
            @Override
            public void success(ViewExpenseH model, Response response) {
                hideP();
                toast(model.getMessage());
                // ExpenseFragment reloads on resume, so the expense shows there.
                if (model.getCode() == 1001) {
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        };
        showP();
        if (isUpdate) {
            GlobalApp.getRestService().updateExpense(expenseID, accountID, deviceID, expenseName, cost, paymentMode,
                    getText(etExpenseReceipt), expenseDate, getText(etExpenseRemarks), callback);
        } else {
            GlobalApp.getRestService().addExpense(session.get("accountID"), deviceID, expenseName, cost, paymentMode,
                    getText(etExpenseReceipt), expenseDate, getText(etExpenseRemarks), session.get("xssecure_userid"), callback);
        }
    }

    private void getExpenseOptions() {
        GlobalApp.getRestService().getExpenseOptions(session.get("accountID"), new Callback<ExpenseOptionsH>() {
            @Override
            public void success(ExpenseOptionsH model, Response response) {
                if (model.getCode() == 1001 && model.getData() != null) {
                    expenseTypes = model.getData();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /**
     * Update mode: loads the expense ID of DEVICEID and ACCOUNTID and fills the form with it.
     */
    private void getExpense() {
        showP();
        GlobalApp.getRestService().getExpense(expenseID, deviceID, accountID, new Callback<ViewExpenseH>() {
            @Override
            public void success(ViewExpenseH model, Response response) {
                hideP();
                if (model.getCode() != 1001 || model.getData() == null || model.getData().isEmpty()) {
                    toast(model.getMessage());
                    return;
                }
                ViewExpenseD d = model.getData().get(0);
                valueExpenseAsset.setText(d.getAssetName());
                expenseName = d.getName();
                valueExpenseType.setText(expenseName);
                etExpenseCost.setText(d.getCost());
                paymentMode = d.getPaymentMode();
                valueExpensePayment.setText(paymentMode);
                etExpenseReceipt.setText(d.getReceiptNumber());
                expenseDate = DateFormate.parsefullDateAttnDateWise(d.getDateTime());
                valueExpenseDate.setText(DateFormate.format_Date(d.getDateTime()));
                etExpenseRemarks.setText(d.getRemarks());
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private String getText(EditText editText) {
        return editText.getText().toString().trim();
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

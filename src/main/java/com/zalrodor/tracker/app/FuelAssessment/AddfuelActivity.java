package com.zalrodor.tracker.app.FuelAssessment;

import MYView.EView;
import MYView.TView;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelD;
import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelH;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Form for a fuel entry: asset group, asset, litres, price, payment mode, receipt, refill date and
 * time, comment. Opened empty from FuelFragment, or with FUELID, ACCOUNTID and ISUPDATE=true from
 * FuelAdapter to edit an entry that is not approved yet; only then are the meter reading and the
 * approval rows shown.
 */
public class AddfuelActivity extends BaseActivity implements OnMyDateSelected {

    @BindView(R.id.Ttitle)
    TView Ttitle;
    @BindView(R.id.headingassetgroup)
    TView headingassetgroup;
    @BindView(R.id.valueassetgroup)
    TView valueassetgroup;
    @BindView(R.id.headingasset)
    TView headingasset;
    @BindView(R.id.headinglitre)
    TView headinglitre;
    @BindView(R.id.valueasset)
    TView valueasset;
    @BindView(R.id.etlitre)
    EView etlitre;
    @BindView(R.id.etComment)
    EView etComment;
    @BindView(R.id.etreceiptnumber)
    EView etreceiptnumber;
    @BindView(R.id.etManualMeterReadin)
    EView etManualMeterReadin;
    @BindView(R.id.headingpayment)
    TView headingpayment;
    @BindView(R.id.valuepayment)
    TView valuepayment;
    @BindView(R.id.etprice)
    EView etprice;
    @BindView(R.id.headingAmount)
    TView headingAmount;
    @BindView(R.id.valueAmount)
    TView valueAmount;
    @BindView(R.id.headingcomment)
    TView headingcomment;
    @BindView(R.id.headingreceipt)
    TView headingreceipt;
    @BindView(R.id.headingmeter)
    TView headingmeter;
    @BindView(R.id.tvsubmit)
    TView tvsubmit;
    @BindView(R.id.headingrefilldatetime)
    TView headingrefilldatetime;
    @BindView(R.id.valuerefilldatetime)
    TView valuerefilldatetime;
    @BindView(R.id.valueApprovedStatus)
    TView valueApprovedStatus;
    @BindView(R.id.etApprovedamount)
    EView etApprovedamount;
    @BindView(R.id.rl8)
    RelativeLayout rlMeterReading;
    @BindView(R.id.rl9)
    RelativeLayout rlApprovedAmount;
    @BindView(R.id.rl10)
    RelativeLayout rlApprovedStatus;

    private static final int REFILL_DATE = 901;
    private static final int REFILL_TIME = 902;

    private AlertDialog aldialog;
    private String fuelID, accountID, groupID, assetID, paymentMode, refillDate, refillDateTime, approvedStatus;
    private boolean isUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfuel);
        ButterKnife.bind(this);

        fuelID = getIntent().getStringExtra("FUELID");
        accountID = getIntent().getStringExtra("ACCOUNTID");
        isUpdate = getIntent().getBooleanExtra("ISUPDATE", false);

        Ttitle.setText(P.Lng("TXT_FUEL"));
        headingassetgroup.setText(P.Lng("SELECT_ASSET_GROUP"));
        headingasset.setText(P.Lng("SELECT_ASSET"));
        headinglitre.setText(P.Lng("TXT_LITRE"));
        etprice.setHint(P.Lng("TXT_PRICE"));
        headingAmount.setText(P.Lng("TXT_AMOUNT"));
        headingpayment.setText(P.Lng("PAYMENT_MODE"));
        headingreceipt.setText(P.Lng("RECP_NO"));
        headingrefilldatetime.setText(P.Lng("REFILL_DATE_TIME"));
        headingmeter.setText(P.Lng("METER_READING"));
        headingcomment.setText(P.Lng("TXT_COMMENT"));
        etApprovedamount.setHint(P.Lng("APPROVED_AMOUNT"));
        valueApprovedStatus.setHint(P.Lng("APPROVED_STATUS"));

        int rows = isUpdate ? View.VISIBLE : View.GONE;
        rlMeterReading.setVisibility(rows);
        rlApprovedAmount.setVisibility(rows);
        rlApprovedStatus.setVisibility(rows);
        if (isUpdate) {
            getFuel();
        }
    }

    @OnClick({R.id.Tback, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl5, R.id.headingAmount, R.id.tvsubmit, R.id.rl10})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.rl1:
                groupDialog();
                break;
            case R.id.rl2:
                vehicleDialog();
                break;
            case R.id.rl3:
                final List<String> modes = getPaymentModes();
                showListDialog(P.Lng("PAYMENT_MODE"), new PaymentDialogAdapter(activity, modes), modes.size(), new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        paymentMode = modes.get(position);
                        valuepayment.setText(paymentMode);
                        aldialog.dismiss();
                    }
                });
                break;
            case R.id.rl5:
                MyDatePicker.showPicker(activity, P.Lng("REFILL_DATE_TIME"), REFILL_DATE, true, this);
                break;
            case R.id.headingAmount:
                showAmount();
                break;
            case R.id.rl10:
                final List<String> states = new ArrayList<>();
                states.add(P.Lng("TXT_APPROVED"));
                states.add(P.Lng("TXT_PENDING"));
                showListDialog(P.Lng("APPROVED_STATUS"), new PaymentDialogAdapter(activity, states), states.size(), new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // "1" is the approved state FuelAdapter checks.
                        approvedStatus = position == 0 ? "1" : "0";
                        valueApprovedStatus.setText(states.get(position));
                        aldialog.dismiss();
                    }
                });
                break;
            case R.id.tvsubmit:
                validateFuel();
                break;
        }
    }

    @Override
    public void onDateSelected(String strSelectedDate, int forID) {
        if (forID == REFILL_DATE) {
            refillDate = strSelectedDate;
            MyDatePicker.showPicker(activity, P.Lng("REFILL_DATE_TIME"), REFILL_TIME, false, this);
        } else if (forID == REFILL_TIME && refillDate != null) {
            refillDateTime = DateFormate.parsefullDateAttnDateWise(refillDate) + " " + strSelectedDate;
            valuerefilldatetime.setText(DateFormate.formateServerDate(refillDateTime));
        }
    }

    /**
     * Amount = litres x price per litre, shown with two decimals once both are numbers.
     */
    private void showAmount() {
        try {
            double litre = Double.parseDouble(etlitre.getText().toString().trim());
            double price = Double.parseDouble(etprice.getText().toString().trim());
            valueAmount.setText(String.format(Locale.ENGLISH, "%.2f", litre * price));
        } catch (NumberFormatException e) {
            valueAmount.setText("");
        }
    }

    /**
     * Checks the form in order, one toast for the first gap, then adds the entry or, in update mode,
     * updates FUELID.
     */
    private void validateFuel() {
        showAmount();
        String litre = getText(etlitre);
        String price = getText(etprice);
        if (!P.isOk(assetID)) {
            toast("Select valid asset");
            return;
        }
        if (!P.isOk(litre) || !P.isOk(price) || !P.isOk(valueAmount.getText().toString())) {
            toast("Enter valid litres and price");
            return;
        }
        if (!P.isOk(paymentMode)) {
            toast("Select payment mode");
            return;
        }
        if (!P.isOk(refillDateTime)) {
            toast("Select refill date and time");
            return;
        }
        Callback<PojoViewFuelH> callback = new Callback<PojoViewFuelH>() {
            @Override
            public void success(PojoViewFuelH pojo, Response response) {
                hideP();
                toast(pojo.getMessage());
                // FuelFragment reloads on resume, so the entry shows there.
                if (pojo.getCode() == 1001) {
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
        String amount = valueAmount.getText().toString();
        if (isUpdate) {
            GlobalApp.getRestService().updateFuel(fuelID, accountID, assetID, litre, price, amount, paymentMode,
                    getText(etreceiptnumber), refillDateTime, getText(etComment), getText(etManualMeterReadin),
                    getText(etApprovedamount), approvedStatus, session.get("xssecure_userid"), callback);
        } else {
            GlobalApp.getRestService().addFuel(session.get("accountID"), assetID, litre, price, amount, paymentMode,
                    getText(etreceiptnumber), refillDateTime, getText(etComment), session.get("xssecure_userid"), callback);
        }
    }

    /**
     * Update mode: loads the entry FUELID of ACCOUNTID and fills the form with it.
     */
    private void getFuel() {
        showP();
        GlobalApp.getRestService().getFuel(fuelID, "", accountID, new Callback<PojoViewFuelH>() {
            @Override
            public void success(PojoViewFuelH pojo, Response response) {
                hideP();
                if (pojo.getCode() != 1001 || pojo.getData() == null || pojo.getData().isEmpty()) {
                    toast(pojo.getMessage());
                    return;
                }
                PojoViewFuelD fuel = pojo.getData().get(0);
                assetID = fuel.getAssetID();
                valueasset.setText(fuel.getAssetName());
                etlitre.setText(fuel.getFuelLtr());
                etprice.setText(fuel.getFuelRate());
                valueAmount.setText(fuel.getTotalAmount());
                paymentMode = fuel.getPaymentMode();
                valuepayment.setText(paymentMode);
                etreceiptnumber.setText(fuel.getRecipetNumber());
                refillDateTime = fuel.getRefillDateTime();
                valuerefilldatetime.setText(DateFormate.formateServerDate(refillDateTime));
                etComment.setText(fuel.getComment());
                etManualMeterReadin.setText(fuel.getMeterReading());
                etApprovedamount.setText(fuel.getApprovedAmount());
                approvedStatus = fuel.getApprovedStatus();
                valueApprovedStatus.setText("1".equals(approvedStatus) ? P.Lng("TXT_APPROVED") : P.Lng("TXT_PENDING"));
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

    private List<String> getPaymentModes() {
        List<String> list = new ArrayList<>();
        list.add("Cash");
        list.add("Card");
        list.add("Online");
        return list;
    }

    private void groupDialog() {
        final List<GroupTable> groups = DbVehicleController.database(activity).vehicle().getAllGroups();
        showListDialog(P.Lng("SELECT_ASSET_GROUP"), new GroupsDialogAdapter(activity, groups), groups.size(), new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                GroupTable group = groups.get(position);
                // A new group clears the asset picked from the previous one.
                if (groupID == null || !groupID.equals(group.assetGroupID)) {
                    assetID = null;
                    valueasset.setText("");
                }
                groupID = group.assetGroupID;
                valueassetgroup.setText(group.groupname);
                aldialog.dismiss();
            }
        });
    }

    private void vehicleDialog() {
        final List<VehicleTable> vehicles = groupID == null
                ? DbVehicleController.database(activity).vehicle().getVehiclesList()
                : DbVehicleController.database(activity).vehicle().getVehicleByGroup(groupID);
        showListDialog(P.Lng("SELECT_ASSET"), new VehiclesDialogAdapter(activity, vehicles), vehicles.size(), new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                VehicleTable vehicle = vehicles.get(position);
                assetID = vehicle.assetID;
                valueasset.setText(vehicle.assetName);
                aldialog.dismiss();
            }
        });
    }

    /**
     * The same list dialog as AddComplaintsActvt's priority dialog (dialog_groups): heading, list,
     * and the no-data text when the list is empty.
     */
    private void showListDialog(String title, RecyclerView.Adapter adapter, int size, MyRecycleItemClick.OnItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_groups, null);
        builder.setView(dialogView);
        aldialog = builder.create();

        RecyclerView rv = dialogView.findViewById(R.id.groups_rv);
        TView heading = dialogView.findViewById(R.id.heading_groups);
        TView nodata = dialogView.findViewById(R.id.tvnodata);
        heading.setText(title);
        nodata.setText(P.Lng("NO_DATA_FOUND"));
        nodata.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new MyRecycleItemClick(activity, listener));
        aldialog.show();
    }
}

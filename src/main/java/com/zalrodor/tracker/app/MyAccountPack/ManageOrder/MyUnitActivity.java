package com.zalrodor.tracker.app.MyAccountPack.ManageOrder;

import PojoResponse.DUnit;
import PojoResponse.HUnit;
import Utils.TwoLineAdp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyPackage.GetPackageActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The account's units (the vouchers of its orders; of one order with the extra "orderID"). A tap
 * opens the unit's bottom sheet: a new voucher code (settings), share the code, reset the bound
 * device, the unit's mode (driver, mobile tracker, job plan) and the phone the voucher is added for.
 * The button adds an order.
 */
public class MyUnitActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.bottomTitle)
    TextView bottomTitle;
    @BindView(R.id.mobileTrackerModeImage)
    ImageView mobileTrackerModeImage;
    @BindView(R.id.jobPlanImage)
    ImageView jobPlanImage;
    @BindView(R.id.driverModeImage)
    ImageView driverModeImage;
    @BindView(R.id.addOrder)
    FloatingActionButton addOrder;
    @BindView(R.id.addVoucherCard)
    CardView addVoucherCard;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.text_reset_voucher)
    TextView textResetVoucher;
    @BindView(R.id.txt_reset_device)
    TextView txtResetDevice;
    @BindView(R.id.txt_mobile_tracker_mode)
    TextView txtMobileTrackerMode;
    @BindView(R.id.txt_driver_mode)
    TextView txtDriverMode;
    @BindView(R.id.txt_add_voucher)
    TextView txtAddVoucher;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.txt_jobPlan)
    TextView txtJobPlan;

    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    private List<DUnit> units = new ArrayList<>();
    private DUnit unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit);
        ButterKnife.bind(this);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(this, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showUnit(units.get(position));
            }
        }));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUnits();
            }
        });
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyUnitActivity.this, GetPackageActivity.class));
            }
        });
        getUnits();
    }

    private void getUnits() {
        swipe.setRefreshing(true);
        GlobalApp.getTestService().getUnits(key[0], getIntent().getStringExtra("orderID"), new Callback<HUnit>() {
            @Override
            public void success(HUnit response, Response response2) {
                swipe.setRefreshing(false);
                units = response != null && response.getCode() == 1001 ? response.getData() : new ArrayList<DUnit>();
                List<String[]> rows = new ArrayList<>();
                for (DUnit u : units) {
                    rows.add(new String[]{u.getVoucherCode(), modeName(u.getMode()) + ", " + phone(u) + ", order " + u.getOrderID()});
                }
                recycleView.setAdapter(new TwoLineAdp(rows));
                errorLayout.setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
                errorText.setText(response == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : response.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                swipe.setRefreshing(false);
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    private String modeName(String mode) {
        if ("MODEDRIVER".equals(mode))
            return txtDriverMode.getText().toString();
        if ("MODEJOBPLAN".equals(mode))
            return txtJobPlan.getText().toString();
        return txtMobileTrackerMode.getText().toString();
    }

    private static String phone(DUnit u) {
        return P.isOk(u.getMobile()) ? u.getMobile() : "no phone";
    }

    /** Fills the bottom sheet for the unit; the image of its current mode is the one shown in full. */
    private void showUnit(DUnit u) {
        unit = u;
        bottomTitle.setText(u.getVoucherCode() + " (" + phone(u) + ")");
        textResetVoucher.setText(P.isOk(u.getAndroidKey()) ? "A device uses this voucher" : "No device yet");
        driverModeImage.setAlpha("MODEDRIVER".equals(u.getMode()) ? 1f : 0.3f);
        mobileTrackerModeImage.setAlpha("MODEMOBILE".equals(u.getMode()) ? 1f : 0.3f);
        jobPlanImage.setAlpha("MODEJOBPLAN".equals(u.getMode()) ? 1f : 0.3f);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setUnit(String action, String value) {
        showP();
        GlobalApp.getTestService().setUnit(key[0], unit.getUnitID(), action, value, new Callback<HUnit>() {
            @Override
            public void success(HUnit response, Response response2) {
                hideP();
                if (response == null) {
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    return;
                }
                toast(response.getMessage());
                if (response.getCode() == 1001) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    getUnits();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /** Asks for the phone number the unit's voucher is for. */
    private void addVoucher() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setText(P.isOk(unit.getMobile()) ? unit.getMobile() : "");
        new AlertDialog.Builder(this)
                .setMessage(txtAddVoucher.getText())
                .setView(input)
                .setPositiveButton(P.Lng("TXT_OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setUnit("MOBILE", input.getText().toString());
                    }
                })
                .show();
    }

    @OnClick({R.id.addVoucherCard, R.id.Tback, R.id.unitSeeting, R.id.unitShare, R.id.unitReset, R.id.driverMode, R.id.mobileTrackerMode, R.id.jobplanMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.unitSeeting:
                setUnit("RESET_VOUCHER", "");
                break;
            case R.id.unitShare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " voucher code: " + unit.getVoucherCode());
                startActivity(Intent.createChooser(share, txtShare.getText()));
                break;
            case R.id.unitReset:
                setUnit("RESET_DEVICE", "");
                break;
            case R.id.driverMode:
                setUnit("MODE", "MODEDRIVER");
                break;
            case R.id.mobileTrackerMode:
                setUnit("MODE", "MODEMOBILE");
                break;
            case R.id.jobplanMode:
                setUnit("MODE", "MODEJOBPLAN");
                break;
            case R.id.addVoucherCard:
                addVoucher();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }
}
